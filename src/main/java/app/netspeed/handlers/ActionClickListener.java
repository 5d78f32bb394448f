/*
 * Routes one View click to one of several actions, chosen by the integer kind set at construction.
 * The shared target object is cast to the type that kind expects. Kind 0 dismisses a dialog, kind
 * 2 empties an input field, kind 3 flips a toggle controller, and any kind not matched switches
 * password visibility. Kind 2 and the unmatched branch both end by calling the controller's
 * refresh.
 */
package app.netspeed.handlers;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import input.InputFieldController;
import input.PasswordFieldController;
import input.ToggleController;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. A target whose type doesn't fit its kind fails only at click
     * time, with a cast error.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((Dialog) target).dismiss();
                return;
            }
            case 1:
                ((com.google.android.material.datepicker.k) target).H();
                throw null;
            case 2: {
                InputFieldController controller = (InputFieldController) target;
                EditText editText = controller.editText;
                // A controller with no EditText is left alone, and refresh is skipped too.
                if (editText != null) {
                    Editable text = editText.getText();
                    // getText may return null. Then the clear is skipped, but refresh still runs.
                    if (text != null) {
                        text.clear();
                    }
                    controller.refresh();
                }
                return;
            }
            case 3:
                ((ToggleController) target).toggle();
                return;
            default: {
                PasswordFieldController controller = (PasswordFieldController) target;
                TextView textView = controller.editText;
                if (textView != null) {
                    // The caret position is read before the transformation changes so that it can
                    // be put back after the switch.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView1 = controller.editText;
                    // Any current method other than a password mask makes the field masked. An
                    // existing mask is removed so the text shows plainly.
                    if (textView1 != null && !(textView1.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        controller.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        controller.editText.setTransformationMethod(null);
                    }
                    // getSelectionEnd gives -1 when there is no selection, so only a real position
                    // is restored. For example, a caret at 5 stays at 5.
                    if (selectionEnd >= 0) {
                        controller.editText.setSelection(selectionEnd);
                    }
                    controller.refresh();
                }
                return;
            }
        }
    }
}
