/*
 * Shows CCTortaLiaDetail rows whose type value is reported as each row's view type. The number
 * passed to getLayoutId and getViewHolder then picks a layout and a matching holder built from
 * host, and only the button holders receive onItemClick.
 */
package app.tortalia.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaDetail
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class TortaLiaDetailAdapter(
    val host: RestDetailViewHolders,
    val onItemClick: (CCTortaLiaDetail) -> Unit,
    list: List<CCTortaLiaDetail>
) : MRecyclerViewAdapter<CCTortaLiaDetail>(list){

    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    override fun getLayoutId(position: Int): Int {
        // These groups must match those in getViewHolder. For example, 8 gives the type_three
        // layout and a DescriptionViewHolder, and any number not listed falls back to the type_one
        // layout and the image holder.
        return when (position){
            1 -> R.layout.row_cc_medical_rest_info_type_one
            2 -> R.layout.row_cc_medical_rest_info_type_two
            3, 4, 8 -> R.layout.row_cc_medical_rest_info_type_three
            5, 6 -> R.layout.row_cc_medical_rest_info_type_five
            7, 9 -> R.layout.row_cc_medical_rest_info_type_nine
            else -> R.layout.row_cc_medical_rest_info_type_one
        }
    }

    override fun getViewHolder(view: View, position: Int): RecyclerView.ViewHolder {
        return when (position){
            1 -> host.ImageViewHolder(view)
            2 -> host.TitleViewHolder(view)
            3, 4, 8 -> host.DescriptionViewHolder(view)
            5, 6 -> host.PointViewHolder(view)
            7, 9 -> host.ButtonViewHolder(view, onItemClick)
            else -> host.ImageViewHolder(view)
        }
    }

}
