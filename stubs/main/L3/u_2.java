// Stand-in for Firebase's RemoteMessage.Notification: title (a) and body (b).
package L3;

public final class u_2 {

    public final String a;
    public final String b;

    public u_2(String title, String body) {
        a = title;
        b = body;
    }
}
