/*
 * Maps a float range onto the integer steps of a discrete seek bar and mirrors the current value,
 * with two decimals, into an attached text view. setValues fixes min, max and step size; progress
 * is then an integer step index, and the value is always progress × interval + min. setTextView
 * must be called before setValues, setProgress or setProgess, because each of them writes to the
 * text view.
 */
package com.aldenix.figureskatingjudge.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class CustomSeekBar extends DiscreteSeekBar {
    private float min;
    private float max;
    private float interval;
    private TextView mTextView;

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context) {
        super(context);
    }

    public void setTextView(TextView mTextView) {
        this.mTextView = mTextView;
    }

    /**
     * With min 0, max 10 and interval 0.5 the bar gets 20 steps. The fields are set before setMax
     * so that the overridden setProgress(0) at the end uses the new interval and shows "0.00".
     */
    public void setValues(int min, int max, float interval) {
        this.min = min;
        this.max = max;
        this.interval = interval;
        setMax((int)((max - min)/interval));
        setMin(0);
        setProgress(0);
    }

    /**
     * Converts a real value back to a step index by truncation: with min 0 and interval 0.5, a
     * value of 1.3 becomes step 2 and shows "1.00".
     */
    public void setProgess(float progress) {
        super.setProgress((int)((progress - min)/interval));
        mTextView.setText(String.format(Locale.US, "%.2f", getValue()));

    }

    public float getValue() {
        return getProgress() * interval + min;
    }

    /**
     * Rescales the current step so that the value stays roughly the same: going from interval 0.5
     * to 0.25 at step 4 gives step (0.5 / 0.25) × 4 = 8, which is still 2.0. The old interval has
     * to be read before it is replaced.
     */
    public void setInterval(float interval) {
        int newProgress = (int)((this.interval / interval) * getProgress());
        this.interval = interval;
        setMax((int)((max - min)/this.interval));
        setProgress(newProgress);
    }

    @Override
    public void setProgress(int progress) {
        // The value is worked out from the new step before the superclass stores it, so the label
        // shows the requested step.
        float newValue = progress * interval + min;
        super.setProgress(progress);
        mTextView.setText(String.format(Locale.US, "%.2f", newValue));
    }
}
