/*
 * Groups one-call static wrappers around platform APIs for audio devices, text layout, runtime
 * permissions and audio tracks. Each method forwards its arguments and holds no state.
 */
package app.netspeed.handlers;

import android.app.Activity;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.StaticLayout;
import android.text.TextPaint;

import in.adr.netspeed.activities.NetSpeedPermissionActivity;

public abstract class ApiCompat {
    public static void placeholder() {
    }

    public static AudioDeviceInfo[] getOutputDevices(AudioManager audioManager) {
        // Flag 2 is AudioManager.GET_DEVICES_OUTPUTS, so only output devices are listed.
        return audioManager.getDevices(2);
    }

    public static StaticLayout.Builder obtainStaticLayout(CharSequence charSequence, int i, TextPaint textPaint, int i2) {
        // The layout covers the text from index 0 up to i, so i must not exceed the text length.
        return StaticLayout.Builder.obtain(charSequence, 0, i, textPaint, i2);
    }

    public static int checkPermission(NetSpeedPermissionActivity netSpeedPermissionActivity) {
        return netSpeedPermissionActivity.checkSelfPermission("android.permission.READ_PHONE_STATE");
    }

    public static void requestPermissions(Activity activity, String[] strArr) {
        // Request code 12345 comes back in onRequestPermissionsResult, where it identifies this
        // request.
        activity.requestPermissions(strArr, 12345);
    }

    public static AudioTrack.Builder newAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }

    public static AudioTrack.Builder setStreamMode(AudioTrack.Builder builder) {
        // Mode 1 is AudioTrack.MODE_STREAM, so data is written to the track while it plays.
        return builder.setTransferMode(1);
    }

    public static void setPreferredOutputDevice(AudioTrack audioTrack, AudioDeviceInfo audioDeviceInfo) {
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }
}
