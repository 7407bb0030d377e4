package com.squareup.picasso;

import android.os.Handler;

import java.lang.ref.ReferenceQueue;

/**
 * Daemon thread that drains the reference queue; being a daemon, it never keeps the process alive.
 */
class CleanupThread extends Thread {
    private final ReferenceQueue<?> referenceQueue;
    private final Handler handler;

    CleanupThread(ReferenceQueue<?> referenceQueue, Handler handler) {
        this.referenceQueue = referenceQueue;
        this.handler = handler;
        this.setDaemon(true);
        this.setName("Picasso-refQueue");
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        try {
            while(true) {
                Action.RequestWeakReference<?> reference = (Action.RequestWeakReference<?>)this.referenceQueue.remove();
                // Each dequeued entry becomes a REQUEST_GCED message on the handler, carrying that
                // entry's action.
                this.handler.sendMessage(this.handler.obtainMessage(Dispatcher.REQUEST_GCED, reference.action));
            }
        } catch (InterruptedException e) {
            // interrupted: the thread ends
        } catch (final Exception e) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    throw new RuntimeException(e);
                }
            });
        }
    }
}
