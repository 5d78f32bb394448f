// Stand-in for AndroidX AppCompat's AlertDialog.Builder, over the framework alert dialog.
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.alertdialog.AlertParams;

public final class AlertDialogBuilder {
    public final Context context;
    public final Object params = new AlertParams();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public final AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        AlertParams p = (AlertParams) params;
        p.positiveText = text;
        p.positiveListener = listener;
        return this;
    }

    /**
     * Builds a framework AlertDialog, not AppCompat's, from only title, message and positive
     * button.
     */
    public final AlertDialog show() {
        AlertParams p = (AlertParams) params;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(p.title)
                .setMessage(p.message)
                .setPositiveButton(p.positiveText, p.positiveListener)
                .create();
        dialog.show();
        return dialog;
    }
}
