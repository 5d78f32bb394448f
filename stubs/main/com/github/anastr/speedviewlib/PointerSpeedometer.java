// Stand-in for speedviewlib's pointer speedometer: the gauge plus a coloured needle.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import gauge.Gauge;

public class PointerSpeedometer extends Gauge {
    public int pointerColor = Color.WHITE;
    private final Paint pointer = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPointerColor(int color) {
        pointerColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        double a = Math.toRadians(speedAngle());
        float r = Math.min(cx, cy) * 0.75f;
        pointer.setColor(pointerColor);
        pointer.setStrokeWidth(Math.max(3f, r / 12f));
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), pointer);
        canvas.drawCircle(cx, cy, Math.max(4f, r / 8f), pointer);
    }
}
