/*
 * Stand-in for the Xiaomi push SDK's com.xiaomi.push.data.PushMessage, named only by the leftover
 * com.xiaomi.push.task.PushTaskRunnable; it carries nothing, as nothing reads it.
 */
package com.xiaomi.push.data;

public class PushMessage {
}
