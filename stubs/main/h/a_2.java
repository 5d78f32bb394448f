// Stand-in for AndroidX Activity's result contracts: kind 0 RequestMultiplePermissions (result: map of
// permission to Boolean), kind 1 StartActivityForResult (result: g.a_2).
package h;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;


import java.util.LinkedHashMap;
import java.util.Map;

public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    /** The result at once when every permission is already granted, else null. */
    public final Map<String, Boolean> grantedResult(Context context, String[] permissions) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            result.put(permission, true);
        }
        return result;
    }

    public final Map<String, Boolean> parsePermissions(String[] permissions, int[] grantResults) {
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            result.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
        return result;
    }

    public final Object parseResult(int resultCode, Intent data) {
        return new g.a_2(resultCode, data);
    }
}
