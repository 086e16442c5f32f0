package com.renrotix.v4.mcore.ui.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.v4.mcore.ui.extensions.mPx

/**
 * The same margin, given in dp, on every side of each item.
 */
class MMarginItemDecoration(dp: Int) : RecyclerView.ItemDecoration() {
    private val margin = dp.mPx

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(margin, margin, margin, margin)
    }
}
