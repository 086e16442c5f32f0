/*
 * Keeps a row of tab labels and their content sections in step by position. Selecting index i
 * shows only section i, dims label i to half opacity and restores full opacity on the others.
 * setUp must run first, with lists that are non-empty and valid at every index later selected.
 */
package com.renrotix.mmodules.search

import android.view.View
import android.widget.TextView

class MTabViewHandler {
    private var currentTab = -1
    private var arrTabViews = mutableListOf<TextView>()
    private var arrSection = mutableListOf<View>()

    private fun hideSections() {
        for(section in arrSection) {
            section.visibility = View.GONE
        }
    }

    private fun selectSection(index:Int) {
        hideSections()
        arrSection[index].visibility = View.VISIBLE
    }

    private fun selectTab(index:Int) {
        for(textView in arrTabViews) {
            textView.alpha = 1f
        }
        arrTabViews[index].alpha = 0.5f
    }

    fun addTextView(textView: TextView) {
        arrTabViews.add(textView)
    }

    fun addViewContent(view: View) {
        arrSection.add(view)
    }

    /**
     * Stays -1 until setUp or setSelection has run.
     */
    val selectionIndex: Int get() = currentTab

    /**
     * Throws if index is outside either list; currentTab changes only after both views are
     * updated.
     */
    fun setSelection(index: Int) {
        selectSection(index)
        selectTab(index)
        currentTab = index
    }

    fun setUp(arrTabViews: List<TextView>, arrSection: List<View>) {
        this.arrTabViews = arrTabViews.toMutableList()
        this.arrSection = arrSection.toMutableList()

        hideSections()
        selectSection(0)
        selectTab(0)
        currentTab = 0
    }
}
