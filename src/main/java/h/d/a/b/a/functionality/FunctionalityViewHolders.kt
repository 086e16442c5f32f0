/*
 * Holds the row holder for the functionality list. The holder looks up its views once, when it is
 * created. Each bind fills them from one MFunctionality and sets a new click listener on the row.
 * That listener passes the bound entity to the action supplied by the adapter.
 */
package h.d.a.b.a.functionality

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrotix.cajacusco.R
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.ui.extensions.mColor
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class FunctionalityViewHolders {
    inner class FunctionalityHolder(
        val rowView: View,
        val action: (MFunctionality) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<Any> {

        private val container: ConstraintLayout = rowView.findViewById(R.id.container)
        private val image: ImageView = rowView.findViewById(R.id.ivImg)
        private val progressBar: ProgressBar = rowView.findViewById(R.id.pbImg)
        private val title: TextView = rowView.findViewById(R.id.tvTitle)

        override fun bind(any: Any) {
            // Any item that is not an MFunctionality throws ClassCastException here.
            val entity = any as MFunctionality
            // Only an idGroup of 3 gets black text; any other value, such as 1, gets white.
            title.setTextColor(if(entity.idGroup.toInt() == 3) title.context.mColor(R.color.CCColorBlack) else
                title.context.mColor(R.color.CCColorWhite))

            container.setBackgroundColor(entity.color.mValidColor(rowView.context))
            title.text = entity.name

            MAppImageLoader.load(image, progressBar, entity.img)

            // A new listener is set on every bind, so a recycled row reports the item it shows
            // now, not an earlier one.
            rowView.setOnClickListener(
                FunctionalityClickListener(
                    this,
                    entity
                )
            )
        }

        override fun bind(any: Any, i: Int) {

        }
    }
}
