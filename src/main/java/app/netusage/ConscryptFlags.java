package app.netusage;

import org.conscrypt.Conscrypt;

/** Whether Conscrypt is on the class path, usable here and at least version 2.1.0. */
public final class ConscryptFlags {

    public static final boolean enabled = check();

    private ConscryptFlags() {
    }

    private static boolean check() {
        try {
            Class.forName("org.conscrypt.Conscrypt", false, ConscryptFlags.class.getClassLoader());
            return Conscrypt.isAvailable() && ConscryptCheck.isConscryptVersionOk();
        } catch (Throwable e) {
            return false;
        }
    }
}
