/*
 * Runs Runnables on the Android main thread. runOnMainThread drops null tasks and passes the rest
 * to one static handler bound to the main Looper. That handler wraps each task in a Message's obj
 * field and, when the message is handled, unwraps it and runs it. Any Exception from the task is
 * logged and printed rather than passed on to the looper.
 */
package com.aliyun.alink.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class ThreadTools {
    /**
     * Built when the class loads, from the main Looper, so tasks run on the UI thread whichever
     * thread calls runOnMainThread.
     */
    private static MainThreadHandler handler = new MainThreadHandler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable task) {
        if (task == null) {
            return;
        }

        handler.postTask(task);
    }

    public final static class MainThreadHandler extends Handler {
        public MainThreadHandler(Looper mainLooper) {
            super(mainLooper);
        }

        public final void postTask(Runnable task) {
            Message msg = this.obtainMessage();
            msg.obj = task;
            this.sendMessage(msg);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (msg == null || msg.obj == null) {
                return;
            }

            // A message whose obj is not a Runnable is ignored.
            if (msg.obj instanceof Runnable) {
                try {
                    Runnable task = (Runnable) msg.obj;
                    task.run();
                } catch (Exception e) {
                    Log.e("ThreadTools_ThreadTools", "run task error: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }
}
