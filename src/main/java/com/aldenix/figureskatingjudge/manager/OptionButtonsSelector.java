/*
 * Makes a list of buttons act as a single-choice group. Each button is tagged with its list index
 * and shares one click listener, which moves the highlight and reports the selected button's view
 * id. setSelectedOption moves the highlight without reporting it. The background level and text
 * color mark each button as selected, unselected or disabled.
 */
package com.aldenix.figureskatingjudge.manager;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.aldenix.figureskatingjudge.R;

import java.util.List;

public class OptionButtonsSelector {

    /**
     * These are levels set on each button's background drawable; the drawable's resources decide
     * how each level looks.
     */
    private static final int SELECTED = 1;
    private static final int UNSELECTED = 0;
    private static final int DISABLED = 2;

    private Context mContext;
    List<Button> mButtons;
    private int selected;

    private OnOptionButtonSelectionListener mOnOptionButtonSelectionListener;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The handler reports mButtons.get(selected), not the clicked index. If the clicked
            // button is disabled, updateSelection leaves selected unchanged and the earlier choice
            // is reported again.
            int clicked = (int) view.getTag();
            updateSelection(clicked);
            mOnOptionButtonSelectionListener.onItemSelect(mButtons.get(selected).getId());
        }
    };

    public OptionButtonsSelector(Context context, List<Button> buttons, int preselect, OnOptionButtonSelectionListener
            listener) {
        mContext = context;
        mButtons = buttons;
        mOnOptionButtonSelectionListener = listener;
        for (int i = 0; i < mButtons.size(); i++) {
            Button temp = mButtons.get(i);
            temp.setOnClickListener(mOnClickListener);
            temp.setTag(i);
        }
        // The constructor runs the click handler directly to highlight and report the preselected
        // button, so the listener must already be assigned. A disabled preselect leaves selected
        // at its default of 0.
        mOnClickListener.onClick(mButtons.get(preselect));
    }

    public int getSelectedId() {
        return mButtons.get(selected).getId();
    }

    public int getSelectedIndex() {
        return selected;
    }

    public void setSelectedOption(int selectedOption) {
        updateSelection(selectedOption);
    }

    private void updateSelection(int selectedOption) {
        for (int i = 0; i < mButtons.size(); i++) {
            // Only an enabled button can become selected; every other button is reset to
            // unselected or disabled.
            if (i == selectedOption && mButtons.get(i).isEnabled()) {
                mButtons.get(i).getBackground().setLevel(SELECTED);
                mButtons.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.selected_text_color));
                selected = i;
            } else if (mButtons.get(i).isEnabled()) {
                mButtons.get(i).getBackground().setLevel(UNSELECTED);
                mButtons.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.unselected_text_color));
            } else if (!mButtons.get(i).isEnabled()) {
                mButtons.get(i).getBackground().setLevel(DISABLED);
                mButtons.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.disabled_text_color));
            }
        }
    }

    /**
     * selected is kept, so enableButtons can restore the same choice.
     */
    public void disableButtons() {
        for (int i = 0; i < mButtons.size(); i++) {
            mButtons.get(i).setEnabled(false);
            mButtons.get(i).getBackground().setLevel(DISABLED);
            mButtons.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.disabled_text_color));
        }
    }


    public void enableButtons() {
        for (int i = 0; i < mButtons.size(); i++) {
            mButtons.get(i).setEnabled(true);
            mButtons.get(i).getBackground().setLevel(UNSELECTED);
            mButtons.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.unselected_text_color));
            // Reapplies the stored selection so the chosen button gets its selected look back
            // after the reset above.
            updateSelection(selected);
        }
    }

    public interface OnOptionButtonSelectionListener {

        void onItemSelect(int itemId);
    }
}
