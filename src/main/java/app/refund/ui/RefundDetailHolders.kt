/*
 * Holds the five row holders the refund detail list uses. Each holder fills its views from a
 * CCRefundDetail in bind(entity) and leaves the positional bind overload empty. They are inner
 * classes, so they are created through a RefundDetailHolders instance, as RefundDetailAdapter
 * does. Text rows take their weight and colour from the entry's type, and image rows load
 * entry.image through MAppImageLoader. The button row tints its background with entry.color and
 * sends clicks to its action through RefundDetailClickListener.
 */
package app.refund.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundDetail
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.extensions.mColor
import com.renrotix.v4.mcore.ui.extensions.mPx
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class RefundDetailHolders {


    // ? Type 1
    inner class RefundDetailImageViewHolder(
        rowView: View
    ): MViewHolder(rowView), MViewHolder.Binder<CCRefundDetail> {
        private val imageView: ImageView = rowView.findViewById(R.id.ivImage)
        private val progressBar: ProgressBar = rowView.findViewById(R.id.pbImage)

        override fun bind(entity: CCRefundDetail) {
            // The entry's height is cut to an Int before mPx is applied, so 120.7 becomes 120, and
            // the result is written into the view's existing layout params.
            imageView.layoutParams.height = entity.height.toInt().mPx
            MAppImageLoader.load(imageView, progressBar, entity.image)
        }

        // Binding does not depend on the position
        override fun bind(entity: CCRefundDetail, position: Int) {}
    }

    // ? Type 2
    inner class RefundDetailTitleViewHolder(
        rowView: View
    ): MViewHolder(rowView), MViewHolder.Binder<CCRefundDetail> {
        private val titleView: TextView = rowView.findViewById(R.id.tvTitle)

        override fun bind(entity: CCRefundDetail) {
            titleView.text = entity.title
        }

        // Binding does not depend on the position
        override fun bind(entity: CCRefundDetail, position: Int) {}
    }


    // ? Type 3, 4, 8
    inner class RefundDetailDescriptionViewHolder(
        rowView: View
    ): MViewHolder(rowView), MViewHolder.Binder<CCRefundDetail> {
        private val descriptionView: TextView = rowView.findViewById(R.id.tvDescription)

        override fun bind(entity: CCRefundDetail) {
            // The weight is reset in the else branch because holders are recycled: without it, a
            // view last bound to a type 4 row would stay bold when it shows a type 3 or 8 row.
            when(entity.type) {
                4 -> descriptionView.setTypeface(descriptionView.typeface, Typeface.BOLD)
                else -> descriptionView.typeface = Typeface.create(descriptionView.typeface, Typeface.NORMAL)
            }
            // The colour is also set on every bind for the same recycling reason; only type 8 is
            // red, and types 3 and 4 are black.
            val color = if(entity.type == 8) R.color.CCColorRedFF else R.color.CCColorBlack
            descriptionView.setTextColor(descriptionView.context.mColor(color))
            descriptionView.text = entity.description
        }

        // Binding does not depend on the position
        override fun bind(entity: CCRefundDetail, position: Int) {}
    }

    // ? Type 5 - 6
    inner class RefundDetailPointViewHolder(
        rowView: View
    ): MViewHolder(rowView), MViewHolder.Binder<CCRefundDetail> {
        private val pointImage: ImageView = rowView.findViewById(R.id.ivPoint)
        private val descriptionView: TextView = rowView.findViewById(R.id.tvDescription)

        override fun bind(entity: CCRefundDetail) {
            // This is the same reset as in the description row: type 6 is bold, and type 5 goes
            // back to normal so that a recycled bold view does not carry its weight over.
            when(entity.type) {
                6 -> descriptionView.setTypeface(descriptionView.typeface, Typeface.BOLD)
                else -> descriptionView.typeface = Typeface.create(descriptionView.typeface, Typeface.NORMAL)
            }
            // Unlike the image row, the point icon is loaded without a progress bar.
            MAppImageLoader.load(pointImage, entity.image)
            descriptionView.text = entity.description
        }

        // Binding does not depend on the position
        override fun bind(entity: CCRefundDetail, position: Int) {}
    }



    // ? Type 7, 9
    inner class RefundDetailButtonViewHolder(
        rowView: View,
        val action: (CCRefundDetail) -> Unit
    ): MViewHolder(rowView), MViewHolder.Binder<CCRefundDetail> {
        private val button: Button = rowView.findViewById(R.id.btAction)

        override fun bind(entity: CCRefundDetail) {
            val buttonColor = entity.color.mValidColor(button.context)
            // SRC_IN keeps the background drawable's shape and alpha but replaces its colour with
            // buttonColor.
            button.background.colorFilter = PorterDuffColorFilter(buttonColor, PorterDuff.Mode.SRC_IN)
            button.text = entity.title
            // A new listener is attached on each bind, so a recycled button always reports the
            // entry it currently shows.
            button.setOnClickListener(RefundDetailClickListener(this, entity))
        }

        // Binding does not depend on the position
        override fun bind(entity: CCRefundDetail, position: Int) {}
    }
}
