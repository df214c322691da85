/*
 * Adds horizontal padding to the outer columns of a grid: the left edge of span 0 and the right
 * edge of span 2. Only items whose view is a LinearLayout get this padding.
 */
package com.aldenix.figureskatingjudge.core;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        // The cast assumes the RecyclerView uses a GridLayoutManager. Layout params of any other
        // kind throw ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Other spans, and views that are not LinearLayouts, keep outRect as passed in, so they
        // get no extra space.
        if ((view instanceof LinearLayout) && layoutParams.getSpanIndex() == 0) {
            outRect.left = space;
        }

        if ((view instanceof LinearLayout) && layoutParams.getSpanIndex() == 2) {
            outRect.right = space;
        }
    }
}
