/*
 * Wraps one skater with a selected flag, which starts false, so a pick-list row can be toggled
 * without changing the skater itself.
 */
package com.aldenix.figureskatingjudge.model;

public class AddSkaterListItem {
    private boolean mSelection;
    private BaseSkater mSkater;

    public AddSkaterListItem(BaseSkater skater) {
        mSkater = skater;
    }

    public boolean isSelected() {
        return mSelection;
    }

    public BaseSkater getSkater() {
        return mSkater;
    }

    public void setSelected(boolean mSelection) {
        this.mSelection = mSelection;
    }
}
