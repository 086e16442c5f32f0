package com.renrotix.v4.mcore.ui.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class MViewHolder(itemView: View)
    : RecyclerView.ViewHolder(itemView)
{
    /**
     * Implemented by holders that bind an entity of type [T].
     */
    interface Binder<T>
    {
        /**
         * Called for each bound row, just before the positional overload.
         */
        fun bind(entity: T)

        /**
         * Binds the entity together with its adapter position; does nothing by default.
         */
        fun bind(entity: T, position: Int = 0){}
    }
}
