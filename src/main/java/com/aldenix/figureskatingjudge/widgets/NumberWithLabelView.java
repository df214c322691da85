/*
 * Stacks three centred TextViews built in code: a 20sp number, a 12sp label and a 12sp sublabel.
 * The setters write straight into those views and keep no state of their own.
 */
package com.aldenix.figureskatingjudge.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number shown over its label, with a sublabel (e.g. a placement) under them once one is set.
 */
public class NumberWithLabelView extends LinearLayout {
    private TextView tvNumber;
    private TextView tvLabel;
    private TextView tvSublabel;

    public NumberWithLabelView(Context context) {
        super(context);
        init(context);
    }

    public NumberWithLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        tvNumber = new TextView(context);
        tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvNumber.setGravity(Gravity.CENTER);

        tvLabel = new TextView(context);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvLabel.setGravity(Gravity.CENTER);

        tvSublabel = new TextView(context);
        tvSublabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvSublabel.setGravity(Gravity.CENTER);
        // GONE takes no space, so the view is two lines tall until a sublabel is set.
        tvSublabel.setVisibility(GONE);

        addView(tvNumber);
        addView(tvLabel);
        addView(tvSublabel);
    }

    public void setNumberValue(String number) {
        tvNumber.setText(number);
    }

    /**
     * Takes a resolved ARGB color, not a color resource id.
     */
    public void setNumberColor(int color) {
        tvNumber.setTextColor(color);
    }

    public void setLabelText(String label) {
        tvLabel.setText(label);
    }

    public void setSublabelText(String sublabel) {
        tvSublabel.setText(sublabel);
        // Once shown, the sublabel stays visible, even if it is later given empty text; nothing
        // here hides it again.
        tvSublabel.setVisibility(VISIBLE);
    }
}
