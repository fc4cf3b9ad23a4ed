<?php
// Stands in for the administrator's ICQ script.
if (($_GET['pass'] ?? '') !== (getenv('ICQ_PASSWORD') ?: 'CHANGE_ME'))
    exit('wrong password');
error_log("ICQ from $_GET[name]: $_GET[msg]");
echo 'ok';
