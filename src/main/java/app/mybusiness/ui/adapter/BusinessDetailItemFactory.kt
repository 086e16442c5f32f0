/*
 * Builds the row holders for the business detail list and fills each kind of row from a
 * CCMyBusinessDetail item. The holders are inner classes, so they are created through a factory
 * instance, as BusinessDetailAdapter does. The card holder places a tinted, corner-shaped
 * background on the left or right side and loads its image. It then feeds the card's items into a
 * nested list that has its own adapter. The title, description and image holders each set one text
 * or one image.
 */
package app.mybusiness.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.graphics.BlendModeCompat
import app.ui.binding.home.MyBusinessCardRowBinding
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusinessCardItem
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusinessDetail
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.extensions.getMPx
import com.renrotix.v4.mcore.ui.extensions.mColorFilter
import com.renrotix.v4.mcore.ui.extensions.mToInt
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder
import com.renrotix.cajacusco.R
import kotlin.collections.emptyList

class BusinessDetailItemFactory() {

    inner class MyBusinessCardHolder(rowView: View) : MViewHolder(rowView),
        MViewHolder.Binder<CCMyBusinessDetail> {
        private val binding: MyBusinessCardRowBinding = MyBusinessCardRowBinding.bind(rowView)
        /**
         * This is set at the start of every bind, before it is attached to rvCard, so it is always
         * initialized when used.
         */
        private lateinit var cardAdapter:MRecyclerViewAdapter<CCMyBusinessCardItem>

        override fun bind(entity: CCMyBusinessDetail) {
                val viewHolder =  CardViewHolders()
                // A fresh adapter on each bind means a recycled row does not keep the previous
                // card's items.
                cardAdapter = CardAdapter(viewHolder, emptyList())

                // Position 0 places the card on the left, anything else on the right
                if (entity.cards.position.mToInt() == 0) {
                    binding.flBackGround.setBackgroundResource(R.drawable.bg_cc_primary_corner_left_18)
                    setBackgroundMargins(50, 0)
                }else{
                    binding.flBackGround.setBackgroundResource(R.drawable.bg_cc_primary_corner_right_18)
                    setBackgroundMargins(0, 50)
                }
                MAppImageLoader.load(binding.ivImg, binding.pbImg, entity.cards.image)

                val color = entity.cards.background.mValidColor(binding.root.context)
                val drawable =  binding.flBackGround.background
                // The tint comes after setBackgroundResource so that it colors the drawable just
                // set; a later setBackgroundResource would replace the tinted drawable.
                drawable.mColorFilter(color, BlendModeCompat.SRC_IN)

                binding.tvTitle.text = entity.cards.titleText
                binding.tvTitle.setTextColor(entity.cards.titleColor.mValidColor(binding.root.context))
                binding.flLineTitle.setBackgroundColor(entity.cards.backgroundLine.mValidColor(binding.root.context))

                binding.rvCard.adapter = cardAdapter
                cardAdapter.update(entity.cards.items)

        }

        override fun bind(entity: CCMyBusinessDetail, i: Int) {
        }


        /**
         * This sets the background's left and right margins, passed through getMPx, then requests
         * a layout so they take effect. If the layout params are not MarginLayoutParams, the cast
         * throws, the stack trace is printed and the margins stay as they were.
         */
        private fun setBackgroundMargins(plm:Int,prm:Int) {
            try {
                val lp: ViewGroup.MarginLayoutParams =
                    binding.flBackGround.getLayoutParams() as ViewGroup.MarginLayoutParams
                lp.leftMargin = plm.getMPx()
                lp.rightMargin = prm.getMPx()
                binding.flBackGround.requestLayout()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    inner class MyBusinessTitleHolder(rowView: View) : MViewHolder(rowView),
        MViewHolder.Binder<CCMyBusinessDetail> {
        private val title: TextView = rowView.findViewById(R.id.tvTitle)

        override fun bind(entity: CCMyBusinessDetail) {
                title.text = entity.title
        }

        override fun bind(entity: CCMyBusinessDetail, i: Int) {

        }
    }

    inner class MyBusinessDescriptionHolder(rowView: View) : MViewHolder(rowView),
        MViewHolder.Binder<CCMyBusinessDetail> {
        private val description: TextView = rowView.findViewById(R.id.tvDescription)

        override fun bind(entity: CCMyBusinessDetail) {
                description.text = entity.description
        }

        override fun bind(entity: CCMyBusinessDetail, i: Int) {

        }
    }

    inner class MyBusinessImageHolder(rowView: View) : MViewHolder(rowView),
        MViewHolder.Binder<CCMyBusinessDetail> {
        private val image: ImageView = rowView.findViewById(R.id.ivImage)
        private val progress: ProgressBar = rowView.findViewById(R.id.pbImage)

        override fun bind(entity: CCMyBusinessDetail) {
                // A positive height is passed through getMPx; a height of 0 or less gives
                // WRAP_CONTENT. requestLayout is needed because the existing params object is
                // changed in place.
                image.layoutParams.height = if (entity.height > 0) entity.height.getMPx() else ViewGroup.LayoutParams.WRAP_CONTENT
                image.requestLayout()
                MAppImageLoader.load(image, progress, entity.image)
        }

        override fun bind(entity: CCMyBusinessDetail, i: Int) {

        }
    }
}
