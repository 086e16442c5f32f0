/*
 * Shows a list of date detail rows that all use one layout, each bound by a MyBusinessDatesHolder
 * from DetailDatesItemFactory.
 */
package app.mybusiness.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusinessDetailObjectDatesDetailList
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class DetailDatesAdapter(
    private val views: DetailDatesItemFactory,
    list: List<CCMyBusinessDetailObjectDatesDetailList>
) : MRecyclerViewAdapter<CCMyBusinessDetailObjectDatesDetailList>(list) {

    override fun getLayoutId(position: Int): Int =R.layout.row_cc_my_businness_dates_detail


    /**
     * Every position gets the same holder type, created through the factory instance because the
     * holder is an inner class.
     */
    override fun getViewHolder(view: View, position: Int): RecyclerView.ViewHolder {
        val holder = views.MyBusinessDatesHolder(view)
        return  holder
    }

}
