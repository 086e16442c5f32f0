/*
 * Row holders for the detail screen, one per kind of CCTortaLiaDetail row: image, title,
 * description, point and button. Each is an inner class, built through a RestDetailViewHolders
 * instance. Each finds its views once at construction and fills them in bind(o), which casts the
 * untyped item to CCTortaLiaDetail. Only the button holder handles clicks, through
 * RestDetailClickListener and the action it was given.
 */
package app.tortalia.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaDetail
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.extensions.mColor
import com.renrotix.v4.mcore.ui.extensions.getMPx
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class RestDetailViewHolders {
    /**
     * ===============================================================================
     * Controlador de vista:
     * ===============================================================================
     * Model: CCTortaLiaDetail
     */
    inner class ImageViewHolder(view: View): MViewHolder(view), MViewHolder.Binder<Any>{
        val imageView: ImageView = view!!.findViewById(R.id.ivImage)
        val progressBar: ProgressBar = view!!.findViewById(R.id.pbImage)

        override fun bind(o: Any) {o as CCTortaLiaDetail
            // Row height comes from the model: height goes through toInt() and getMPx and is
            // written into the existing layout params before the image loads.
            imageView.layoutParams.height = o.height.toInt().getMPx()
            MAppImageLoader.load(imageView, progressBar, o.image)
        }

        /**
         * This overload only casts: an item of another type throws ClassCastException and no view
         * changes.
         */
        override fun bind(o: Any, i: Int) {o as CCTortaLiaDetail
        }
    }

    inner class TitleViewHolder(view: View): MViewHolder(view), MViewHolder.Binder<Any>{
        val titleView: TextView = view!!.findViewById(R.id.tvTitle)

        override fun bind(o: Any) {o as CCTortaLiaDetail
            titleView.text = o.title
        }

        override fun bind(o: Any, i: Int) {o as CCTortaLiaDetail
        }
    }

    inner class DescriptionViewHolder(view: View): MViewHolder(view), MViewHolder.Binder<Any>{
        val descriptionView: TextView = view!!.findViewById(R.id.tvDescription)

        override fun bind(o: Any) {o as CCTortaLiaDetail
            // Type 4 gives bold text and type 8 red text; every other type sets normal weight and
            // black, so a recycled holder drops the previous row's style.
            descriptionView.typeface = Typeface.create(descriptionView.typeface,
                if(o.type==4) Typeface.BOLD else Typeface.NORMAL)
            descriptionView.setTextColor(descriptionView.context.mColor(
                if(o.type==8) R.color.CCColorRedFF else R.color.CCColorBlack))
            descriptionView.text = o.description
        }

        override fun bind(o: Any, i: Int) {o as CCTortaLiaDetail
        }
    }

    inner class PointViewHolder(view: View): MViewHolder(view), MViewHolder.Binder<Any>{
        val pointView: ImageView = view!!.findViewById(R.id.ivPoint)
        val descriptionView: TextView = view!!.findViewById(R.id.tvDescription)

        override fun bind(o: Any) {o as CCTortaLiaDetail
            // Type 6 is bold and any other type is normal; unlike the image row, the point icon
            // loads without a progress bar.
            descriptionView.typeface = Typeface.create(descriptionView.typeface,
                if(o.type==6) Typeface.BOLD else Typeface.NORMAL)
            MAppImageLoader.load(pointView, o.image)
            descriptionView.text = o.description
        }

        override fun bind(o: Any, i: Int) {o as CCTortaLiaDetail
        }
    }

    inner class ButtonViewHolder(
        view: View,
        val action: (CCTortaLiaDetail)->Unit): MViewHolder(view), MViewHolder.Binder<Any>{
        val buttonView: Button = view!!.findViewById(R.id.btAction)

        override fun bind(o: Any) {o as CCTortaLiaDetail
            // SRC_IN tints the button background with the detail's color, resolved through
            // mValidColor, while keeping the drawable's own shape.
            buttonView.background.setColorFilter(
                PorterDuffColorFilter(o.color.mValidColor(buttonView.context), PorterDuff.Mode.SRC_IN))
            buttonView.text = o.title
            // A fresh listener on every bind makes a click report this detail, not one bound
            // earlier to the recycled holder.
            buttonView.setOnClickListener(RestDetailClickListener(this, o))
        }

        override fun bind(o: Any, i: Int) {o as CCTortaLiaDetail
        }

    }
}
