package com.renrotix.v4.mcore.ui.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A left and right margin, given in pixels, around each page of a horizontal pager.
 */
class MHorizontalMarginItemDecoration(private val px: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = px
        outRect.left = px
    }
}
