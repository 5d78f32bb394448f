package dialogs;

import android.content.DialogInterface;

/** Kinds 1 (main screen) and 2 (permission screen): "Agree" closes the privacy policy dialog. */
public final class PolicyAgreeListener implements DialogInterface.OnClickListener {
    public final int kind;

    public PolicyAgreeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
