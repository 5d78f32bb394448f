// Stand-in for Material's text field end-icon controller (clear-text icon): shows the icon while the field has text.
package input;

import android.view.View;
import android.widget.EditText;

public class InputFieldController {
    public EditText editText;
    public final View endIcon;

    public InputFieldController(EditText editText, View endIcon) {
        this.editText = editText;
        this.endIcon = endIcon;
    }

    public void refresh() {
        endIcon.setVisibility(editText != null && editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
