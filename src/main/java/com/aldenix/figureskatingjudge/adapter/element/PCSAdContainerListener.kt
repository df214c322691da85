/*
 * Ad listener for the view passed in. It shows the ad_container layout inside that view once an ad
 * loads, and hides it when loading fails.
 */
package com.aldenix.figureskatingjudge.adapter.element

import android.view.View
import android.widget.LinearLayout

import com.aldenix.figureskatingjudge.R
import com.google.android.gms.ads.AdListener

class PCSAdContainerListener(private val view: View): AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        view.findViewById<LinearLayout>(R.id.ad_container)
            .visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        super.onAdFailedToLoad(errorCode)
        // GONE rather than INVISIBLE, so no blank space is left.
        view.findViewById<LinearLayout>(R.id.ad_container)
            .visibility = View.GONE
    }
}
