// Stand-in for the consent SDK's after-show task (kind 11): a shown form is used up.
package app.consenttasks;

import app.consent.ConsentManager;

public final class ConsentUpdateTask implements Runnable {
    public final ConsentManager manager;

    public ConsentUpdateTask(ConsentManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.formRef.set(null);
    }
}
