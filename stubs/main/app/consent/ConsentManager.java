// Stand-in for the consent SDK's form manager: the loaded form (none here) and its background executor.
package app.consent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentManager {
    public final AtomicReference<ConsentForm> formRef = new AtomicReference<>();
    public final Executor backgroundExecutor = new ConsentExecutor();
}
