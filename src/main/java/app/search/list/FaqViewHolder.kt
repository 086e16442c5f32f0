/*
 * Renders one FAQ row as collapsed or expanded from the entry's isExpandable flag and its type. It
 * also wires the row's action view to the shared callback through FaqClickListener.
 */
package app.search.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.faq.CCFaqDetail
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

internal class FaqViewHolder(rowView: View, val action: (entity: CCFaqDetail, position: Int) -> Unit) :
    MViewHolder(rowView), MViewHolder.Binder<CCFaqDetail> {

    val actionView: View = rowView.findViewById(R.id.vAction)
    val titleView: TextView = rowView.findViewById(R.id.tvTitle)
    val arrowView: ImageView = rowView.findViewById(R.id.ivArrow)
    val imageView: ImageView = rowView.findViewById(R.id.ivImg)
    val descriptionView: TextView = rowView.findViewById(R.id.tvDescription)

    // FAQ rows are bound with their position
    override fun bind(entity: CCFaqDetail) {}

    override fun bind(entity: CCFaqDetail, position: Int) {
        MAppImageLoader.load(arrowView, entity.image2)
        // Type 1 rows show the image, type 3 rows the description
        if (entity.type == 1)
            MAppImageLoader.load(imageView, entity.image)
        else
            imageView.visibility = View.GONE

        titleView.text = entity.title

        descriptionView.text = entity.description

        // Expanded rows turn the arrow 180 degrees and show at most one body: the image for type 1
        // or the description for type 3, and neither for any other type. Collapsed rows hide both.
        // For example, a type 1 entry that is not expanded still has its image loaded above, but
        // the image stays hidden.
        if (entity.isExpandable) {
            arrowView.rotation = 180f
            if (entity.type == 1)
                imageView.visibility = View.VISIBLE
            else
                imageView.visibility = View.GONE
            if (entity.type == 3)
                descriptionView.visibility = View.VISIBLE
            else
                descriptionView.visibility = View.GONE
        } else {
            arrowView.rotation = 0f
            imageView.visibility = View.GONE
            descriptionView.visibility = View.GONE
        }
        // The position is captured here, so the callback gets the position this row was bound at.
        actionView.setOnClickListener(FaqClickListener(this, entity, position))
    }


}
