/*
 * Editor for a choreographic element that registers itself as the attribute selector's listener.
 * Each reported change runs the base editor handling, resyncs the type buttons and checkbox from
 * the element, and writes the element's abbreviation with its error mark into the text view.
 */
package com.aldenix.figureskatingjudge.manager.ice.dance.dance.choreo;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.manager.BaseEditorManager;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.ChoreoElement;
import com.aldenix.figureskatingjudge.widgets.CustomPicker;

import java.util.List;

public class ChoreoEditorManager extends BaseEditorManager implements BaseManager.OnSelectAttributeListener {

    private ChoreoElement mChoreoElement;
    private TextView elementTextView;

    public ChoreoEditorManager(Context context,
                               Season season, ChoreoElement element,
                               List<Button> choreoTypeButtons, CheckBox invalid,
                               CustomPicker valuesController, TextView elementTextView) {
        super(season, valuesController);
        this.elementTextView = elementTextView;
        this.mChoreoElement = element;
        // The editor itself is the listener, so every type or invalid change made through the
        // widgets ends in onSelectAttribute.
        manager = new ChoreoAttributeSelectorManager(context, mChoreoElement, choreoTypeButtons,
                invalid, this);
        manager.updateState(mChoreoElement);
    }

    @Override
    public BaseElement getElement() {
        return mChoreoElement;
    }

    @Override
    public void onSelectAttribute() {
        // The base handling runs before the widgets and label are refreshed from the element.
        super.onSelectAttribute();
        if (manager != null) {
            manager.updateState(mChoreoElement);
        }
        elementTextView.setText(mChoreoElement.getAbbreviationWithError());
    }
}
