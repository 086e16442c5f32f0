/*
 * Shows a refund indication screen, or skips it and opens MRefundActivity straight away. onCreate
 * reads the functionality id, name and init-view flag from the activity arguments before
 * onViewCreated uses them. Observers are registered before setUpUI starts the request, so the init
 * data reaches loadData, which fills the image, texts and list. The view model's loading, error
 * and logout values toggle the progress bar, show an error or sign the user off. The next button
 * and the skip path both forward the same id and name.
 */
package com.renrotix.mmodules.mhealth.refund.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.renrotix.mmodules.mhealth.refund.data.MRefundIndication
import com.renrotix.mmodules.mhealth.refund.data.MRefundInit
import com.renrotix.mmodules.mhealth.refund.databinding.FragmentMRefundIndicationBinding
import com.renrotix.mmodules.mhealth.refund.ui.adapters.MRefundIndicationAdapter
import com.renrotix.mmodules.mhealth.refund.viewmodel.MRefundViewModel
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MRefundIndicationFragment : RenrotixFragment() {

    /**
     * Resolved lazily on first access, which is in setUpObservers; the lambda only supplies the
     * factory used to build the view model.
     */
    private val viewModel: MRefundViewModel by viewModels {
        createFactory(
            MRefundViewModel(
                repositoryJson = MJsonRepository(),
                localRepository = MLocalRepository()
            )
        )
    }
    private var _binding: FragmentMRefundIndicationBinding? = null
    /**
     * Throws if read while _binding is null, so it is only used between onCreateView and the end
     * of the view.
     */
    private val binding get() = _binding!!
    /**
     * Set only in setUpUI; loadData depends on it, and the init data is delivered only after
     * onViewCreated has run setUpUI.
     */
    private lateinit var adapter: MRecyclerViewAdapter<MRefundIndication>
    private var mFunctionalityId: Long? = null
    private var mFunctionalityName: String = ""
    /**
     * -1 marks a missing flag; only 1 shows this screen, and any other value forwards at once.
     */
    private var mFunctionalityInitView: Long = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verifyExtras()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When the fragment instance keeps its binding, the existing views are returned again
        // instead of being inflated anew.
        if(_binding == null) {
            _binding = FragmentMRefundIndicationBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle(mFunctionalityName)
        setUpObservers()
        // Setup and the data request run only while the view model's reload flag is set. Clearing
        // it stops a recreated view from fetching again or redirecting again. A new fragment
        // instance (after rotation) sets up and fetches again.
        if(viewModel.isReloadView || !::adapter.isInitialized) {
            setUpUI()
            viewModel.isReloadView = false
        }
        setUpEvents()
    }

    /**
     * Verifies if the activity launched this fragment contains extra data
     */
    private fun verifyExtras() {
        mFunctionalityId = mActivityArguments?.getLong("functionality_id_arg")
        mFunctionalityName = mActivityArguments?.getString("functionality_name_arg").orEmpty()
        mFunctionalityInitView = mActivityArguments?.getLong("functionality_ini_view_arg") ?: -1L
    }

    /**
     * Setup the UI in the App
     */

    private fun setUpUI() {
        adapter = MRefundIndicationAdapter().getAdapter()
        binding.rvIndication.adapter = adapter
        // Example: 1L gives 1 and requests the init data; 0L or -1L forwards immediately.
        if(mFunctionalityInitView.toInt() == 1) {
            // With a null id no request is made and the screen stays without content.
            mFunctionalityId?.let { viewModel.getDataInit(it) }
        }else{
            // Passes true for isDestroyView, while the next button uses the default false.
            goToView(true)
        }
    }

    /**
     * Setup listeners for the different events in the screen
     */
    private fun setUpEvents() {
        binding.btNext.setOnClickListener {
            goToView()
        }
    }


    /**
     * Setup the init observer for the view
     */
    private fun setUpObservers() {
        // Null emissions are ignored, so the views keep their last content.
        viewModel.getRetrieveDataInit().observe(viewLifecycleOwner) {init ->
            init?.let {
                loadData(init)
            }
        }
        viewModel.mOnMessageError.observe(viewLifecycleOwner) { msg ->
            msg?.let {
                mShowBaseError(msg, binding.nsContainer)
            }
        }
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.pb.visibility = if(isLoading == true) View.VISIBLE else View.GONE
        }
        viewModel.mLogout.observe(viewLifecycleOwner) {
            it?.let {
                mSignOff()
            }
        }
    }

    /**
     * Load data on the views
     * @param entity Corresponds to the data to be loaded
     */
    private fun loadData(entity: MRefundInit) {
        MAppImageLoader.load(binding.ivImg, binding.pbImg, entity.image)
        binding.tvSubTitle.text = entity.subTitle
        binding.tvDescription.text = entity.description
        adapter.update(entity.indications)
    }

    /**
     * Redirects to the main view of the refund functionality
     */
    private fun goToView(isDestroyView: Boolean = false) {
        // Any exception from navigation or requireContext is logged and swallowed, so the current
        // screen stays open.
        try {
            val mNavigation = getNavigation()
            val mContext = requireContext()
            // The id is put as is, so it may be null; the init-view flag is not passed on.
            val mBundle = bundleOf(
                "functionality_id_arg" to mFunctionalityId,
                "functionality_name_arg" to mFunctionalityName
            )
            mNavigation.goToActivity(mContext, mBundle, MRefundActivity::class.java, isDestroyView)
        } catch (e: Exception) {
            mLog.e(e.toString())
            e.printStackTrace()
        }
    }

}
