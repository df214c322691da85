/*
 * Coordinates editing of a single-skater spin. It builds the position/level selector and the error
 * checkbox manager on one shared SpinElement and registers itself as the listener of both. Every
 * attribute change ends in onSelectAttribute, which re-syncs each sub-manager from the element and
 * rewrites the abbreviation text view.
 */
package com.aldenix.figureskatingjudge.manager.spin;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.manager.BaseEditorManager;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.spin.SpinElement;
import com.aldenix.figureskatingjudge.widgets.CustomPicker;

import java.util.ArrayList;
import java.util.List;

public class SpinEditorManager extends BaseEditorManager implements BaseManager.OnSelectAttributeListener, SpinAttributeSelectorManager.OnSelectAttributeListener {

    private SpinElement mSpinElement;
    private SpinErrorCheckBoxManager mSpinErrorCheckBoxManager;
    private SpinAttributeSelectorManager mSpinAttributeSelectorManager;
    private List<SpinManagers> mSpinManagersList;
    private TextView spinText;

    public SpinEditorManager(Context context, Season season, SpinElement spinElement, List<Button> positions, List<Button> levels, List<CheckBox> errors, CustomPicker customPicker, TextView textView) {
        super(season, customPicker);
        mSpinElement = spinElement;
        mSpinAttributeSelectorManager = new SpinAttributeSelectorManager(context, mSpinElement, positions, levels, this);
        mSpinErrorCheckBoxManager = new SpinErrorCheckBoxManager(mSpinElement, errors, textView,this);
        mSpinErrorCheckBoxManager.updateState(mSpinElement);
        mSpinAttributeSelectorManager.updateState(mSpinElement);
        // List order fixes update order: selector buttons first, then checkboxes.
        mSpinManagersList = new ArrayList<>();
        mSpinManagersList.add(mSpinAttributeSelectorManager);
        mSpinManagersList.add(mSpinErrorCheckBoxManager);

        spinText = textView;

        spinText.setText(mSpinElement.getAbbreviationWithError());
    }

    public SpinElement getSpinElement() {
        return mSpinElement;
    }

    @Override
    public BaseElement getElement() {
        return mSpinElement;
    }

    /**
     * One method serves both listener interfaces, since each declares onSelectAttribute with the
     * same signature.
     */
    @Override
    public void onSelectAttribute() {
        super.onSelectAttribute();
        // Re-syncing every manager, not only the one that fired, keeps all buttons and checkboxes
        // matching the element after any change.
        for(SpinManagers stateUpdater : mSpinManagersList) {
            stateUpdater.updateState(mSpinElement);
        }

        // The error checkbox manager writes this same text view, so refreshing it here also covers
        // position and level changes.
        spinText.setText(getSpinElement().getAbbreviationWithError());
    }
}
