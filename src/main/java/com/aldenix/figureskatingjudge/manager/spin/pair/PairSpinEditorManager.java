/*
 * Coordinates pair spin editing. It creates a PairSpinAttributeSelectorManager on the shared
 * PairSpinElement, stores it in the inherited manager field and acts as its listener. After every
 * attribute change, onSelectAttribute re-syncs the widgets through that manager and rewrites the
 * abbreviation text.
 */
package com.aldenix.figureskatingjudge.manager.spin.pair;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.manager.BaseEditorManager;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.spin.PairSpinElement;
import com.aldenix.figureskatingjudge.widgets.CustomPicker;

import java.util.List;

public class PairSpinEditorManager extends BaseEditorManager implements BaseManager.OnSelectAttributeListener {

    private PairSpinElement mPairSpinElement;
    private TextView pairSpinTextView;

    public PairSpinEditorManager(Context context, Season season, PairSpinElement pairSpinElement,
                                 List<Button> pairSpinLevels, CheckBox invalid, CheckBox combination, CheckBox v,
                                 CustomPicker customPicker, TextView pairSpinTextView) {
        super(season, customPicker);
        this.pairSpinTextView = pairSpinTextView;
        mPairSpinElement = pairSpinElement;
        manager = new PairSpinAttributeSelectorManager(context, mPairSpinElement, pairSpinLevels,
                invalid, combination, v, this);

        // Needed because the sub-manager's constructor leaves the checkboxes unsynced.
        manager.updateState(mPairSpinElement);
    }

    @Override
    public BaseElement getElement() {
        return mPairSpinElement;
    }

    @Override
    public void onSelectAttribute() {
        super.onSelectAttribute();
        // The null check guards the inherited field, which this class assigns only in its
        // constructor.
        if (null != manager) {
            manager.updateState(mPairSpinElement);
        }

        pairSpinTextView.setText(mPairSpinElement.getAbbreviationWithError());
    }
}
