// Stand-in for Material's dropdown end-icon controller: opens or closes the field's dropdown.
package input;

import android.widget.AutoCompleteTextView;

public final class ToggleController {
    public final AutoCompleteTextView view;

    public ToggleController(AutoCompleteTextView view) {
        this.view = view;
    }

    public void toggle() {
        if (view.isPopupShowing()) {
            view.dismissDropDown();
        } else {
            view.showDropDown();
        }
    }
}
