package selnolin.tiradabrujas.tarotbrujas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator: two opposite arcs that spin while started. start() shows it, stop() hides it.
 */
public final class RotateLoading extends View {
    private final Paint paint;
    private final RectF bounds = new RectF();
    private final float strokeWidth;
    /**
     * Stays a multiple of 10 from 0 to 350, because each frame adds 10 and takes the result modulo
     * 360.
     */
    private float angle = 10.0f;
    private boolean started = false;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 4 dp in pixels; at density 2.0 it is 8 px.
        this.strokeWidth = 4.0f * context.getResources().getDisplayMetrics().density;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(this.strokeWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The arcs run inside the view, half a stroke in from each edge, on the largest centred square.
        float size = Math.min(w, h) - this.strokeWidth;
        float left = (w - size) / 2.0f;
        float top = (h - size) / 2.0f;
        this.bounds.set(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stopped view draws nothing and requests no further frame, so the frame loop ends here.
        if (!this.started) {
            return;
        }

        // Each arc sweeps 100 degrees and the second starts 180 degrees later, so they never
        // overlap and leave two 80-degree gaps.
        canvas.drawArc(this.bounds, this.angle, 100.0f, false, this.paint);
        canvas.drawArc(this.bounds, this.angle + 180.0f, 100.0f, false, this.paint);
        // Each frame turns the arcs by 10 degrees and asks for the next frame, until stop().
        this.angle = (this.angle + 10.0f) % 360.0f;
        invalidate();
    }

    public void start() {
        this.started = true;
        setVisibility(View.VISIBLE);
        // This first redraw starts the loop that onDraw keeps going.
        invalidate();
    }

    public void stop() {
        this.started = false;
        setVisibility(View.INVISIBLE);
        invalidate();
    }
}
