/*
 * Stand-in for the Xiaomi push SDK's com.xiaomi.push.task.PushTaskHost, named only by the leftover
 * PushTaskRunnable. The SDK's accessor hands a message to the host's own handling, which is not
 * part of this app, so here it does nothing.
 */
package com.xiaomi.push.task;

import com.xiaomi.push.data.PushMessage;

class PushTaskHost {

    static void access$5300(PushTaskHost host, PushMessage message) {
    }
}
