package app.netspeed.handlers;

import G2.e_2;

import in.adr.netspeed.activities.NetSpeedMainActivity;

import k3.a_2;

/**
 * Kind 20: the main screen's update-info listener; an available update (2) starts the immediate
 * update flow. Kind 2 is the ad request builder handed to the ad request.
 */
public final class RequestCallbacks implements e_2 {
    public final int kind;
    public final Object target;

    public RequestCallbacks(int kind) {
        this(null, kind);
    }

    public RequestCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void b(Object result) {
        switch (kind) {
            case 20: {
                a_2 info = (a_2) result;
                if (info.b == 2) {
                    NetSpeedMainActivity.startUpdateFlow((NetSpeedMainActivity) target, info, 1);
                }
                return;
            }
            default:
                return;
        }
    }
}
