/*
 * Reports whether the Conscrypt library present at runtime is version 2.1.0 or newer, treating a
 * null version as too old, and exposes an enabled switch read from ConscryptFlags.
 */
package app.netusage;

import org.conscrypt.Conscrypt;

public abstract class ConscryptCheck {

    /**
     * Compares major, then minor, then patch, so 3.0.0 passes on major, 2.0.9 fails on minor, and
     * 2.1.x passes when patch is zero or more.
     */
    public static boolean isConscryptVersionOk() {
        Conscrypt.Version version = Conscrypt.version();
        if (version == null) {
            return false;
        }
        if (version.major() != 2) {
            return version.major() > 2;
        }
        if (version.minor() != 1) {
            return version.minor() > 1;
        }
        return version.patch() >= 0;
    }

    public static boolean isEnabled() {
        return ConscryptFlags.enabled;
    }
}
