/*
 * Editor for one death spiral element: it builds the attribute selector with itself as the
 * listener, so every widget change comes back to onSelectAttribute. There the base editor handling
 * runs first, the widgets are resynced from the element, and the text view is rewritten with the
 * element's abbreviation.
 */
package com.aldenix.figureskatingjudge.manager.death.spiral;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.manager.BaseEditorManager;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.deathspiral.DeathSpiralElement;
import com.aldenix.figureskatingjudge.widgets.CustomPicker;

import java.util.List;

public class DeathSpiralEditorManager extends BaseEditorManager implements BaseManager.OnSelectAttributeListener {

    private DeathSpiralElement mDeathSpiralElement;

    private TextView dsTextView;

    public DeathSpiralEditorManager(Context context, Season season, DeathSpiralElement deathSpiralElement, List<Button> mEdgeSelectorButtons, List<Button> mLevelSelectorButtons, CheckBox invalid, CustomPicker valuesController, TextView dsTextView) {
        super(season, valuesController);
        this.dsTextView = dsTextView;
        this.mDeathSpiralElement = deathSpiralElement;
        // Passing this as listener closes the loop: selector handlers mutate the element, then
        // call onSelectAttribute here.
        manager = new DeathSpiralAttributeSelectorManager(context, mDeathSpiralElement, mEdgeSelectorButtons, mLevelSelectorButtons, invalid, this);
        // Makes the widgets show the element's stored values from the start, not just the
        // selectors' initial indices.
        manager.updateState(mDeathSpiralElement);
    }

    @Override
    public BaseElement getElement() {
        return mDeathSpiralElement;
    }

    @Override
    public void onSelectAttribute() {
        super.onSelectAttribute();
        if (manager != null) {
            // Re-pushes the element state to every widget, so a button group or checkbox stays
            // consistent with the model after any single change.
            manager.updateState(mDeathSpiralElement);
        }
        // The displayed abbreviation is refreshed only here, so it changes only after an attribute
        // change has been reported.
        dsTextView.setText(mDeathSpiralElement.getAbbreviationWithError());
    }

}
