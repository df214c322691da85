/*
 * Forwards any click on the summary's PCS view to the adapter's listener.
 */
package com.aldenix.figureskatingjudge.adapter.element

import android.view.View

class PCSViewClickListener(private val holder: ElementsAdapter.ProgramSummaryViewHolder) : View.OnClickListener {

    override fun onClick(view: View?) {
        holder.adapter.mListener.onClickPCSView()
    }
}
