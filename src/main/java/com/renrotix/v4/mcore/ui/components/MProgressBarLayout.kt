/*
 * Inflates the progress bar layout as a direct child of this FrameLayout. The inflated
 * lyProgressBar gets a click listener that does nothing, so taps on the overlay stop there instead
 * of reaching views beneath it.
 */
package com.renrotix.v4.mcore.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.renrotix.v4.mcore.ui.databinding.MLayoutProgressBarBinding

class MProgressBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var _binding: MLayoutProgressBarBinding? = null
    /**
     * Non-null accessor over the backing field that init assigns.
     */
    private val binding get() = _binding!!

    init {
        _binding = MLayoutProgressBarBinding.inflate(LayoutInflater.from(context), this, true)

        // Empty listener: the layout consumes clicks instead of passing them on.
        binding.lyProgressBar.setOnClickListener {

        }
    }
}
