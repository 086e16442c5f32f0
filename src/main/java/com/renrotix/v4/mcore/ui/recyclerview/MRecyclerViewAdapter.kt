/*
 * Base adapter over a replaceable list: onCreateViewHolder inflates the layout a subclass names
 * for each view type and wraps it in the subclass's holder, and onBindViewHolder feeds each
 * position's item to holders implementing MViewHolder.Binder.
 */
package com.renrotix.v4.mcore.ui.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class MRecyclerViewAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    var data: List<T>

    constructor(data: List<T>) : super()
    {
        this.data = data
    }

    fun update(mData: List<T>)
    {
        data = mData
        notifyDataSetChanged()
    }

    fun reset()
    {
        data = emptyList()
        notifyDataSetChanged()
    }

    fun isEmpty() = data.isEmpty()


    abstract fun getLayoutId(viewType: Int): Int

    abstract fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        (holder as? MViewHolder.Binder<T>)?.run {
            // Both bind overloads run for each row; holders that do not implement Binder are left
            // unbound.
            bind(data[position])
            bind(data[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val layoutId = getLayoutId(viewType)
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return getViewHolder(view, viewType)
    }

    override fun getItemCount() = data.size
}
