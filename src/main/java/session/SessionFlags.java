package session;

/** Session state: cleared when the user leaves for another app (store, share, policy). */
public final class SessionFlags {
    public static boolean enabled = true;
}
