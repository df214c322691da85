/*
 * Builds a jump label and an action button in code and restyles both from three pieces of state:
 * mode, focus and whether the action is enabled. Every setter of that state calls updateViews,
 * which picks the action's symbol and visibility, the item's alpha and its background. Taps on
 * either child go to one listener as the whole item, so the listener can read the item's mode and
 * focus.
 */
package com.aldenix.figureskatingjudge.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One jump of a combination: the jump's text and, beside it, an action
 * that deletes a FILLED jump or adds a PENDING one. A BLOCKED jump can't be added yet.
 */
public class JumpItemView extends LinearLayout {
    /**
     * ARGB: black at an alpha of 0x22, about 13%, laid over the item while it has focus.
     */
    private static final int COLOR_FOCUS = 0x22000000;

    private TextView tvJump;
    private TextView tvAction;
    /**
     * Starts as FILLED, so a new item shows the delete sign.
     */
    private JumpItemViewMode mode = JumpItemViewMode.FILLED;
    private boolean onFocus;
    private boolean actionEnabled = true;
    private OnJumpItemViewClickListener listener;

    public enum JumpItemViewMode {
        PENDING, FILLED, BLOCKED
    }

    public interface OnJumpItemViewClickListener {
        void onJumpClick(View view);

        void onActionClick(View view);
    }

    public JumpItemView(Context context) {
        super(context);
        init(context);
    }

    public JumpItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);

        tvJump = new TextView(context);
        tvJump.setGravity(Gravity.CENTER);
        tvJump.setPadding(padding, padding, padding, padding);
        tvJump.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onJumpClick(JumpItemView.this);
                }
            }
        });

        tvAction = new TextView(context);
        tvAction.setPadding(padding, padding, padding, padding);
        tvAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionClick(JumpItemView.this);
                }
            }
        });

        // Width 0 with weight 1 lets the jump text fill whatever room the action leaves.
        addView(tvJump, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tvAction);
        updateViews();
    }

    private void updateViews() {
        if (mode == JumpItemViewMode.PENDING) {
            tvAction.setText("+");
        } else {
            // FILLED and BLOCKED both get the multiplication sign; only PENDING shows "+".
            tvAction.setText("\u00D7");
        }
        // INVISIBLE keeps the action's space, so the text does not move, and an invisible view
        // takes no taps. The jump text stays tappable even when the item is BLOCKED.
        tvAction.setVisibility(mode != JumpItemViewMode.BLOCKED && actionEnabled ? VISIBLE : INVISIBLE);
        setAlpha(mode == JumpItemViewMode.BLOCKED ? 0.5f : 1f);
        setBackgroundColor(onFocus ? COLOR_FOCUS : Color.TRANSPARENT);
    }

    /**
     * Holds a single listener: a later call replaces it, and null silences both taps.
     */
    public void setOnJumpItemViewClickListener(OnJumpItemViewClickListener listener) {
        this.listener = listener;
    }

    public JumpItemViewMode getMode() {
        return mode;
    }

    public void setMode(JumpItemViewMode mode) {
        this.mode = mode;
        updateViews();
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
        updateViews();
    }

    public void setActionEnabled(boolean actionEnabled) {
        this.actionEnabled = actionEnabled;
        updateViews();
    }

    /**
     * Changes only the label, so no call to updateViews is needed.
     */
    public void setText(String text) {
        tvJump.setText(text);
    }
}
