// Stand-in for the consent SDK's consent info as the privacy-options flow reads it.
package app.consent;

import app.consentstatus.ConsentStatusHolder;

import x2.K_2;

public final class ConsentInfo {
    public final K_2 info;
    public final Object lock;
    public final ConsentManager formLoader;
    public final ConsentStatusHolder statusHolder;
    public final ConsentSdkInstance sdk;
    public boolean retryInProgress;

    public ConsentInfo(K_2 info, ConsentManager formLoader, ConsentSdkInstance sdk) {
        this.info = info;
        this.lock = info.d;
        this.formLoader = formLoader;
        this.statusHolder = new ConsentStatusHolder(info);
        this.sdk = sdk;
    }

    /** Privacy options requirement: 2 not required, 3 required. */
    public int getStatus() {
        return info.b();
    }

    public boolean isConsentInfoUpdateCalled() {
        synchronized (lock) {
            return info.f;
        }
    }

    public void setRetryInProgress(boolean inProgress) {
        synchronized (lock) {
            retryInProgress = inProgress;
        }
    }

    public boolean isRetryInProgress() {
        synchronized (lock) {
            return retryInProgress;
        }
    }
}
