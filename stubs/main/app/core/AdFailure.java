// Stand-in for the ads SDK's ad error.
package app.core;

public final class AdFailure {
}
