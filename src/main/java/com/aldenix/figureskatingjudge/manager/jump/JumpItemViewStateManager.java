/*
 * Keeps three jump item views (first, second and third jump) in step with one JumpElement. A tap
 * on a view's body focuses it and reports its list index to the JumpSelectionListener. A tap on
 * its action button either adds a jump (PENDING view) or deletes that view's jump (FILLED view),
 * then moves focus. After each add or delete, updateUIState recomputes every view's mode, the
 * first view's action button and all texts from the element. The constructor reads indices 0 to 2,
 * so the list must hold at least three views.
 */
package com.aldenix.figureskatingjudge.manager.jump;

import android.view.View;

import com.aldenix.figureskatingjudge.model.element.jump.Jump;
import com.aldenix.figureskatingjudge.model.element.jump.JumpElement;
import com.aldenix.figureskatingjudge.widgets.JumpItemView;

import java.util.List;

public class JumpItemViewStateManager extends JumpManagers {

    private List<JumpItemView> mJumpItemViews;
    private JumpItemView mJumpItemView1;
    private JumpItemView mJumpItemView2;
    private JumpItemView mJumpItemView3;
    private JumpSelectionListener mJumpSelectionListener;

    public interface JumpSelectionListener {
        void onSelectJumpItemView(int index);
    }

    private JumpElement mJumpElement;

    public JumpItemViewStateManager(JumpElement jumpElement, List<JumpItemView> jumpItemViews, JumpSelectionListener jumpSelectionListener) {
        mJumpItemViews = jumpItemViews;
        mJumpElement = jumpElement;
        // The three views are cached so the click handler and the delete logic can compare against
        // them by identity and id.
        mJumpItemView1 = mJumpItemViews.get(0);
        mJumpItemView2 = mJumpItemViews.get(1);
        mJumpItemView3 = mJumpItemViews.get(2);

        // The listener field is initialised before this constructor body runs, because field
        // initialisers run first, so it is non-null here even though it is declared below.
        mJumpItemView1.setOnJumpItemViewClickListener(mOnJumpItemViewClickListener);
        mJumpItemView2.setOnJumpItemViewClickListener(mOnJumpItemViewClickListener);
        mJumpItemView3.setOnJumpItemViewClickListener(mOnJumpItemViewClickListener);

        mJumpSelectionListener = jumpSelectionListener;

        // Runs before updateUIState, so it acts on whatever mode view 1 already had; updateMode
        // never sets view 1's mode.
        select(mJumpItemView1);
        updateUIState();
    }

    /**
     * Routes clicks by comparing view ids, so the three views need distinct ids for a click to
     * reach the right branch.
     */
    private JumpItemView.OnJumpItemViewClickListener mOnJumpItemViewClickListener = new JumpItemView.OnJumpItemViewClickListener() {
        @Override
        public void onJumpClick(View view) {
            // select
            if (view.getId() == mJumpItemView1.getId()) {
                select(mJumpItemView1);
            } else if (view.getId() == mJumpItemView2.getId()) {
                select(mJumpItemView2);
            } else if (view.getId() == mJumpItemView3.getId()) {
                select(mJumpItemView3);
            }
        }

        @Override
        public void onActionClick(View view) {
            // add / delete
            JumpItemView jumpItemView = (JumpItemView) view;
            // Adding is only wired for views 2 and 3; a PENDING first view does nothing here.
            if (jumpItemView.getMode() == JumpItemView.JumpItemViewMode.PENDING) {
                if (view.getId() == mJumpItemView2.getId()) {
                    add(mJumpItemView2);
                } else if (view.getId() == mJumpItemView3.getId()) {
                    add(mJumpItemView3);
                }
            } else if (jumpItemView.getMode() == JumpItemView.JumpItemViewMode.FILLED) {
                if (view.getId() == mJumpItemView1.getId()) {
                    delete(mJumpItemView1);
                } else if (view.getId() == mJumpItemView2.getId()) {
                    delete(mJumpItemView2);
                } else if (view.getId() == mJumpItemView3.getId()) {
                    delete(mJumpItemView3);
                }
            }
        }
    };

    /**
     * Does nothing unless the view is FILLED and not already selected, so empty or blocked slots
     * can never take focus. Focus is cleared on all three before being set on one, which keeps at
     * most one view focused.
     */
    public void select(JumpItemView jumpItemView) {
        if (jumpItemView.getMode() == JumpItemView.JumpItemViewMode.FILLED && !jumpItemView.isSelected()) {
            mJumpItemView1.setOnFocus(false);
            mJumpItemView2.setOnFocus(false);
            mJumpItemView3.setOnFocus(false);
            jumpItemView.setOnFocus(true);
            // The index comes from the list passed in: view 1 reports 0, view 3 reports 2.
            mJumpSelectionListener.onSelectJumpItemView(mJumpItemViews.indexOf(jumpItemView));
        }
    }

    /**
     * Ignored unless the view is PENDING.
     */
    public void add(JumpItemView jumpItemView) {
        if (jumpItemView.getMode() == JumpItemView.JumpItemViewMode.PENDING) {
            // Every new jump starts as Jump(1, TOE) and is handed to the element.
            Jump jump = new Jump(1, Jump.JumpType.TOE);
            mJumpElement.addJump(jump);
            // The refresh must come before select: select only focuses FILLED views, and the mode
            // changes only when updateMode sees the new jump.
            updateUIState();
            select(jumpItemView);
        }
    }

    public void delete(JumpItemView jumpItemView) {

        if (jumpItemView == mJumpItemView1) {

            mJumpElement.deleteFirstJump();
            // If jump 3 is active & the new second jump is not a sequence -> select jump 2 as active
            if (mJumpItemView3.isOnFocus() && !mJumpElement.getSecondJump().isSequence()) {
                select(mJumpItemView2);
                // If jump 3 is active & the new second jump is a sequence -> select first jump as active
            } else if (mJumpItemView3.isOnFocus() && mJumpElement.getSecondJump().isSequence()) {
                select(mJumpItemView1);
                // If jump 2 is active -> select previous jump as active
            } else if (mJumpItemView2.isOnFocus()) {
                select(mJumpItemView1);
                // If jump 1 is active -> keep first jump as active
            } else if (mJumpItemView1.isOnFocus()) {
                select(mJumpItemView1);
            }

        } else if (jumpItemView == mJumpItemView2) {

            mJumpElement.deleteSecondJump();
            // If jump 3 is active -> select previous jump as active
            if (mJumpItemView3.isOnFocus()) {
                select(mJumpItemView2);
                // If no second jump is left -> select first jump as active
            } else if (mJumpElement.getSecondJump().isEmpty()) {
                select(mJumpItemView1);
                // If jump 1 is active -> keep first jump as active
            } else if (mJumpItemView1.isOnFocus()) {
                select(mJumpItemView1);
                // If a second jump is left -> select it as active
            } else if (!mJumpElement.getSecondJump().isEmpty()) {
                select(mJumpItemView2);
            }

        } else if (jumpItemView == mJumpItemView3) {

            mJumpElement.deleteThirdJump();
            // If jump 3 or jump 2 is active -> select jump2 as active
            if (mJumpItemView2.isOnFocus() || mJumpItemView3.isOnFocus()) {
                select(mJumpItemView2);
                // If jump 1's is active -> select first jump as active
            } else {
                select(mJumpItemView1);
            }

        }

        // Modes, action buttons and texts are refreshed only after focus has moved, so the select
        // calls above still see the modes from before the deletion.
        updateUIState();
    }

    /**
     * The first view's action (delete) is enabled only while a second or third jump exists, so the
     * sole remaining jump can't be removed through it.
     */
    private void updateActionButtons() {
        if (mJumpElement.getSecondJump().isEmpty() && mJumpElement.getThirdJump().isEmpty()) {
            mJumpItemView1.setActionEnabled(false);
        } else {
            mJumpItemView1.setActionEnabled(true);
        }
    }

    /**
     * When the second jump is empty but the third is not, no branch matches and both modes stay as
     * they were.
     */
    private void updateMode() {
        if (mJumpElement.getSecondJump().isEmpty() && mJumpElement.getThirdJump().isEmpty()) {
            mJumpItemView2.setMode(JumpItemView.JumpItemViewMode.PENDING);
            mJumpItemView3.setMode(JumpItemView.JumpItemViewMode.BLOCKED);
        } else if (!mJumpElement.getSecondJump().isEmpty() && mJumpElement.getThirdJump().isEmpty()) {
            mJumpItemView2.setMode(JumpItemView.JumpItemViewMode.FILLED);
            mJumpItemView3.setMode(JumpItemView.JumpItemViewMode.PENDING);
        } else if (!mJumpElement.getSecondJump().isEmpty() && !mJumpElement.getThirdJump().isEmpty()) {
            mJumpItemView2.setMode(JumpItemView.JumpItemViewMode.FILLED);
            mJumpItemView3.setMode(JumpItemView.JumpItemViewMode.FILLED);
        }
    }

    private void updateText() {
        mJumpItemView1.setText(mJumpElement.getFirstJump().getAbbreviation());

        if (!mJumpElement.getSecondJump().isEmpty()) {
            mJumpItemView2.setText(mJumpElement.getSecondJump().getAbbreviation());
        } else {
            // Placeholder labels are shown for empty slots.
            mJumpItemView2.setText("JUMP 2");
        }

        if (!mJumpElement.getThirdJump().isEmpty()) {
            mJumpItemView3.setText(mJumpElement.getThirdJump().getAbbreviation());
        } else {
            mJumpItemView3.setText("JUMP 3");
        }
    }

    private void updateUIState() {
        updateMode();
        updateActionButtons();
        updateText();
    }

    @Override
    public void updateState(Jump jump) {
        updateText();
    }
}
