// Stand-in for MPAndroidChart's LineChart: holds the data, axes and legend, and draws the lines plainly.
package chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import chartcomponents.AxisBase;
import chartcomponents.Legend;
import chartcomponents.LegendEntry;
import chartcomponents.LimitLine;
import chartcomponents.XAxis;
import chartcomponents.YAxis;
import chartdata.ChartEntry;
import chartdata.LineData;
import chartdata.LineDataSet;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.recalculate();
        }
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    private static float bound(float set, float fromData, float fallback) {
        if (!Float.isNaN(set)) {
            return set;
        }
        return Math.abs(fromData) == Float.MAX_VALUE ? fallback : fromData;
    }

    /**
     * The library's chart also draws axis labels, the right axis, circles, values and fills, and
     * highlights touches; this stub draws only grid lines, left-axis limit lines, the line paths
     * and legend.entries.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 16f * getResources().getDisplayMetrics().density;
        float left = pad, top = pad * 2, right = getWidth() - pad, bottom = getHeight() - pad;
        if (data == null || right <= left || bottom <= top) {
            return;
        }
        float x0 = bound(xAxis.axisMinimum, data.xMin, 0f), x1 = bound(xAxis.axisMaximum, data.xMax, 1f);
        float y0 = Math.min(0f, bound(axisLeft.axisMinimum, data.yMin, 0f)), y1 = bound(axisLeft.axisMaximum, data.yMax, 1f);
        float sx = (right - left) / Math.max(1e-6f, x1 - x0), sy = (bottom - top) / Math.max(1e-6f, y1 - y0);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setPathEffect(null);
        paint.setColor(Color.LTGRAY);
        drawGrid(canvas, axisLeft, left, top, right, bottom, true);
        drawGrid(canvas, xAxis, left, top, right, bottom, false);
        // Limit lines are drawn before the data whatever drawLimitLinesBehindData says; the
        // library draws them over the data unless that flag is set.
        for (LimitLine l : axisLeft.limitLines) {
            float y = bottom - (l.limit - y0) * sy;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(l.lineColor);
            paint.setStrokeWidth(l.lineWidth);
            paint.setPathEffect(l.dashPathEffect);
            canvas.drawLine(left, y, right, y, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(l.textColor);
            paint.setTextSize(l.textSize * getResources().getDisplayMetrics().density);
            canvas.drawText(l.label, left + 4f, y - 4f, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        for (LineDataSet set : data.dataSets) {
            Path path = new Path();
            boolean first = true;
            for (ChartEntry e : set.entries) {
                float x = left + (e.x - x0) * sx, y = bottom - (e.y - y0) * sy;
                if (first) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                first = false;
            }
            paint.setColor(set.lineColor);
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(legend.textSize * getResources().getDisplayMetrics().density);
        float lx = left;
        for (LegendEntry e : legend.entries) {
            paint.setColor(e.formColor);
            canvas.drawRect(lx, top - pad - e.formSize, lx + e.formSize, top - pad, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(e.label, lx + e.formSize + 4f, top - pad, paint);
            lx += e.formSize + 8f + paint.measureText(e.label) + pad;
        }
    }

    private void drawGrid(Canvas canvas, AxisBase axis, float left, float top, float right, float bottom, boolean horizontal) {
        if (!axis.drawGridLines) {
            return;
        }
        // Grid lines are spaced evenly by labelCount here; the library places them at rounded
        // interval values.
        for (int i = 0; i < axis.labelCount; i++) {
            float f = i / (float) (axis.labelCount - 1);
            if (horizontal) {
                float y = bottom - f * (bottom - top);
                canvas.drawLine(left, y, right, y, paint);
            } else {
                float x = left + f * (right - left);
                canvas.drawLine(x, top, x, bottom, paint);
            }
        }
    }
}
