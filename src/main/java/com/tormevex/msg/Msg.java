package com.tormevex.msg;

/**
 * A message the server holds for the user (msg/&lt;openId&gt;.json); only its read flag is used.
 */
public class Msg {
    boolean read;
}
