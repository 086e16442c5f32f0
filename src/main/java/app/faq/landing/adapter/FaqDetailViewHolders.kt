/*
 * Renders one FAQ detail row as a collapsible entry: the positional bind fills the views, picks
 * what is visible from the type and expanded flag, and wires a click back to the toggle action.
 */
package app.faq.landing.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.faq.CCFaqDetail
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class FaqDetailViewHolders {
    inner class DetailViewHolder(rowView: View, val action: (CCFaqDetail, Int) -> Unit):
        MViewHolder(rowView),
        MViewHolder.Binder<CCFaqDetail> {

        private val actionView: View = rowView.findViewById(R.id.vAction)
        private val arrowView: ImageView = rowView.findViewById(R.id.ivArrow)
        private val titleView: TextView = rowView.findViewById(R.id.tvTitle)
        private val imageView: ImageView = rowView.findViewById(R.id.ivImg)
        private val descriptionView: TextView = rowView.findViewById(R.id.tvDescription)

        /**
         * Left empty; all rendering happens in the overload that also receives the position.
         */
        override fun bind(entity: CCFaqDetail) {}

        override fun bind(entity: CCFaqDetail, position: Int) {
            val detail = entity

            MAppImageLoader.load(arrowView, detail.image2)
            // Only type 1 loads the image; other types hide it here, and the branch below sets its
            // visibility again.
            if (detail.type == 1) MAppImageLoader.load(imageView, detail.image) else imageView.visibility = View.GONE

            titleView.text = detail.title
            descriptionView.text = detail.description

            // Expanded: type 1 shows the image, type 3 the text, others neither; for example, type
            // 3 expanded gives arrow 180, image gone and text visible. Collapsed hides both.
            if (detail.isExpandable) {
                arrowView.rotation = 180f
                imageView.visibility = if (detail.type == 1) View.VISIBLE else View.GONE
                descriptionView.visibility = if (detail.type == 3) View.VISIBLE else View.GONE
            } else {
                arrowView.rotation = 0f
                imageView.visibility = View.GONE
                descriptionView.visibility = View.GONE
            }
            // A fresh listener is set on every bind, so the position it reports matches this
            // binding.
            actionView.setOnClickListener(DetailClickListener(this, detail, position))
        }
    }
}
