/*
 * Edits one pattern dance element. It builds a PatternDanceAttributeSelectorManager for level and
 * invalid, with itself as that selector's listener, and wires four buttons that each cycle one
 * keypoint value. Both this editor and the selector write to the same element instance. After
 * every level or invalid change, it resyncs the selector from the element and redraws the
 * abbreviation.
 */
package com.aldenix.figureskatingjudge.manager.ice.dance.dance.pattern.dance;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldenix.figureskatingjudge.manager.BaseEditorManager;
import com.aldenix.figureskatingjudge.manager.BaseManager;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.element.BaseElement;
import com.aldenix.figureskatingjudge.model.element.ice.dance.PatternDance;
import com.aldenix.figureskatingjudge.widgets.CustomPicker;

import java.util.List;

public class PatternDanceEditorManager extends BaseEditorManager implements BaseManager.OnSelectAttributeListener {

    private PatternDance mPatternDance;
    private TextView elementTextView;

    public PatternDanceEditorManager(Context context, Season season, PatternDance patternDance, List<Button> levelsButtons, List<Button> keypointButtons, CheckBox invalid, CustomPicker picker, TextView elementTextView) {
        super(season, picker);
        this.elementTextView = elementTextView;
        this.mPatternDance = patternDance;
        // Passing this makes onSelectAttribute below the callback for every level and invalid
        // change.
        this.manager = new PatternDanceAttributeSelectorManager(context, this.mPatternDance, levelsButtons, invalid, this);
        // Brings the level buttons and checkbox in line with the element's stored values once at
        // setup.
        this.manager.updateState(this.mPatternDance);

        // keypointButtons needs at least four entries, or get throws IndexOutOfBoundsException
        // during construction. Each keypoint handler updates only the element and its own button
        // label; it does not call onSelectAttribute, so a keypoint tap does not refresh the
        // abbreviation text.
        keypointButtons.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPatternDance.setKeypoint1(toggleKeypoint(mPatternDance.getKeypoint1()));
                keypointButtons.get(0).setText(mPatternDance.getKeypoint1().toString());
            }
        });
        keypointButtons.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPatternDance.setKeypoint2(toggleKeypoint(mPatternDance.getKeypoint2()));
                keypointButtons.get(1).setText(mPatternDance.getKeypoint2().toString());
            }
        });
        keypointButtons.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPatternDance.setKeypoint3(toggleKeypoint(mPatternDance.getKeypoint3()));
                keypointButtons.get(2).setText(mPatternDance.getKeypoint3().toString());
            }
        });
        keypointButtons.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPatternDance.setKeypoint4(toggleKeypoint(mPatternDance.getKeypoint4()));
                keypointButtons.get(3).setText(mPatternDance.getKeypoint4().toString());
            }
        });
    }

    /**
     * Cycles N to Y to T and back to N. Any other value, including null, becomes N, so the first
     * tap on an unset keypoint yields N.
     */
    private PatternDance.Keypoint toggleKeypoint(PatternDance.Keypoint keypoint) {
        if (keypoint == PatternDance.Keypoint.N) {
            keypoint = PatternDance.Keypoint.Y;
        } else if (keypoint == PatternDance.Keypoint.Y) {
            keypoint = PatternDance.Keypoint.T;
        } else if (keypoint == PatternDance.Keypoint.T) {
            keypoint = PatternDance.Keypoint.N;
        } else {
            keypoint = PatternDance.Keypoint.N;
        }
        return keypoint;
    }

    @Override
    public BaseElement getElement() {
        return mPatternDance;
    }

    @Override
    public void onSelectAttribute() {
        // The base class reacts first; then the selector and text view are refreshed from the
        // element.
        super.onSelectAttribute();

        if (manager != null) {
            this.manager.updateState(this.mPatternDance);
        }
        // The text is read from the element rather than the widgets, so it shows the values the
        // listeners have just written.
        elementTextView.setText(this.mPatternDance.getAbbreviationWithError());
    }
}
