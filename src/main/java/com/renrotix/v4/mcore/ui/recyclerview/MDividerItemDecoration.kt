/*
 * Builds a RecyclerView divider decoration that draws with the drawable resource passed as img; if
 * that resource resolves to null, the default divider stays.
 */
package com.renrotix.v4.mcore.ui.recyclerview

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

class MDividerItemDecoration(context: Context, orientation: Int, img: Int) : DividerItemDecoration(context, orientation)
{
    init
    {
        ContextCompat.getDrawable(context, img)?.let { drawable ->
            setDrawable(drawable)
        }
    }
}
