/*
 * Builds the lift editor around a LiftElement. It creates a LiftAttributeSelectorManager with
 * itself as the listener, so each attribute change syncs the widgets and shows the lift's
 * abbreviation.
 */
package com.aldenix.figureskatingjudge.manager.lift;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.manager.BaseEditorManager;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.lift.LiftElement;
import com.aldenix.figureskatingjudge.widgets.CustomPicker;

import java.util.List;

public class LiftEditorManager extends BaseEditorManager implements BaseManager.OnSelectAttributeListener {

    private LiftElement mLiftElement;
    private TextView liftTextView;

    public LiftEditorManager(Context context, Season season, LiftElement liftElement, List<Button> groupOptionButtons, List<Button> levelOptionButtons,
                             List<Button> lassoOptionButtons, CheckBox checkBox, CustomPicker picker, TextView textView) {
        super(season, picker);
        liftTextView = textView;
        mLiftElement = liftElement;
        // The argument order differs from this constructor's own: lasso buttons come before level
        // buttons here.
        manager = new LiftAttributeSelectorManager(context, mLiftElement, groupOptionButtons,
                lassoOptionButtons, levelOptionButtons, checkBox, this);
        // The first sync sets the lasso enablement and the checkbox, which the selector's
        // constructor leaves alone.
        manager.updateState(mLiftElement);
    }

    @Override
    public BaseElement getElement() {
        return mLiftElement;
    }

    @Override
    public void onSelectAttribute() {
        // The parent's handling runs first, then the widgets are resynced from the element.
        super.onSelectAttribute();
        if (manager != null) {
            manager.updateState(mLiftElement);
        }
        // The text view is filled only here, so it stays as given until the first attribute
        // change.
        liftTextView.setText(mLiftElement.getAbbreviationWithError());
    }

}
