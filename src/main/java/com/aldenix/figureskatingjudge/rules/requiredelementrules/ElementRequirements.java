/*
 * Builds the list of element views a program requires, choosing one of four subclass initializers
 * from the program type and level, and answers item clicks from the dynamic element list. Programs
 * that are neither a short program nor a free skate, or whose level is neither senior nor junior,
 * get no initializer and an empty list.
 */
package com.aldenix.figureskatingjudge.rules.requiredelementrules;

import android.app.Activity;
import android.view.View;

import com.aldenix.figureskatingjudge.fragment.DynamicElementListFragment;
import com.aldenix.figureskatingjudge.model.Season;
import com.aldenix.figureskatingjudge.model.program.FreeSkate;
import com.aldenix.figureskatingjudge.model.program.Level;
import com.aldenix.figureskatingjudge.model.program.Program;
import com.aldenix.figureskatingjudge.model.program.ShortProgram;

import java.util.ArrayList;
import java.util.List;

public abstract class ElementRequirements implements DynamicElementListFragment.OnItemClickListener {
    protected Activity mActivity;
    protected List<ElementView> mElementViewList = new ArrayList<>();
    protected Program mProgram;
    protected Season season;

    /**
     * mActivity is set first so getString works inside the initializers, but mProgram and season
     * are assigned only after them, so an initializer that reads either field sees null.
     */
    ElementRequirements(Activity activity, Program program, Season season) {
        this.mActivity = activity;
        if (program instanceof ShortProgram) {
            if (program.getLevel() == Level.SENIOR) {
                initializeSrSPElements();
            } else if (program.getLevel() == Level.JUNIOR) {
                initializeJrSPElements();
            }
        } else if(program instanceof FreeSkate) {
            if (program.getLevel() == Level.SENIOR) {
                initializeSrFSElements();
            } else if (program.getLevel() == Level.JUNIOR) {
                initializeJrFSElements();
            }
        }
        this.mProgram = program;
        this.season = season;
    }

    protected void add(ElementView e) {
        mElementViewList.add(e);
    }

    protected String getString(int resId) {
        return mActivity.getString(resId);
    }

    public abstract boolean isButtonEnabled(View view);

    /**
     * Returns the live list, not a copy.
     */
    public List<ElementView> getElementViewList() {
        return mElementViewList;
    }

    protected abstract void initializeJrFSElements();

    protected abstract void initializeJrSPElements();

    protected abstract void initializeSrFSElements();

    protected abstract void initializeSrSPElements();
}
