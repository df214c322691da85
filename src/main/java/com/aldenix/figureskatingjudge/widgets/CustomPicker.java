/*
 * A bare View with both standard constructors and a listener interface of two callbacks that each
 * receive the selected int; it keeps no state and draws nothing of its own.
 */
package com.aldenix.figureskatingjudge.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CustomPicker extends View {

    public interface CustomPickerListener {
        void onAddSelect(int selected);

        void onMinusSelect(int selected);
    }

    public CustomPicker(Context context) {
        super(context);
    }

    public CustomPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
