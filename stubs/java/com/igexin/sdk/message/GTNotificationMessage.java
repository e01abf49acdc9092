package com.igexin.sdk.message;

/**
 * Stand-in for Getui's GTNotificationMessage: a notification shown by the push service.
 */
public class GTNotificationMessage {
}
