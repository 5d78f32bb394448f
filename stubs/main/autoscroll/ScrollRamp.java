// Stand-in for AndroidX's auto-scroll ramp: speed rises to 0.5 over rampUpDuration, then after a stop
// rises from 1 - stopValue to 1 over rampDownDuration.
package autoscroll;

public final class ScrollRamp {
    public long startTime;
    public long stopTime = -1;
    public long deltaTime;
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float targetVelocity;

    public float getValueAt(long time) {
        if (time < startTime) {
            return 0f;
        }
        if (stopTime < 0 || time < stopTime) {
            return 0.5f * Math.min(1f, (time - startTime) / (float) rampUpDuration);
        }
        return (1f - stopValue) + stopValue * Math.min(1f, (time - stopTime) / (float) rampDownDuration);
    }
}
