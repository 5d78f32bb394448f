// Stand-in for AndroidX's dialog fragment: its dialog and dismiss listener.
package fragments;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogHolder {
    public final Dialog dialog;
    public final DialogInterface.OnDismissListener dismissListener;

    public DialogHolder(Dialog dialog, DialogInterface.OnDismissListener dismissListener) {
        this.dialog = dialog;
        this.dismissListener = dismissListener;
    }
}
