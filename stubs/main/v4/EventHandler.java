// Stand-in for the Kotlin function a back-press callback calls when its enabled state changes.
package v4;

public interface EventHandler {
}
