// Stand-in for Kotlin's collections helper toSet(): a read-only copy keeping the order.
package j4;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class j_2 {

    public static Set Q(Set set) {
        return Collections.unmodifiableSet(new LinkedHashSet(set));
    }
}
