/*
 * Edits one dance spin element by attaching a DanceSpinAttributeSelectorManager to it. After each
 * change that selector reports, it resyncs the widgets and redraws the element's abbreviation in
 * the text view.
 */
package com.aldenix.figureskatingjudge.manager.ice.dance.dance.spin;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.manager.BaseEditorManager;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceSpin;
import com.aldenix.figureskatingjudge.widgets.CustomPicker;

import java.util.List;

public class DanceSpinEditorManager extends BaseEditorManager implements BaseManager.OnSelectAttributeListener {

    private DanceSpin mDanceSpin;
    private TextView elementTextView;

    public DanceSpinEditorManager(Context context, Season season, DanceSpin danceSpin, List<Button> levelsButtons, CheckBox invalid, CheckBox combination, CustomPicker picker, TextView elementTextView) {
        super(season, picker);
        this.elementTextView = elementTextView;
        mDanceSpin = danceSpin;
        // With this editor as the listener, every level, invalid or combination click ends up in
        // onSelectAttribute.
        manager = new DanceSpinAttributeSelectorManager(context, mDanceSpin, levelsButtons, invalid, combination, this);
        // Brings the buttons and checkboxes in line with the element's stored values once at
        // setup.
        manager.updateState(mDanceSpin);
    }

    @Override
    public BaseElement getElement() {
        return mDanceSpin;
    }

    @Override
    public void onSelectAttribute() {
        super.onSelectAttribute();

        if (manager != null) {
            // Re-reads the element so the widgets match it after the change.
            manager.updateState(mDanceSpin);
        }
        elementTextView.setText(mDanceSpin.getAbbreviationWithError());
    }
}
