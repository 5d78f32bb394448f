/*
 * Reacts to switch changes on the settings screen by mode and saves each choice through
 * PreferenceFlags under a fixed key. Modes 1 to 5 each mirror the new state onto one switch and
 * store it as LOCKSCREEN, SHOW_WIFI_DATA, SHOW_MOBILE_DATA, SHOW_UP_DOWN_SPEED or START_BOOT. Mode
 * 0 is the notification master switch. Turning it on applies the enabled state and turns on two
 * switches. Turning it off applies the disabled state and clears four switches. Any other mode
 * passes the change on to the owning Chip.
 */
package app.netspeed.handlers;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import in.adr.netspeed.activities.NetSpeedSettingsActivity;

import app.netusage.PreferenceFlags;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback because modes 0 to 5 cast it to the settings activity and the
     * default mode casts it to a Chip. Activities and Views both implement that interface.
     */
    public final KeyEvent.Callback owner;

    public SettingsToggleListener(KeyEvent.Callback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        KeyEvent.Callback owner = this.owner;
        switch (mode) {
            case 0: {
                NetSpeedSettingsActivity activity = (NetSpeedSettingsActivity) owner;
                if (checked) {
                    // setChecked calls a switch's change listener only when its state actually
                    // changes, so switches that are already on don't fire again.
                    activity.applyEnabledState();
                    // Turning on sets only the up/down speed and lockscreen switches, leaving the
                    // Wi-Fi and mobile switches as they were. Turning off clears all four.
                    activity.upDownSpeedSwitch.setChecked(true);
                    activity.lockscreenSwitch.setChecked(true);
                    // NOTIFICATION is written after the child switches change, so any saves their
                    // own listeners make happen first.
                    PreferenceFlags.save(activity, "NOTIFICATION", Boolean.TRUE);
                } else {
                    activity.applyDisabledState();
                    activity.lockscreenSwitch.setChecked(false);
                    activity.wifiDataSwitch.setChecked(false);
                    activity.upDownSpeedSwitch.setChecked(false);
                    activity.mobileDataSwitch.setChecked(false);
                    PreferenceFlags.save(activity, "NOTIFICATION", Boolean.FALSE);
                }
                return;
            }
            case 1: {
                NetSpeedSettingsActivity activity = (NetSpeedSettingsActivity) owner;
                if (checked) {
                    // When the changed button is lockscreenSwitch itself, this call matches its
                    // current state. setChecked then doesn't call the listener again, so no loop
                    // occurs. The same holds in modes 2 to 5.
                    activity.lockscreenSwitch.setChecked(true);
                    PreferenceFlags.save(activity, "LOCKSCREEN", Boolean.TRUE);
                } else {
                    activity.lockscreenSwitch.setChecked(false);
                    PreferenceFlags.save(activity, "LOCKSCREEN", Boolean.FALSE);
                }
                return;
            }
            case 2: {
                NetSpeedSettingsActivity activity = (NetSpeedSettingsActivity) owner;
                if (checked) {
                    activity.wifiDataSwitch.setChecked(true);
                    PreferenceFlags.save(activity, "SHOW_WIFI_DATA", Boolean.TRUE);
                } else {
                    activity.wifiDataSwitch.setChecked(false);
                    PreferenceFlags.save(activity, "SHOW_WIFI_DATA", Boolean.FALSE);
                }
                return;
            }
            case 3: {
                NetSpeedSettingsActivity activity = (NetSpeedSettingsActivity) owner;
                if (checked) {
                    activity.mobileDataSwitch.setChecked(true);
                    PreferenceFlags.save(activity, "SHOW_MOBILE_DATA", Boolean.TRUE);
                } else {
                    activity.mobileDataSwitch.setChecked(false);
                    PreferenceFlags.save(activity, "SHOW_MOBILE_DATA", Boolean.FALSE);
                }
                return;
            }
            case 4: {
                NetSpeedSettingsActivity activity = (NetSpeedSettingsActivity) owner;
                if (checked) {
                    activity.upDownSpeedSwitch.setChecked(true);
                    PreferenceFlags.save(activity, "SHOW_UP_DOWN_SPEED", Boolean.TRUE);
                } else {
                    activity.upDownSpeedSwitch.setChecked(false);
                    PreferenceFlags.save(activity, "SHOW_UP_DOWN_SPEED", Boolean.FALSE);
                }
                return;
            }
            case 5: {
                NetSpeedSettingsActivity activity = (NetSpeedSettingsActivity) owner;
                if (checked) {
                    activity.bootStartSwitch.setChecked(true);
                    // The START_BOOT value is only stored here, and nothing in this listener reads
                    // it back.
                    PreferenceFlags.save(activity, "START_BOOT", Boolean.TRUE);
                } else {
                    activity.bootStartSwitch.setChecked(false);
                    PreferenceFlags.save(activity, "START_BOOT", Boolean.FALSE);
                }
                return;
            }
            default: {
                Chip chip = (Chip) owner;
                CompoundButton.OnCheckedChangeListener listener = chip.v;
                // The change goes on, with the same button and state, only when the value read
                // from the Chip is non-null. Otherwise it is dropped.
                if (listener != null) {
                    listener.onCheckedChanged(button, checked);
                    return;
                }
                return;
            }
        }
    }
}
