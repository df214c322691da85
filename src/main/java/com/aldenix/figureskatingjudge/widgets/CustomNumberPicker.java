/*
 * Builds its three children in code and keeps the current value in a field. A tap on "-" or "+"
 * moves the value by one within min and max and reports the new value to the single listener.
 * setValue only stores and shows a value, with no bounds check and no notice, so callers can set a
 * start value quietly.
 */
package com.aldenix.figureskatingjudge.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A value between min and max that the user steps down or up with the "-" and "+" on its sides.
 */
public class CustomNumberPicker extends LinearLayout {
    private int min;
    private int max;
    private int value;
    private TextView tvMinus;
    private TextView tvValue;
    private TextView tvPlus;
    private CustomPickerListener listener;

    public interface CustomPickerListener {
        void onValueChanged(int value);
    }

    public CustomNumberPicker(Context context) {
        super(context);
        init(context);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp in pixels, for example 24 at density 2.0.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);

        tvMinus = new TextView(context);
        tvMinus.setText("-");
        tvMinus.setPadding(padding, padding, padding, padding);
        tvMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (value > min) {
                    changeValue(value - 1);
                }
            }
        });

        tvValue = new TextView(context);
        tvValue.setGravity(Gravity.CENTER);
        // Keeps the number at least two ems wide, whatever its digits.
        tvValue.setMinEms(2);

        tvPlus = new TextView(context);
        tvPlus.setText("+");
        tvPlus.setPadding(padding, padding, padding, padding);
        tvPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (value < max) {
                    changeValue(value + 1);
                }
            }
        });

        addView(tvMinus);
        addView(tvValue);
        addView(tvPlus);
        // Shows the initial 0. Because min, max and value all start at 0, both buttons do nothing
        // until setMin or setMax widens the range.
        setValue(value);
    }

    private void changeValue(int value) {
        setValue(value);
        if (listener != null) {
            // With min 0, max 3 and value 3, "+" is ignored, while "-" stores 2 and passes 2 here.
            listener.onValueChanged(value);
        }
    }

    /**
     * Neither bound clamps or redraws the current value.
     */
    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setValue(int value) {
        this.value = value;
        tvValue.setText(String.valueOf(value));
    }

    public TextView getTextView() {
        return tvValue;
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void addCustomPickerListener(CustomPickerListener listener) {
        this.listener = listener;
    }
}
