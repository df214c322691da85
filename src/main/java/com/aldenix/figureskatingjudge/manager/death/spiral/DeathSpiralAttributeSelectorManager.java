/*
 * Binds a death spiral element to two groups of option buttons, one for edge and one for level,
 * and to an invalid checkbox. Each button press or checkbox click writes the matching value into
 * the element and then calls the listener stored in mListener, which is how the owning editor
 * learns of a change. updateState works the other way, pushing the element's edge, level and
 * invalid flag back onto the widgets. The constructor seeds both selectors from the element, so
 * the element's edge must be non-null when it is passed in.
 */
package com.aldenix.figureskatingjudge.manager.death.spiral;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.aldenix.figureskatingjudge.R;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.manager.OptionButtonsSelector;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.deathspiral.DeathSpiralElement;

import java.util.List;

public class DeathSpiralAttributeSelectorManager extends BaseManager {

    /**
     * Element every handler writes to; the anonymous listeners read this field at call time rather
     * than the constructor argument.
     */
    private DeathSpiralElement mDeathSpiralElement;
    private OptionButtonsSelector mEdgeSelector;
    private OptionButtonsSelector mLevelSelector;
    /**
     * Kept so updateState can re-check or uncheck the box from the element's flag.
     */
    private CheckBox invalid;

    DeathSpiralAttributeSelectorManager(Context context, DeathSpiralElement deathSpiralElement,
                                        List<Button> mEdgeSelectorButtons,
                                        List<Button> mLevelSelectorButtons,
                                        CheckBox invalid, OnSelectAttributeListener onSelectAttributeListener) {
        this.mDeathSpiralElement = deathSpiralElement;
        // Assigned before any handler is built so that a callback fired during selector setup
        // would already find the listener.
        this.mListener = onSelectAttributeListener;
        OptionButtonsSelector.OnOptionButtonSelectionListener edgeListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int id) {
                // Maps the pressed button's resource id to an edge; an id matching none of the
                // four leaves the edge unchanged but still notifies the listener below.
                if (id == R.id.ds_edge_forward_inside) {
                    mDeathSpiralElement.setEdge(DeathSpiralElement.Edge.FORWARD_INSIDE);
                } else if (id == R.id.ds_edge_forward_outside) {
                    mDeathSpiralElement.setEdge(DeathSpiralElement.Edge.FORWARD_OUTSIDE);
                } else if (id == R.id.ds_edge_backward_inside) {
                    mDeathSpiralElement.setEdge(DeathSpiralElement.Edge.BACKWARD_INSIDE);
                } else if (id == R.id.ds_edge_backward_outside) {
                    mDeathSpiralElement.setEdge(DeathSpiralElement.Edge.BACKWARD_OUTSIDE);
                }

                if (mListener != null) {
                    mListener.onSelectAttribute();
                }
            }
        };
        // The edge's enum ordinal is used as the initial option index, so the button list's order
        // must follow the Edge declaration order.
        this.mEdgeSelector = new OptionButtonsSelector(context, mEdgeSelectorButtons, deathSpiralElement.getEdge().ordinal(), edgeListener);

        OptionButtonsSelector.OnOptionButtonSelectionListener levelListener = new OptionButtonsSelector.OnOptionButtonSelectionListener() {
            @Override
            public void onItemSelect(int id) {
                // Base level is stored as 0 and numbered levels as 1 to 4, so the stored level
                // doubles as a button position, e.g. level 2 selects option index 2.
                if (id == R.id.ds_level_b) {
                    mDeathSpiralElement.setLevel(0);
                } else if (id == R.id.ds_level_1) {
                    mDeathSpiralElement.setLevel(1);
                } else if (id == R.id.ds_level_2) {
                    mDeathSpiralElement.setLevel(2);
                } else if (id == R.id.ds_level_3) {
                    mDeathSpiralElement.setLevel(3);
                } else if (id == R.id.ds_level_4) {
                    mDeathSpiralElement.setLevel(4);
                }
                if (mListener != null) {
                    mListener.onSelectAttribute();
                }
            }
        };
        // Passes the raw level as the index, e.g. a base-level element (0) starts with the first
        // level button selected.
        this.mLevelSelector = new OptionButtonsSelector(context, mLevelSelectorButtons, deathSpiralElement.getLevel(), levelListener);

        this.invalid = invalid;
        invalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checked state is read from the clicked view after the click has toggled it,
                // so the element receives the box's new value.
                boolean mIsInvalid = ((CheckBox) view).isChecked();
                mDeathSpiralElement.setInvalid(mIsInvalid);
                if (mListener != null) {
                    mListener.onSelectAttribute();
                }
            }

        });
    }

    @Override
    public void updateState(BaseElement element) {
        // The cast throws ClassCastException if any other element type is passed in.
        DeathSpiralElement deathSpiralElement = (DeathSpiralElement) element;
        mEdgeSelector.setSelectedOption(deathSpiralElement.getEdge().ordinal());
        mLevelSelector.setSelectedOption(deathSpiralElement.getLevel());
        this.invalid.setChecked(deathSpiralElement.isInvalid());
    }
}
