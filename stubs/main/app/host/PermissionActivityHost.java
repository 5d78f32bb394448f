// Stand-in for AppCompat's text helper host: the text view's helper that takes font results.
package app.host;

import app.text.TextLayoutHelper;

public final class PermissionActivityHost {
    public final TextLayoutHelper textHelper;

    public PermissionActivityHost(TextLayoutHelper textHelper) {
        this.textHelper = textHelper;
    }
}
