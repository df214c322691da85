/*
 * Edits a throw jump by pairing the base editor, which receives the season and the GOE picker,
 * with a ThrowJumpAttributeSelectorManager that owns the rotation, type and checkbox widgets. The
 * selector reports each change back through onSelectAttribute. That method runs the base hook,
 * resyncs the widgets from the element and rewrites the abbreviation label.
 */
package com.aldenix.figureskatingjudge.manager.throwjump;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.manager.BaseEditorManager;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.jump.ThrowElement;
import com.aldenix.figureskatingjudge.widgets.CustomPicker;

import java.util.List;

public class ThrowJumpEditorManager extends BaseEditorManager implements BaseManager.OnSelectAttributeListener {

    private ThrowElement mThrowElement;
    private TextView throwJumpTextView;

    public ThrowJumpEditorManager(Context context, Season season, ThrowElement throwJump, List<Button> rotationButtons, List<Button> typeButtons, CheckBox invalid, CheckBox underrotated, CheckBox downgraded, CustomPicker picker, TextView throwJumpTextView) {
        super(season, picker);
        this.throwJumpTextView = throwJumpTextView;
        mThrowElement = throwJump;
        // This editor is registered as the selector's listener, so every widget change comes back
        // to onSelectAttribute below.
        manager = new ThrowJumpAttributeSelectorManager(context, this.mThrowElement, rotationButtons, typeButtons, invalid, underrotated, downgraded, this);
        // Sets the checkboxes from the element, because the selector's constructor sets only the
        // two button rows.
        manager.updateState(this.mThrowElement);
    }

    @Override
    public BaseElement getElement() {
        return mThrowElement;
    }

    @Override
    public void onSelectAttribute() {
        super.onSelectAttribute();
        // Reading the element again after each change keeps all the widgets consistent with it,
        // including the downgraded and underrotated boxes that clear each other.
        if (manager != null) {
            manager.updateState(mThrowElement);
        }
        throwJumpTextView.setText(mThrowElement.getAbbreviationWithError());
    }
}
