// Stand-in for speedviewlib's base gauge: holds the speed, colours and sections, and draws them plainly.
package gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import sections.GaugeSection;

public class Gauge extends View {
    public final ArrayList<GaugeSection> sections = new ArrayList<>();
    public float maxSpeed = 100f;
    public float speed;
    public int speedometerColor = Color.LTGRAY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        sections.add(new GaugeSection(this, 0f, 1f, Color.GRAY));
    }

    /** Sets the speed at once (no animation); the needle stops at the ends of the scale. */
    public void speedTo(float speed) {
        this.speed = speed;
        invalidate();
    }

    public void setSpeedometerColor(int color) {
        speedometerColor = color;
        invalidate();
    }

    public void redraw() {
        invalidate();
    }

    /** Angle of the needle in degrees, from 135 (zero) clockwise over 270. */
    protected float speedAngle() {
        float f = Math.max(0f, Math.min(1f, speed / maxSpeed));
        return 135f + 270f * f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        float stroke = Math.max(4f, Math.min(w, h) / 16f);
        oval.set(stroke, stroke, w - stroke, h - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(speedometerColor);
        canvas.drawArc(oval, 135f, 270f, false, paint);
        paint.setStrokeWidth(stroke / 3f);
        for (GaugeSection s : sections) {
            paint.setColor(s.color);
            canvas.drawArc(oval, 135f + 270f * s.start, 270f * (s.end - s.start), false, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.max(12f, h / 8f));
        paint.setColor(Color.DKGRAY);
        // This draws the raw float speed with no unit, whereas speedviewlib's gauge formats the
        // speed text and draws its unit beside it.
        canvas.drawText(String.valueOf(speed), w / 2f, h * 0.8f, paint);
    }
}
