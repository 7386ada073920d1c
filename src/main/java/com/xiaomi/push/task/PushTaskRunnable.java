/*
 * Captures a host and a push message in final fields and, when run, hands both to the host's
 * static access$5300 method.
 */
package com.xiaomi.push.task;

import com.xiaomi.push.data.PushMessage;

class PushTaskRunnable implements Runnable {
  final PushTaskHost owner;
  final PushMessage message;
  
  PushTaskRunnable(final PushTaskHost host, final PushMessage m) {
    owner = host;
    message = m;
  }
  
  @Override
  public void run(){
    PushTaskHost.access$5300( owner,  message) ;
  }
}
