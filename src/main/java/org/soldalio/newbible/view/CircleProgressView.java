/*
 * Draws progress as a stroked circular arc, which can jump to a value or animate to it. Setting
 * the progress or the start angle invalidates the view, and onDraw turns the stored progress into
 * a sweep angle. Animation drives the same setter on every frame.
 */
package org.soldalio.newbible.view;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import pl.mobilebible.tagalogbibleangbiblia.R;

/** An arc from startAngle (degrees clockwise from 3 o'clock); progress is out of 100. */
public class CircleProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TimeInterpolator interpolator;
    private float startAngle;
    private float progress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        // The stroke is 8dp converted to pixels, so its pixel width scales with screen density.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 8);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setTextEnabled(boolean textEnabled) {
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressWithAnimation(float progress, int duration) {
        // Animates from the current progress; when no interpolator has been set it is null, and
        // ValueAnimator then runs linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, progress).setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation -> setProgress((float) animation.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting by half its width keeps the arc
        // inside the view: an 8px stroke gives a 4px inset.
        float inset = paint.getStrokeWidth() / 2;
        // The sweep is progress × 3.6 degrees, so 25 sweeps 90 degrees and 100 sweeps a full
        // circle.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset,
                startAngle, progress * 3.6f, false, paint);
    }
}
