package com.squareup.picasso;

import android.os.Handler;

import java.lang.ref.ReferenceQueue;

/**
 * Daemon thread that drains the reference queue; being a daemon, it never keeps the process alive.
 */
class am extends Thread {
    private final ReferenceQueue<?> a;
    private final Handler b;

    am(ReferenceQueue<?> referenceQueue, Handler handler) {
        this.a = referenceQueue;
        this.b = handler;
        this.setDaemon(true);
        this.setName("Picasso-refQueue");
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(10);

        try {
            while(true) {
                b_2 reference = (b_2)this.a.remove();
                // Each dequeued entry becomes message 3 on the handler, carrying that entry's a
                // field.
                this.b.sendMessage(this.b.obtainMessage(3, reference.a));
            }
        } catch (InterruptedException e) {
            // interrupted: the thread ends
        } catch (final Exception e) {
            this.b.post(new an(this, e));
        }
    }
}
