/*
 * Supplies MProviderLocation entries to a Spinner, drawing both the closed view and each drop-down
 * row from the row_m_spinner layout showing the location text. Rows are reused through a holder
 * kept in the view tag, and update or reset swaps or empties the backing list and then asks the
 * spinner to redraw.
 */
package com.renrotix.mmodules.mhealth.providers.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.renrotix.mmodules.mhealth.providers.R
import com.renrotix.v4.mcore.domain.MProviderLocation

/**
 * The list is held by reference, so reset empties the very list last passed to the constructor or
 * to update.
 */
internal class MLocationFilterAdapter(private var objects: MutableList<MProviderLocation>) : BaseAdapter(),
    SpinnerAdapter {

    /**
     * Serves both getView and getDropDownView: it inflates a row only when none is recycled,
     * otherwise reuses it, then binds objects[position], so an out-of-range position throws from
     * the list index.
     */
    private fun createItemView(
        inflater: LayoutInflater,
        position: Int, convertView: View?, parent: ViewGroup
    ): View {
        val view: View
        val holder: MLocationFilterViewHolder?
        if (convertView == null) {
            view = inflater.inflate(R.layout.row_m_spinner, parent, false)
            holder = MLocationFilterViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // A recycled view without a holder tag is returned unbound
            holder = view.tag as? MLocationFilterViewHolder
        }
        holder?.bind(objects[position])
        return view
    }

    override fun getCount(): Int = objects.size

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        createItemView(LayoutInflater.from(parent.context), position, convertView, parent)

    override fun getItem(position: Int): MProviderLocation = objects[position]

    /**
     * Ids are just positions, so the same id names a different location once the list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        createItemView(LayoutInflater.from(parent.context), position, convertView, parent)

    fun reset() {
        objects.clear()
        notifyDataSetChanged()
    }

    fun update(data: MutableList<MProviderLocation>) {
        // The reference is replaced rather than copied, so later changes the caller makes to data
        // show up here.
        objects = data
        notifyDataSetChanged()
    }

    inner class MLocationFilterViewHolder(view: View) {

        private val textView: TextView = view.findViewById(R.id.textView)

        fun bind(entity: MProviderLocation) {
            textView.text = entity.location
        }
    }
}
