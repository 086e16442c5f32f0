/*
 * Shows one news item and lets the user toggle a like on it. The fragment reads the id from its
 * arguments and registers observers on MNewsViewModel before asking for the detail. The loaded
 * item is rendered into the like counter and a WebView, and it is kept in mNew. Taps send a like
 * for mNew's id. When the server confirms, the like state and count in mNew are flipped locally
 * and redrawn.
 */
package com.renrotix.mmodules.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.renrotix.mmodules.news.data.MNew
import com.renrotix.mmodules.news.data.MNewRepository
import com.renrotix.mmodules.health.common.data.enums.StateLikeEnum
import com.renrotix.mmodules.news.databinding.FragmentMNewDetailBinding
import com.renrotix.mmodules.news.viewmodel.MNewsViewModel
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.ui.extensions.mLoadData
import com.renrotix.v4.mcore.ui.extensions.mSettingsDefault
import com.renrotix.v4.mcore.ui.extensions.mWebViewClient
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.mmodules.news.R

class MNewDetailFragment : RenrotixFragment() {

    private var _binding: FragmentMNewDetailBinding? = null
    private val binding get() = _binding!!

    private val viewModel by viewModels<MNewsViewModel> {
        MNewsViewModel(MNewRepository(), MLocalRepository()).createFactory()
    }

    /**
     * Holds -1 until verifyExtras runs, which must happen before setUpUI requests the detail.
     */
    private var mNewID = -1

    /**
     * Holds a default MNew until the first detail arrives, then the loaded item, which the like
     * handlers read and change.
     */
    private var mNew = MNew()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMNewDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        verifyExtras()
        setUpUI()
        setUpEvents()
    }

    private fun verifyExtras() {
        // getInt returns 0 for a missing key in a present bundle, so -1 results only when there
        // are no arguments at all.
        mNewID = arguments?.getInt("new_id_arg") ?: -1
    }

    private fun setUpUI() {
        setCustomTitle("Noticias")
        viewModel.newDetail.observe(viewLifecycleOwner) { mNewDetail ->
            mNewDetail?.let { loadDataNew(it) }
        }
        // Any non-null value triggers the local toggle in changeStateLike.
        viewModel.sentLikeNew.observe(viewLifecycleOwner) { success ->
            success?.let { changeStateLike() }
        }
        viewModel.mOnMessageError.observe(viewLifecycleOwner) { messageError ->
            messageError?.let { mShowBaseError(message = messageError) }
        }
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let { binding.pb.isVisible = isLoading }
        }
        // Runs after the observers are registered, and again on each new view.
        viewModel.retrieveNewDetail(newId = mNewID)
    }

    private fun loadDataNew(mNew: MNew) {
        // also returns the same object, so mNew becomes the loaded item once its views are filled.
        this.mNew = mNew.also {
            binding.tvLike.text = it.likes.toString()
            binding.tvLike.isVisible = true
            changeIconLike(
                if (it.isLikeAffiliate()) R.drawable.ic_m_heart_like
                else R.drawable.ic_m_heart_dislike
            )
            // Configures the WebView to fit wide content to the screen without zoom buttons, then
            // loads the item's content.
            binding.wvNewDetail.apply {
                mSettingsDefault()
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.displayZoomControls = false
                mWebViewClient(requireContext())
                mLoadData(it.content)
            }
        }
    }

    private fun changeIconLike(@DrawableRes iconLike: Int) {
        binding.let { viewBinding ->
            val drawableLike = AppCompatResources.getDrawable(requireContext(), iconLike)
            // Sets the heart on the start side of the counter and clears the other three sides.
            viewBinding.tvLike.setCompoundDrawablesWithIntrinsicBounds(drawableLike, null, null, null)
        }
    }

    private fun setUpEvents() {
        binding.tvLike.setOnClickListener {
            viewModel.sendLike(mNew.idNews)
        }
    }

    /**
     * Runs only after the server reports success. isLikeAffiliate is read before like is set, so it
     * reflects the state before the toggle. A liked item with 10 likes becomes disliked with 9.
     */
    private fun changeStateLike() = with(mNew) {
        val mIsDisLike = isLikeAffiliate()
        val optionLike = if (mIsDisLike) StateLikeEnum.DISLIKE.value else StateLikeEnum.LIKE.value
        val iconLike = if (mIsDisLike) R.drawable.ic_m_heart_dislike else R.drawable.ic_m_heart_like
        val currentLikes = if (mIsDisLike) {
            likes.minus(1)
        } else {
            likes.plus(1)
        }
        like = optionLike
        likes = currentLikes
        changeIconLike(iconLike)
        // Reads likes after it is set, so the text shows the updated count.
        binding.tvLike.text = likes.toString()
    }

}
