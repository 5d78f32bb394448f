// Stand-in for Kotlin's EmptySet.
package j4;

import java.util.Collections;
import java.util.Set;

public final class t_2 {

    public static final Set n = Collections.emptySet();
}
