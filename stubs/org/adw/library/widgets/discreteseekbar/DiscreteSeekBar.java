// Stand-in for the discrete seek bar (org.adw discrete-seekbar, not served): a plain SeekBar the user can drag,
// holding a whole value from min to max. setProgress keeps the value in [min, max] and tells the listener only when
// the value changes; nothing overridable is called from the constructor.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public class DiscreteSeekBar extends FrameLayout {
    private final SeekBar mSeekBar;
    private int mMin = 0;
    private int mMax = 100;
    private int mValue = 0;
    private OnProgressChangeListener mListener;

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inner bar's position is the value less min
        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(mMax - mMin);
        mSeekBar.setProgress(mValue - mMin);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    updateValue(mMin + progress, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStartTrackingTouch(DiscreteSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStopTrackingTouch(DiscreteSeekBar.this);
                }
            }
        });
        addView(mSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMin(int min) {
        mMin = min;
        updateValue(mValue, false);
    }

    public void setMax(int max) {
        mMax = max;
        updateValue(mValue, false);
    }

    public void setProgress(int progress) {
        updateValue(progress, false);
    }

    public int getProgress() {
        return mValue;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        mListener = listener;
    }

    // Keeps the value in [min, max], moves the inner bar to it and tells the listener if the value changed
    private void updateValue(int value, boolean fromUser) {
        int newValue = Math.max(mMin, Math.min(mMax, value));
        boolean changed = newValue != mValue;
        mValue = newValue;
        mSeekBar.setMax(mMax - mMin);
        mSeekBar.setProgress(mValue - mMin);
        if (changed && mListener != null) {
            mListener.onProgressChanged(this, mValue, fromUser);
        }
    }
}
