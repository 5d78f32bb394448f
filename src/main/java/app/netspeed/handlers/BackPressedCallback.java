package app.netspeed.handlers;

import android.app.Dialog;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import fragments.FragmentHolder;

import in.adr.netspeed.R;
import in.adr.netspeed.activities.NetSpeedMainActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Kind 0 callbacks are owned by an activity and start enabled. Kind 1 callbacks are owned by a
 * FragmentHolder and start disabled. handler stays null until assigned.
 */
public final class BackPressedCallback {
    public v4.EventHandler handler;
    public int kind;
    public Object owner;
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;

    public BackPressedCallback(boolean enabled) {
        this.enabled = enabled;
        // A copy-on-write list lets listeners be iterated while others are added or removed, with
        // no ConcurrentModificationException.
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public BackPressedCallback(FragmentHolder fragmentHolder) {
        this(false);
        this.kind = 1;
        this.owner = fragmentHolder;
    }

    public BackPressedCallback(NetSpeedMainActivity activity) {
        this(true);
        this.kind = 0;
        this.owner = activity;
    }

    /**
     * Called by the back dispatcher. Kind 0 shows the main screen's exit dialog (with the held
     * native ad, if any); kind 1 lets the fragment holder run its pending back actions.
     */
    public final void handleOnBackPressed() {
        if (kind == 1) {
            ((FragmentHolder) owner).execPendingActions(true);
            return;
        }
        NetSpeedMainActivity activity = (NetSpeedMainActivity) owner;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_exit);
        if (NetSpeedMainActivity.nativeAd != null) {
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, null);
            NetSpeedMainActivity.populateNativeAd(NetSpeedMainActivity.nativeAd, adView);
            FrameLayout adFrame = dialog.findViewById(R.id.exitAdFrame);
            adFrame.addView(adView);
        }
        dialog.findViewById(R.id.exitButton).setOnClickListener(new DialogButtonListener(activity, dialog, 0));
        dialog.findViewById(R.id.rateButton).setOnClickListener(new DialogButtonListener(activity, dialog, 1));
        dialog.show();
    }
}
