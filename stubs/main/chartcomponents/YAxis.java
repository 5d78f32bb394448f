// Stand-in for MPAndroidChart's YAxis.
package chartcomponents;

public class YAxis extends AxisBase {
}
