/*
 * Coordinates jump editing by building three sub-managers over the same JumpElement and reporting
 * every change to a JumpEditorListener. Selecting a jump item stores its position in the static
 * selectedIndex, which the other managers read when they write edits, and then pushes that jump
 * into every manager through updateState. Edits from the attribute selector come back through
 * onSelectAttribute, which refreshes the item views and checkboxes. Checkbox edits go straight to
 * the listener.
 */
package com.aldenix.figureskatingjudge.manager.jump;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;

import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.jump.JumpElement;
import com.aldenix.figureskatingjudge.widgets.CustomPicker;
import com.aldenix.figureskatingjudge.widgets.JumpItemView;

import java.util.ArrayList;
import java.util.List;

public class JumpEditorManager implements JumpItemViewStateManager.JumpSelectionListener, JumpAttributeSelectorManager.OnSelectAttributeListener {

    /**
     * Holds the three sub-managers so that one loop can update all of them after a jump selection.
     * It is filled only at the end of construction.
     */
    private List<JumpManagers> mJumpManagers;
    private JumpElement mJumpElement;
    private JumpEditorListener mListener;
    private CustomPicker mGOEPicker;
    /**
     * Because this is static, every instance shares it and the other managers read it. The
     * constructor does not reset it.
     */
    public static int selectedIndex = 0;
    private Season season;

    private JumpAttributeSelectorManager mJumpAttributeSelectorManager;
    private JumpItemViewStateManager mJumpItemViewStateManager;
    private JumpErrorCheckBoxManager mJumpErrorCheckBoxManager;

    public JumpEditorManager(Context context, JumpElement mJumpElement, List<JumpItemView> mJumpItems, List<Button> mRotationButtons,
                             List<Button> mJumpTypeButtons, List<CheckBox> mJumpErrorCheckBoxes, CustomPicker mGOEPicker,
                             JumpEditorListener listener, Season season) {
        this.mJumpElement = mJumpElement;
        // This is created before the error checkbox manager, which is why onSelectJumpItemView
        // checks that field for null.
        mJumpItemViewStateManager = new JumpItemViewStateManager(mJumpElement, mJumpItems, this);
        mJumpAttributeSelectorManager = new JumpAttributeSelectorManager(context, mJumpElement, mRotationButtons, mJumpTypeButtons, this);
        mJumpErrorCheckBoxManager = new JumpErrorCheckBoxManager(mJumpElement, mJumpErrorCheckBoxes, new JumpErrorCheckBoxManager.OnJumpErrorCheckedChange() {
            @Override
            public void onCheckedChange() {
                // mListener is read when a box is clicked, not at this point, so assigning it
                // further down in the constructor is enough.
                mListener.onUpdateElement(getJumpElement());
            }
        });

        // The initial state shows the first jump, which matches a selectedIndex of 0.
        mJumpErrorCheckBoxManager.updateCheckboxState(mJumpElement.getFirstJump());
        mJumpAttributeSelectorManager.updateState(mJumpElement.getFirstJump());

        mJumpManagers = new ArrayList<>();
        mJumpManagers.add(mJumpAttributeSelectorManager);
        mJumpManagers.add(mJumpErrorCheckBoxManager);
        mJumpManagers.add(mJumpItemViewStateManager);

        mListener = listener;
        // Reports the starting element once so the listener can show it before any edit.
        mListener.onUpdateElement(getJumpElement());

        this.season = season;
    }

    @Override
    public void onSelectJumpItemView(int jumpNumber) {
        //Skipped while the managers are still being constructed
        selectedIndex = jumpNumber;
        if (mJumpErrorCheckBoxManager != null) {
            // Indices 0 to 2 map to the first, second and third jump. Any other number updates no
            // manager but still sets selectedIndex and notifies the listener.
            for (JumpManagers manager : mJumpManagers) {
                if (jumpNumber == 0) {
                    manager.updateState(mJumpElement.getFirstJump());
                }
                else if (jumpNumber == 1) {
                    manager.updateState(mJumpElement.getSecondJump());
                }
                else if (jumpNumber == 2){
                    manager.updateState(mJumpElement.getThirdJump());
                }
            }
            mListener.onUpdateElement(getJumpElement());
        }
    }

    public JumpEditorListener getListener() {
        return mListener;
    }

    public JumpElement getJumpElement() {
        return mJumpElement;
    }

    private CustomPicker.CustomPickerListener mPickerListener = new CustomPicker.CustomPickerListener() {
        @Override
        public void onAddSelect(int value) {
            // Picker values are offset into the element's scale by season. In s2018_2019 a value
            // of 5 gives scale 0 and 8 gives 3. Other seasons subtract 3, so 3 gives 0.
            if (season == Season.s2018_2019) {
                mJumpElement.setScale(value - 5);
            } else {
                mJumpElement.setScale(value - 3);
            }

            mListener.onUpdateElement(getJumpElement());
        }

        @Override
        public void onMinusSelect(int value) {
            // Uses the same mapping as onAddSelect, so the direction of the step does not affect
            // how the value is converted.
            if (season == Season.s2018_2019) {
                mJumpElement.setScale(value - 5);
            } else {
                mJumpElement.setScale(value - 3);
            }

            mListener.onUpdateElement(getJumpElement());
        }
    };

    @Override
    public void onSelectAttribute() {
        // The attribute selector itself is not refreshed here because the change came from it. The
        // checkboxes are refreshed because a new jump type can enable or disable the edge boxes.
        mJumpItemViewStateManager.updateState(mJumpElement.getJumps().get(selectedIndex));
        mJumpErrorCheckBoxManager.updateState(mJumpElement.getJumps().get(selectedIndex));
        mListener.onUpdateElement(getJumpElement());
    }

    public interface JumpEditorListener {
        void onUpdateElement(JumpElement mJumpElement);
    }
}
