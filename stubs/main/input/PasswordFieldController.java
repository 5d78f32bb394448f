// Stand-in for Material's password-toggle end-icon controller: the icon is checked while the text shows.
package input;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class PasswordFieldController extends InputFieldController {
    public PasswordFieldController(EditText editText, View endIcon) {
        super(editText, endIcon);
    }

    @Override
    public void refresh() {
        endIcon.setActivated(editText != null
                && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
