/*
 * Stores each waveform the Visualizer delivers and redraws. Each sample becomes one vertical line
 * centred on the middle of the view.
 */
package com.tormevex.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the waveform that a Visualizer captures as vertical bars.
 */
public class BaseVisualizerView extends View implements Visualizer.OnDataCaptureListener {
    /**
     * Holds the latest capture; it stays null until the first callback, and nothing is drawn
     * before then.
     */
    private byte[] bytes;
    private final Paint paint = new Paint();

    public BaseVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3F9FE0);
        paint.setStrokeWidth(2f);
    }

    public void setVisualizer(Visualizer visualizer) {
        // Captures at half the maximum rate, requesting waveform data only and no FFT.
        visualizer.setDataCaptureListener(this, Visualizer.getMaxCaptureRate() / 2, true, false);
    }

    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
        bytes = waveform;
        // postInvalidate can be called from any thread, so it also works when the capture callback
        // arrives off the UI thread.
        postInvalidate();
    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bytes == null) {
            return;
        }
        // The samples are spread across the full width; for example 1024 samples on a 512 px view
        // are 0.5 px apart.
        float step = getWidth() / (float) bytes.length;
        float mid = getHeight() / 2f;
        for (int i = 0; i < bytes.length; i++) {
            // The signed byte is shifted to 0..255 and scaled to at most half the height. For
            // example -128 gives 0, 0 gives mid/2, and 127 gives 255/256 of mid; the line extends
            // h above and below the middle.
            float h = (bytes[i] + 128) * mid / 256f;
            canvas.drawLine(i * step, mid - h, i * step, mid + h, paint);
        }
    }
}
