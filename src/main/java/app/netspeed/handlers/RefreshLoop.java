package app.netspeed.handlers;

import in.adr.netspeed.activities.NetSpeedMainActivity;

/**
 * Kind 11: the main screen's refresh loop. While its thread is named "started" it posts
 * updateDataUsage to the screen's handler about once a second.
 */
public final class RefreshLoop implements Runnable {
    public final int kind;
    public final Object target;

    public RefreshLoop(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                NetSpeedMainActivity activity = (NetSpeedMainActivity) target;
                while ("started".equals(Thread.currentThread().getName())) {
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        return;
                    }
                    activity.handler.post(activity::updateDataUsage);
                }
                return;
            }
        }
    }
}
