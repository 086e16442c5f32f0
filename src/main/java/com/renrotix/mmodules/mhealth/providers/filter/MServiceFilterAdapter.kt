/*
 * Supplies a list of services to a Spinner, drawing both the closed view and the drop-down rows
 * with one row layout that shows each service's name. Views are recycled through convertView, and
 * a holder stored in the view's tag avoids repeated findViewById lookups. update swaps the backing
 * list and asks the Spinner to redraw.
 */
package com.renrotix.mmodules.mhealth.providers.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView

import com.renrotix.mmodules.mhealth.providers.R
import com.renrotix.v4.mcore.domain.MService

class MServiceFilterAdapter(private var objects: List<MService>) : BaseAdapter(), SpinnerAdapter {

    override fun getCount(): Int {
        return objects.size
    }

    override fun getItem(position: Int): MService {
        return objects[position]
    }

    /**
     * The position doubles as the id, so ids are not stable across update calls.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inflates a new row and attaches a holder when there is no view to reuse; otherwise it takes
     * the holder from the tag. If a reused view's tag is not a holder, the as? cast yields null,
     * and the view is returned without its text being rebound.
     */
    private fun createItemView(
        inflater: LayoutInflater,
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view: View
        val viewHolder: MServiceFilterViewHolder?
        if (convertView == null) {
            view = inflater.inflate(R.layout.row_m_spinner, parent, false)
            viewHolder = MServiceFilterViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as? MServiceFilterViewHolder
        }

        viewHolder?.bind(objects[position])

        return view
    }

    /**
     * The drop-down rows and the selected view both go through createItemView, so they look
     * identical.
     */
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val inflater = LayoutInflater.from(parent.context)
        return createItemView(inflater, position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        return createItemView(inflater, position, convertView, parent)
    }

    fun update(data: List<MService>) {
        objects = data
        notifyDataSetChanged()
    }

    inner class MServiceFilterViewHolder(view: View) {
        private val textView: TextView = view.findViewById(R.id.textView)
        fun bind(entity: MService) {
            textView.text = entity.name
        }
    }
}
