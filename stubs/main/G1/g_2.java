// Stand-in for the ads SDK's banner view: shows nothing, since no ad is ever filled.
package G1;

import android.content.Context;

public class g_2 extends i_2 {
    public g_2(Context context) {
        super(context);
    }
}
