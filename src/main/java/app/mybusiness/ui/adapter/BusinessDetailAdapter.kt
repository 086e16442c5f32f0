/*
 * Shows a business detail screen as a list of mixed rows. Each item's type code picks both the row
 * layout and the matching holder from BusinessDetailItemFactory, and that holder then fills the
 * row.
 */
package app.mybusiness.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusinessDetail
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class BusinessDetailAdapter(
    private val holders: BusinessDetailItemFactory,
    list: List<CCMyBusinessDetail>
) : MRecyclerViewAdapter<CCMyBusinessDetail>(list) {

    // View types: 1 image, 2 title, 3 description, 5 card
    override fun getLayoutId(position: Int): Int = when (position) {
        1 -> R.layout.row_in_my_business_type_image
        2 -> R.layout.row_in_my_business_type_title
        3 -> R.layout.row_in_my_business_type_description
        5 -> R.layout.row_cc_my_business_card_detail
        else -> R.layout.row_in_my_business_type_image
    }

    /**
     * This must choose the holder for the same code as getLayoutId, because each holder looks up
     * its views by id in that layout; code 4 and unknown codes fall back to the image row in both.
     */
    override fun getViewHolder(view: View, position: Int): RecyclerView.ViewHolder = when (position) {
        1 -> holders.MyBusinessImageHolder(view)
        2 -> holders.MyBusinessTitleHolder(view)
        3 -> holders.MyBusinessDescriptionHolder(view)
        5 -> holders.MyBusinessCardHolder(view)
        else -> holders.MyBusinessImageHolder(view)
    }

    /**
     * Each item's own type code feeds the when branches above.
     */
    override fun getItemViewType(position: Int): Int = data[position].type

}
