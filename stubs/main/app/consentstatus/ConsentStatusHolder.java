// Stand-in for the consent SDK's consent status store.
package app.consentstatus;

import x2.K_2;

public final class ConsentStatusHolder {

    public ConsentStatusHolder(K_2 info) {
    }
}
