// Stand-in for the Play services client's connection-failed listener type.
package apiclient;

public interface ClientFailedListener {
}
