/*
 * Base for attribute managers that refresh from an element through updateState and report
 * selections through the OnSelectAttributeListener held in mListener.
 */
package com.aldenix.figureskatingjudge.manager;

import com.aldenix.figureskatingjudge.model.element.BaseElement;

public abstract class BaseManager {
    protected OnSelectAttributeListener mListener;

    public abstract void updateState(BaseElement element);

    public interface OnSelectAttributeListener {
        void onSelectAttribute();
    }
}
