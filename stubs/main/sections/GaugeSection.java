// Stand-in for speedviewlib's gauge section: a coloured part of the scale, from start to end (0..1).
package sections;

import gauge.Gauge;

public class GaugeSection {
    public Gauge gauge;
    public final float start;
    public final float end;
    public final int color;

    public GaugeSection(Gauge gauge, float start, float end, int color) {
        this.gauge = gauge;
        this.start = start;
        this.end = end;
        this.color = color;
    }
}
