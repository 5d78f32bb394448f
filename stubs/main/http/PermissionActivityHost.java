// Stand-in for the HTTP client's header list builder: names and values stored alternately.
package http;

import java.util.ArrayList;

public final class PermissionActivityHost {
    public final ArrayList<String> headers = new ArrayList<>(20);
}
