// Stand-in for AndroidX AppCompat's AlertController.AlertParams: what the alert builder shows.
package app.alertdialog;

import android.content.DialogInterface;

public final class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
}
