/*
 * Lets rows of the elements list be reordered by long-press drag while the summary, second-half
 * and PCS rows stay fixed in place. Each accepted move is passed to the ItemTouchHelperAdapter.
 * When a drag ends, the row is refreshed and the adapter is told the move is finished.
 */
package com.aldenix.figureskatingjudge.helper;

import android.util.Log;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenix.figureskatingjudge.adapter.element.ElementsAdapter;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private ItemTouchHelperAdapter mAdapter;

    public ItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        // Summary, second-half and PCS rows get 0, meaning no drag and no swipe.
        if (viewHolder instanceof ElementsAdapter.ProgramSummaryViewHolder) {
            dragFlags = 0;
        } else if (viewHolder instanceof ElementsAdapter.SecondHalfViewHolder ||
                viewHolder instanceof ElementsAdapter.PCSHolder) {
            dragFlags = 0;
        } else {
            // Swipe directions are set, but isItemViewSwipeEnabled returns false, so no swipe
            // starts from a gesture.
            int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        return dragFlags;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {

        // Second-half rows cannot be dragged but may be a target, so other rows can move past
        // them.
        if (source instanceof ElementsAdapter.ProgramSummaryViewHolder ||
                target instanceof ElementsAdapter.ProgramSummaryViewHolder ||
                source instanceof ElementsAdapter.PCSHolder ||
                target instanceof ElementsAdapter.PCSHolder) {
            return false;
        } else {
            mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        try {
            // Any exception here, such as from a null adapter, is only logged under CLEARVIEW, and
            // onItemMoveFinish is skipped if the refresh throws.
            recyclerView.getAdapter().notifyItemChanged(viewHolder.getAdapterPosition());
            mAdapter.onItemMoveFinish();
        } catch (Exception e) {
            Log.d("CLEARVIEW", e.toString());
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }
}
