#!/usr/bin/env bash
top=$PWD
cd "$(mktemp -d)" && mkdir -p plugins/ICQSender
php -S localhost:8765 "$top/stubs/icq.php" 2> icq.log &
trap "kill $!" EXIT
run() { out=$(printf "$2" | mvn -q -f "$top" compile exec:java -Dexec.args="$1" 2>&1; cat icq.log); }
check() { grep -qz "$1" <<< "$out" && ((++passed)) || { ((++failed)); echo "failed: $1"; }; }
echo 'ICQ.PHP Address: localhost:8765/icq.php' > plugins/ICQSender/config.yml
run 'Steve icqsender.send' '/icq hello there\n/icq\n'
check 'successfully sent'
check 'ICQ from Steve: hello there'
check 'Usage: /icq'
check '(ver 1.0) disable'
run Alex '/icq hi\n'
check "You don't have permissions"
sed -i 's/CHANGE_ME/bad/' plugins/ICQSender/config.yml
kill -STOP $!; (sleep 9; kill -CONT $!) &
run 'Steve icqsender.send' '/icq hi\n'
check 'Failed to send'
check 'disable.*Failed'
echo "${passed:-0} passed, ${failed:-0} failed"
[ -z "$failed" ]
