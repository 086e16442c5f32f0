/*
 * Hosts a ViewPager2 of MNew pages inside a FrameLayout, with neighbouring pages peeking in from
 * the sides, and lets callers step through them in a loop. The pager's selection callback keeps
 * currentPage in step with user swipes, so nextNew advances from whatever page is showing.
 * setAdapter attaches the adapter and must come before setupImages, which only forwards the list
 * to the adapter already set and does nothing when there is none.
 */
package com.renrotix.mmodules.news.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import com.renrotix.mmodules.news.data.MNew
import com.renrotix.mmodules.news.databinding.LayoutMImagePagerViewBinding
import com.renrotix.v4.mcore.ui.extensions.getMPx
import com.renrotix.v4.mcore.ui.recyclerview.MHorizontalMarginItemDecoration
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MImagePagerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var pageAdapter: MRecyclerViewAdapter<MNew>? = null
    private var currentPage: Int = 0

    private var _binding: LayoutMImagePagerViewBinding? = null
    /**
     * Non-null access to _binding, which init assigns before anything else uses it, so reads after
     * construction do not throw.
     */
    private val binding: LayoutMImagePagerViewBinding get() = _binding!!

    init {
        _binding = LayoutMImagePagerViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.vpaNewItems.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Tracking swipes here means nextNew continues from the page the user chose, not
                // from the last programmatic position.
                currentPage = position
            }
        })
        binding.vpaNewItems.offscreenPageLimit = 1

        val pageMargin = 26.getMPx()
        // The translation is -pageOffset * position, so a page one slot to the right (position 1)
        // moves left by the whole pageOffset, and a page halfway off (0.5) moves by half of it.
        val pageOffset = (42.getMPx()) + (pageMargin)

        // Shifts each page so the neighbouring pages peek in from the sides
        val offsetPageTransformer = ViewPager2.PageTransformer { page, position ->
            page.translationX = -pageOffset * position
        }

        binding.vpaNewItems.setPageTransformer(offsetPageTransformer)

        // Horizontal margin between pages
        (42.getMPx()).let {
            val itemDecoration = MHorizontalMarginItemDecoration(it)
            binding.vpaNewItems.addItemDecoration(itemDecoration)
        }
    }

    fun nextNew() {
        currentPage += 1

        val total = binding.vpaNewItems.adapter?.itemCount ?: 0
        // Wraps to the first page: with 3 items, going from page 2 gives 3, which is >= 3, so it
        // becomes 0. With no adapter the total is 0, so every call resets to 0.
        if (currentPage >= total) {
            currentPage = 0
        }

        binding.vpaNewItems.setCurrentItem(currentPage)
    }

    fun setAdapter(pageAdapter: MRecyclerViewAdapter<MNew>) {
        this.pageAdapter = pageAdapter
        // Reset so that nextNew counts from the first page of the new adapter rather than an index
        // left over from the old one.
        currentPage = 0
        binding.vpaNewItems.adapter = this.pageAdapter
    }

    fun setupImages(news: List<MNew>) {
        pageAdapter?.update(news)
    }
}
