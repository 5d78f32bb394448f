// Stand-in for the Play services client's connection callbacks type.
package apiclient;

public interface ClientCallbacks {
}
