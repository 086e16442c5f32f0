/*
 * Shows the signed-in user's profile and offers photo editing, logout and the user-plans screen.
 * The view model is built once from a shared affiliate repository, and the layout is inflated by
 * hand into a binding in onCreateView. onViewCreated then connects the view-model and photo-file
 * LiveData to observer classes that receive this fragment. The text comes from two local session
 * entries: the full name from session() and the remaining details from the stored CCAffiliate.
 * bindSessionData runs at start-up and again through onProfileUpdated.
 */
package com.renrotix.cajacusco.modules.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.renrotix.cajacusco.shared.common.data.CCKeyEnum
import com.renrotix.cajacusco.shared.common.data.affiliate.CCAffiliate
import com.renrotix.mmodules.profile.MBasePhotoFileFragment
import com.renrotix.mmodules.profile.MProfileSettingsCallback
import com.renrotix.mmodules.profile.data.model.MProfileRepository
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.ui.extensions.viewLifecycle
import app.data.repositories.AffiliateRepositoryHolder
import h.d.a.b.a.c.affiliate.AffiliateRepository
import com.renrotix.cajacusco.modules.profile.databinding.FragmentCcProfileBinding
import app.profile.listeners.BooleanVisibilityObserver
import app.profile.listeners.EnableAndReloadObserver
import app.profile.listeners.ErrorEnableObserver
import app.profile.listeners.FileNameObserver
import app.profile.listeners.PhotoPickerClickListener
import app.profile.listeners.PhotoUploadObserver
import app.profile.listeners.ProfileErrorObserver
import app.profile.listeners.SettingsClickListener
import app.profile.listeners.SignOffObserver
import app.profile.listeners.ViewVisibilityObserver
import app.profile.viewmodel.ProfileViewModel
import app.profile.viewmodel.logout
import com.renrotix.cajacusco.R
import kotlinx.coroutines.launch

class CCProfileFragment : MBasePhotoFileFragment(), MProfileSettingsCallback {
    /**
     * The factory lambda runs only when viewModel is first read. The instance is then kept in the
     * fragment's ViewModelStore, so later reads reuse it.
     */
    val viewModel: ProfileViewModel by viewModels {
        // The affiliate repository is shared and created on first use
        val affiliateRepository = AffiliateRepositoryHolder.affiliateRepository
            ?: AffiliateRepository().also { AffiliateRepositoryHolder.affiliateRepository = it }
        createFactory(ProfileViewModel(
            affiliateRepository,
            MProfileRepository(), MLocalRepository()
        ))
    }
    /**
     * Assigned in onCreateView and read later by onViewCreated and bindSessionData, so both depend
     * on onCreateView having run first.
     */
    var binding by viewLifecycle<FragmentCcProfileBinding>()

    /**
     * attachToRoot is false because the fragment manager attaches the returned view to container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_cc_profile, container, false).let {
            // A missing view stops the inflation, naming the resource that was not found
            fun <T : View> findRequiredView(id: Int): T = it.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
            // The arguments are positional and must follow the binding constructor's order. The
            // inflated root is passed twice: once cast as the RelativeLayout root, which throws
            // ClassCastException for any other root type, and once between pbPhotoUser and
            // tvCampus. A view added to the layout needs a matching slot here.
            binding =  FragmentCcProfileBinding(it as RelativeLayout,
                findRequiredView(R.id.MTextView2),
                findRequiredView(R.id.MTextView3),
                findRequiredView(R.id.MTextView4),
                findRequiredView(R.id.MTextView5),
                findRequiredView(R.id.MTextView6),
                findRequiredView(R.id.MTextView7),
                findRequiredView(R.id.MTextView8),
                findRequiredView(R.id.MTextView9),
                findRequiredView(R.id.frameLayout),
                findRequiredView(R.id.ivEdit),
                findRequiredView(R.id.ivSettings),
                findRequiredView(R.id.ivUser),
                findRequiredView(R.id.ltToolbar),
                findRequiredView(R.id.pb),
                findRequiredView(R.id.pbPhotoUser),
                it,
                findRequiredView(R.id.tvCampus),
                findRequiredView(R.id.tvDni),
                findRequiredView(R.id.tvEmail),
                findRequiredView(R.id.tvLocation),
                findRequiredView(R.id.tvPhone),
                findRequiredView(R.id.tvPosition),
                findRequiredView(R.id.tvRegion),
                findRequiredView(R.id.tvReport),
                findRequiredView(R.id.tvUserName))
            binding.root
        }

    /**
     * Reached through MProfileSettingsCallback. Two steps run in order: the loading flag is set to
     * true, then logout starts in a coroutine.
     */
    override fun onLogout() {
        val profileViewModel = viewModel
        // The flag is raised before the coroutine starts, so the loading observer already sees
        // true while logout is running.
        profileViewModel._mIsViewLoading.value = true
        // viewModelScope keeps the coroutine running after the view is destroyed and cancels it
        // only when the view model is cleared. mLogout's observer handles what follows.
        profileViewModel.viewModelScope.launch { profileViewModel.logout() }
    }

    override fun onUserPlans() {
        // Any exception is logged and swallowed, including IllegalStateException from
        // requireContext when the fragment is not attached, so the tap does nothing.
        try {
            val wContext = requireContext()
            navigation.goToActivity(wContext, "renrotix.userplans", true)
        } catch (e: Exception) { mLog.e(e) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered again if the view is recreated.
        viewModel.mOnMessageError.observe(viewLifecycleOwner, ProfileErrorObserver(this))
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, ViewVisibilityObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, SignOffObserver(this))
        viewModel.updateSuccessLive.observe(viewLifecycleOwner, EnableAndReloadObserver(this))
        viewModel.errorMessageLive.observe(viewLifecycleOwner, ErrorEnableObserver(this))
        viewModel.viewLoadingLive.observe(viewLifecycleOwner, BooleanVisibilityObserver(this))
        updateFileEncoded.observe(viewLifecycleOwner, FileNameObserver(this))
        updateFileName.observe(viewLifecycleOwner, PhotoUploadObserver(this))
        setCustomTitle("Mi Perfil")
        setHasOptionsMenu(true)
        // If there is no session, the name view keeps its layout text. Otherwise it shows name,
        // lastName and motherLastName joined by single spaces.
        viewModel.localRepository.session()?.also {
            binding.tvUserName.text = it.name.plus(" ").plus(it.lastName).plus(" ").plus(it.motherLastName)
        }
        bindSessionData()
        binding.ivSettings.setOnClickListener(SettingsClickListener(this))
        binding.ivEdit.setOnClickListener(PhotoPickerClickListener(this))
    }

    /**
     * After a photo update: the update stored the affiliate as the server has it now, so the data is
     * shown again from there.
     */
    fun onProfileUpdated() = bindSessionData()

    private fun bindSessionData() {
        // If no CCAffiliate is stored under the Caja Cusco key, no view is updated and the
        // previous values stay on screen.
        viewModel.localRepository.getWLSession(CCKeyEnum.AFFILIATE_KEY_CAJA_CUSCO.key, CCAffiliate::class.java)?.also {
            // The same profile icon serves as both the placeholder and the fallback image, and
            // pbPhotoUser is handed to the loader together with the photo view.
            MAppImageLoader.load(binding.ivUser, binding.pbPhotoUser, it.photo, R.drawable.ic_m_icon_profile, R.drawable.ic_m_icon_profile, true, true)
            binding.tvLocation.text = it.location
            binding.tvDni.text = it.id
            binding.tvPhone.text = it.phone
            binding.tvEmail.text = it.email
            binding.tvCampus.text = it.area
            binding.tvLocation.text = it.location
            binding.tvRegion.text = it.region
            // The boss is shown as first name, one space, then last name, for example "Ana" and
            // "Quispe" give "Ana Quispe".
            binding.tvReport.text = it.nameBoss.plus(" ").plus(it.lastnameBoss)
            binding.tvPosition.text = it.position
        }
    }
}
