/*
 * Supplies a RecyclerView adapter that shows string pairs as key/value rows, one row per pair. The
 * adapter property builds an adapter with an empty starting list, and its view holder puts the
 * first string in the title view and the second in the value view.
 */
package com.renrotix.mmodules.profile.adapter

import android.view.View
import android.widget.TextView

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

import com.renrotix.mmodules.profile.R
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

@Keep
class PairAdapter {

    /**
     * Each read of this property builds a new adapter object, so items given to one instance are
     * not seen through a later read.
     */
    val adapter: MRecyclerViewAdapter<Pair<String, String>>
        get() = object : MRecyclerViewAdapter<Pair<String, String>>(emptyList()) {

            override fun getLayoutId(viewType: Int): Int = R.layout.row_m_profile_key_value

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = PairViewHolder(view)
        }

    @Keep
    inner class PairViewHolder(private val rowView: View) : MViewHolder(rowView),
        MViewHolder.Binder<Pair<String, String>> {

        override fun bind(entity: Pair<String, String>) {
            rowView.findViewById<TextView>(R.id.tvTitle).text = entity.first
            rowView.findViewById<TextView>(R.id.tvValue).text = entity.second
        }

        override fun bind(entity: Pair<String, String>, position: Int) {
        }

    }
}
