/*
 * Draws fading circles that grow from the centre of the view, each circle's radius driven by the
 * time since it was created. While isRunning is true, waveTicker adds a WaveCircle every speed
 * milliseconds; onDraw redraws every 10 ms and drops circles older than duration, until none are
 * left.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import app.helpers.IntentHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ViewWave extends View {

    public Paint paint;
    public long duration = 2000;
    public float maxRadius;
    public float maxRadiusRate = 0.85f;
    public float initialRadius;
    public int speed = 500;

    public boolean isRunning;
    public boolean maxRadiusSet;
    public long lastWaveTime;
    public List<WaveCircle> waves = new ArrayList<>();
    /**
     * Reposts itself every speed ms for as long as isRunning stays true; a circle is added only
     * when at least speed ms have passed since the last one.
     */
    public Runnable waveTicker = new Runnable() {
        @Override
        public void run() {
            if (isRunning) {
                long time = System.currentTimeMillis();
                if (time - lastWaveTime >= speed) {
                    WaveCircle wave = new WaveCircle();
                    waves.add(wave);
                    invalidate();
                    lastWaveTime = time;
                }
                postDelayed(waveTicker, speed);
            }
        }
    };
    public Interpolator interpolator;

    public ViewWave(Context context, AttributeSet attr) {
        super(context, attr);
        interpolator = new LinearInterpolator();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // An explicit Iterator lets expired circles be removed during the loop; a circle is drawn
        // only while it is younger than duration.
        for (Iterator<WaveCircle> iterator = waves.iterator(); iterator.hasNext(); ) {
            WaveCircle wave = iterator.next();
            float cr = wave.currentRadius();
            if (System.currentTimeMillis() - wave.startTime < duration)
                drawWave(canvas, wave, cr);
            else
                iterator.remove();
        }
        if (waves.size() > 0)
            postInvalidateDelayed(10);
    }

    private void drawWave(Canvas canvas, WaveCircle wave, float cr) {
        // Alpha falls as the radius grows: with initialRadius 0, maxRadius 100 and radius 25 under
        // the linear interpolator, the fraction is 0.25 and alpha is (int) 191.25 = 191.
        paint.setAlpha((int) (255 - interpolator.getInterpolation((wave.currentRadius() - initialRadius) / (maxRadius - initialRadius)) * 255));
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, cr, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Skipped once setMaxRadius has been called. Otherwise the radius is maxRadiusRate times
        // half the smaller side, e.g. 400 by 300 gives 300 × 0.85 / 2 = 127.5, so setMaxRadiusRate
        // only takes effect at the next size change.
        if (!maxRadiusSet)
            maxRadius = Math.min(w, h) * maxRadiusRate / 2;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        // Null falls back to a linear interpolator, since both currentRadius and drawWave call it.
        if (this.interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
        maxRadiusSet = true;
    }

    public void setInitialRadius(float radius) {
        this.initialRadius = radius;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setMaxRadiusRate(float maxRadiusRate) {
        this.maxRadiusRate = maxRadiusRate;
    }

    public class WaveCircle {
        public long startTime;

        public WaveCircle() {
            startTime = System.currentTimeMillis();
        }

        public float currentRadius() {
            // The elapsed fraction is interpolated first; for example, 500 ms into a 2000 ms
            // duration gives 0.25 under the linear interpolator, which is then passed to
            // IntentHelper.interpolate along with maxRadius and initialRadius.
            return IntentHelper.interpolate(maxRadius, initialRadius, interpolator.getInterpolation(((System.currentTimeMillis() - startTime) * 1.0f / duration)), initialRadius);
        }

    }
}
