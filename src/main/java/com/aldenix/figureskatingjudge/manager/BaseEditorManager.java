/*
 * Base for element editors that turn a GOE picker's index into an element's scale and notify one
 * registered listener on each change. Picker taps arrive through mPickerListener. It writes the
 * scale to getGoeElement() when a subclass returns one, and otherwise to getElement(). It then
 * calls onSelectAttribute, which forwards to the OnElementUpdate set by addListener.
 */
package com.aldenix.figureskatingjudge.manager;

import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.widgets.CustomPicker;

public abstract class BaseEditorManager implements BaseManager.OnSelectAttributeListener {

    protected CustomPicker mGOEPicker;

    private Season season;

    protected BaseManager manager;

    /**
     * In the 2017-2018 season, index 3 becomes scale 0 and index 0 becomes -3. In any other
     * season, index 5 becomes 0 and index 10 becomes +5. Add and minus taps run the same mapping.
     */
    protected CustomPicker.CustomPickerListener mPickerListener = new CustomPicker.CustomPickerListener() {
        @Override
        public void onAddSelect(int selected) {
            // shift the picker index so that its middle position maps to a GOE of zero
            if (season == Season.s2017_2018) {
                if (getGoeElement() != null) {
                    getGoeElement().setScale(selected - 3);
                } else {
                    getElement().setScale(selected - 3);
                }
            } else {
                if (getGoeElement() != null) {
                    getGoeElement().setScale(selected - 5);
                } else {
                    getElement().setScale(selected - 5);
                }
            }

            onSelectAttribute();
        }

        @Override
        public void onMinusSelect(int selected) {
            // shift the picker index so that its middle position maps to a GOE of zero
            if (season == Season.s2017_2018) {
                if (getGoeElement() != null) {
                    getGoeElement().setScale(selected - 3);
                } else {
                    getElement().setScale(selected - 3);
                }
            } else {
                if (getGoeElement() != null) {
                    getGoeElement().setScale(selected - 5);
                } else {
                    getElement().setScale(selected - 5);
                }
            }

            onSelectAttribute();
        }
    };
    /**
     * Holds a single listener; addListener replaces any earlier one, and updates are dropped until
     * it is called.
     */
    private OnElementUpdate mOnElementUpdate;

    protected BaseEditorManager(Season season, CustomPicker picker) {
        this.season = season;
    }

    public void addListener(OnElementUpdate listener) {
        this.mOnElementUpdate = listener;
    }


    /**
     * Returning null here sends picker values to getElement(); a subclass overrides it to redirect
     * them.
     */
    public BaseElement getGoeElement() {
        //for GOE only segment
        return null;
    }

    public abstract BaseElement getElement();

    @Override
    public void onSelectAttribute() {
        if (mOnElementUpdate != null) {
            mOnElementUpdate.onElementUpdate();
        }
    }

    public interface OnElementUpdate {
        void onElementUpdate();
    }
}
