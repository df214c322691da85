/*
 * Editor for a dance lift element that builds the attribute selector with itself as listener and
 * refreshes widgets and the abbreviation text after every change. Unlike the other editors,
 * getElement delegates to a supplied ReturnElement callback instead of returning the edited field.
 * setElement and setElementTextView let a caller point the editor and its selector at a different
 * element or label after construction.
 */
package com.aldenix.figureskatingjudge.manager.ice.dance.dance.dance.lift;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.manager.BaseEditorManager;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.DanceLift;
import com.aldenix.figureskatingjudge.widgets.CustomPicker;

import java.util.List;

public class DanceLiftEditorManager extends BaseEditorManager implements BaseManager.OnSelectAttributeListener {

    private DanceLift mDanceLift;
    /**
     * Callback that supplies the result of getElement.
     */
    private ReturnElement mReturnElement;
    private TextView elementTextView;

    public DanceLiftEditorManager(Context context, Season season, DanceLift danceLift,
                                  List<Button> dliftsLevelButtons, List<Button> liftTypeButtons,
                                  CheckBox isInvalid, CustomPicker valuesController,
                                  TextView elementTextView, ReturnElement returnElement) {
        super(season, valuesController);
        this.elementTextView = elementTextView;
        mDanceLift = danceLift;
        this.mReturnElement = returnElement;
        manager = new DanceLiftAttributeSelectorManager(context, mDanceLift, dliftsLevelButtons,
                liftTypeButtons, isInvalid, this);
        manager.updateState(mDanceLift);
    }

    public void setElementTextView(TextView elementTextView) {
        this.elementTextView = elementTextView;
    }

    /**
     * Updates both the editor's and the selector's references so handlers and onSelectAttribute
     * act on the same element; the cast relies on manager having been built as a
     * DanceLiftAttributeSelectorManager in the constructor.
     */
    public void setElement(DanceLift element) {
        mDanceLift = element;
        ((DanceLiftAttributeSelectorManager) manager).setElement(element);
    }

    @Override
    public BaseElement getElement() {
        // Returns whatever the callback yields, which may be a different object from mDanceLift.
        return mReturnElement.returnElement();
    }

    @Override
    public void onSelectAttribute() {
        super.onSelectAttribute();
        if (manager != null) {
            // Resyncs from mDanceLift, so after setElement the widgets follow the new element once
            // a change is reported.
            manager.updateState(mDanceLift);
        }
        elementTextView.setText(mDanceLift.getAbbreviationWithError());
    }

    /**
     * Implemented by the caller to decide which element getElement hands back.
     */
    public interface ReturnElement {
        BaseElement returnElement();
    }
}
