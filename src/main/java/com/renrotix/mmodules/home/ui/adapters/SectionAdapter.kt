/*
 * Builds a list adapter for functionality entries, each row showing a name and an image and
 * reporting taps through a single callback. getAdapter starts from an empty list, uses one row
 * layout whatever the view type, and passes the callback to every MFunctionalityViewHolder it
 * creates. Each holder resolves its views once and then sets the text, image and click listener on
 * each bind.
 */
package com.renrotix.mmodules.home.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.home.R
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class SectionAdapter {
    fun getAdapter(action: (item: MFunctionality) -> Unit) =
        object : MRecyclerViewAdapter<MFunctionality>(emptyList()) {
            // The viewType argument is ignored, so all rows share row_m_functionality_section.
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.row_m_functionality_section
            }

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return MFunctionalityViewHolder(
                    view,
                    action
                )
            }

        }


    inner class MFunctionalityViewHolder(rowView: View, val action: (item: MFunctionality) -> Unit) :
        MViewHolder(rowView), MViewHolder.Binder<MFunctionality> {
        private val rowView = rowView

        private val ivImg = rowView.findViewById<ImageView>(R.id.ivImg)
        private val pbImg = rowView.findViewById<ProgressBar>(R.id.pbImg)
        private val tvTitle = rowView.findViewById<TextView>(R.id.tvTitle)

        override fun bind(entity: MFunctionality) {
            tvTitle.text = entity.name
            MAppImageLoader.load(ivImg, pbImg, entity.img)
            // The listener is reassigned on each bind, so a reused row passes the entity it
            // currently shows to action.
            rowView.setOnClickListener {
                action(entity)
            }

        }

        override fun bind(entity: MFunctionality, position: Int) {
        }

    }
}
