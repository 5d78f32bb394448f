// Stand-in for the Play services client settings handed to a client builder (no members are read).
package clientconfig;

public final class ClientSettings {
}
