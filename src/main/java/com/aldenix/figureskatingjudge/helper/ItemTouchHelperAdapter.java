/*
 * Lets ItemTouchHelperCallback report drag moves and drag ends to the list.
 */
package com.aldenix.figureskatingjudge.helper;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void onItemMoveFinish();
}
