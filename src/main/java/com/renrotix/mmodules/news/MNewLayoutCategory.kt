/*
 * A FrameLayout that inflates a category title into itself, keeps the MNewCategory it shows, runs
 * the caller's callback when the title is tapped, and dims the title to mark it as selected.
 */
package com.renrotix.mmodules.news

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renrotix.mmodules.news.data.MNewCategory
import com.renrotix.mmodules.news.databinding.LayoutWidgetMNewCategoryBinding

class MNewLayoutCategory @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var mCategory: MNewCategory = MNewCategory()
    private var _binding: LayoutWidgetMNewCategoryBinding? = null
    /**
     * Throws if read while _binding is null, but init sets it, so it is always set after
     * construction.
     */
    private val binding get() = _binding!!

    init {
        _binding = LayoutWidgetMNewCategoryBinding.inflate(LayoutInflater.from(context),this,
        true)
    }

    fun getWidget(): MNewCategory {
        return mCategory
    }

    /**
     * Each call replaces the click listener, so only the latest action runs.
     */
    fun loadWidget(category: MNewCategory, action: () -> Unit) {
        mCategory = category
        binding.tvTitleCategory.text = mCategory.title
        binding.tvTitleCategory.setOnClickListener {
            action()
        }
    }

    /**
     * Selected means dimmed to 0.4 alpha; unselected restores full opacity.
     */
    fun selectedCategory(isSelected: Boolean) {
        if (isSelected)
            binding.tvTitleCategory.alpha = 0.4f
        else
            binding.tvTitleCategory.alpha = 1.0f
    }

}
