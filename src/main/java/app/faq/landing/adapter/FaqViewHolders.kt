/*
 * Renders a FAQ category row: the single-argument bind sets the background from the item's color,
 * the title, and the image with its progress bar, then makes the whole row report the item to the
 * tap action.
 */
package app.faq.landing.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.faq.CCFaq
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class FaqViewHolders {
    inner class FaqViewHolder(private val rowView: View, val action: (CCFaq) -> Unit): MViewHolder(rowView), MViewHolder.Binder<CCFaq> {
        private val container: ConstraintLayout = rowView.findViewById(R.id.container)
        private val imageView: ImageView = rowView.findViewById(R.id.ivImg)
        private val progressBar: ProgressBar = rowView.findViewById(R.id.pbImg)
        private val titleView: TextView = rowView.findViewById(R.id.tvTitle)

        override fun bind(entity: CCFaq) {
            val faq = entity

            container.setBackgroundColor(faq.color.mValidColor(rowView.context))

            titleView.text = faq.title
            MAppImageLoader.load(imageView, progressBar, faq.image)

            // The listener is replaced on each bind, so a recycled row reports its current item
            // rather than an earlier one.
            rowView.setOnClickListener(FaqClickListener(this, faq))
        }

        /**
         * Left empty; only the single-argument bind renders this row.
         */
        override fun bind(entity: CCFaq, position: Int) {}
    }
}
