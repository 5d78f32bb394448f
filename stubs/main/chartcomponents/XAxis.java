// Stand-in for MPAndroidChart's XAxis (position: 0 top, 1 bottom, 2 both sides).
package chartcomponents;

public class XAxis extends AxisBase {
    public int position;
}
