/*
 * Edits a twizzles element that is either one Twizzles or a TwizzlesSet with male and female
 * parts, sharing one attribute selector between them. For a set the selector starts on the female
 * part, and setTwizzles(boolean) switches the partner being edited. After each change,
 * onSelectAttribute re-syncs the selector and writes only the edited part's abbreviation. Male
 * text goes to the first view and female text to the second.
 */
package com.aldenix.figureskatingjudge.manager.ice.dance.dance.twizzles;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.manager.BaseEditorManager;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.Twizzles;
import com.aldenix.figureskatingjudge.model.element.ice.dance.TwizzlesSet;
import com.aldenix.figureskatingjudge.widgets.CustomPicker;

import java.util.List;

public class TwizzlesEditorManager extends BaseEditorManager implements BaseManager.OnSelectAttributeListener {

    private TextView elementTextView;
    private TextView elementTextView2;
    private Twizzles mTwizzles;
    private Twizzles twizzleMale;
    private Twizzles twizzleFemale;
    private TwizzlesSet twizzlesSet;
    private Season season;
    /**
     * false matches the constructor's choice of the female part for a set.
     */
    private boolean isMale = false;

    public TwizzlesEditorManager(Context context,
                                 Season season,
                                 Twizzles twizzles,
                                 List<Button> twizzlesLevels,
                                 CheckBox twizzlesInvalidCheckBox,
                                 CustomPicker customPicker,
                                 TextView elementTextView,
                                 TextView elementTextView2) {
        super(season, customPicker);
        this.elementTextView = elementTextView;
        this.elementTextView2 = elementTextView2;
        this.mTwizzles = twizzles;

        // The male and female fields exist only for a set, and every later use is behind the same
        // instanceof check.
        if (mTwizzles instanceof TwizzlesSet) {
            twizzlesSet = (TwizzlesSet) mTwizzles;
            twizzleMale = twizzlesSet.getMaleTwizzles();
            twizzleFemale = twizzlesSet.getFemaleTwizzles();

            // Clicks edit the female part until setTwizzles(true) is called. The explicit
            // updateState is what first syncs the check box.
            this.manager = new TwizzlesAttributeSelectorManager(context, twizzleFemale, twizzlesLevels, twizzlesInvalidCheckBox, this);
            manager.updateState(twizzleFemale);
        } else {
            this.manager = new TwizzlesAttributeSelectorManager(context, mTwizzles, twizzlesLevels, twizzlesInvalidCheckBox, this);
            manager.updateState(mTwizzles);
        }
        this.season = season;
    }

    @Override
    public BaseElement getElement() {
        if (mTwizzles instanceof TwizzlesSet) {
            return twizzlesSet;
        } else {
            return mTwizzles;
        }
    }

    @Override
    public BaseElement getGoeElement() {
        return getElement();
    }

    @Override
    public void onSelectAttribute() {
        super.onSelectAttribute();
        if (mTwizzles instanceof TwizzlesSet) {
            if (manager != null) {
                if (isMale) {
                    manager.updateState(twizzleMale);
                    elementTextView.setText(twizzleMale.getAbbreviationWithError());
                } else {
                    manager.updateState(twizzleFemale);
                    elementTextView2.setText(twizzleFemale.getAbbreviationWithError());
                }
            }
        } else {
            if (manager != null) {
                manager.updateState(mTwizzles);
            }
            elementTextView.setText(mTwizzles.getAbbreviationWithError());
        }
    }

    /**
     * Has no effect on a single Twizzles. For a set it rebinds the selector and redraws its
     * controls from the chosen part.
     */
    public void setTwizzles(boolean isMale) {
        if (mTwizzles instanceof TwizzlesSet) {
            this.isMale = isMale;
            TwizzlesAttributeSelectorManager manager = (TwizzlesAttributeSelectorManager) this.manager;
            if (isMale) {
                manager.setTwizzles(twizzleMale);
            } else {
                manager.setTwizzles(twizzleFemale);
            }
        }
    }
}
