package com.igexin.sdk.message;

/**
 * Stand-in for Getui's GTCmdMessage: the result of a push command.
 */
public class GTCmdMessage {
}
