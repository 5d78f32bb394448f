// Stand-in for MPAndroidChart's Legend: the entries drawn beside the chart and their placement.
package chartcomponents;

public class Legend extends ComponentBase {
    public LegendEntry[] entries = new LegendEntry[0];
    public boolean customized;
    public int verticalAlignment, horizontalAlignment, orientation;
}
