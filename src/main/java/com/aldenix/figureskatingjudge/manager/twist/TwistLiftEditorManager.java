/*
 * Edits a twist lift by pairing the base editor, which receives the season and the GOE picker,
 * with a TwistLiftAttributeSelectorManager that owns the rotation, level and checkbox widgets.
 * Each change is reported back through onSelectAttribute. That method runs the base hook, resyncs
 * the widgets from the element and rewrites the abbreviation label.
 */
package com.aldenix.figureskatingjudge.manager.twist;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.manager.BaseEditorManager;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.twist.TwistLiftElement;
import com.aldenix.figureskatingjudge.widgets.CustomPicker;

import java.util.List;

public class TwistLiftEditorManager extends BaseEditorManager implements BaseManager.OnSelectAttributeListener {

    private TwistLiftElement mTwistElement;
    private TextView twistLiftTextView;

    /**
     * The typeButtons list is handed to the selector as its level buttons, so it must hold the
     * level buttons from base to 4.
     */
    public TwistLiftEditorManager(Context context, Season season, TwistLiftElement twistLiftElement, List<Button> rotationButtons, List<Button> typeButtons, CheckBox invalid, CheckBox downgraded, CustomPicker picker, TextView twistLiftTextView) {
        super(season, picker);
        this.twistLiftTextView = twistLiftTextView;
        mTwistElement = twistLiftElement;
        manager = new TwistLiftAttributeSelectorManager(context, this.mTwistElement, rotationButtons, typeButtons, invalid, downgraded, this);
        // Sets the checkboxes from the element, because the selector's constructor sets only the
        // rotation and level rows.
        manager.updateState(this.mTwistElement);
    }

    @Override
    public BaseElement getElement() {
        return mTwistElement;
    }

    @Override
    public void onSelectAttribute() {
        super.onSelectAttribute();
        // Reading the element again after each change keeps every widget in line with its current
        // state.
        if (manager != null) {
            manager.updateState(mTwistElement);
        }
        twistLiftTextView.setText(mTwistElement.getAbbreviationWithError());
    }
}
