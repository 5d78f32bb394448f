// Stand-in for WorkManager's PeriodicWorkRequest: the work spec and the tags.
package L0;

import U0.p_2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class x_2 {

    public final p_2 spec;
    public final Set<String> tags;

    public x_2(p_2 spec, Set<String> tags) {
        this.spec = spec;
        this.tags = new LinkedHashSet<>(tags);
    }
}
