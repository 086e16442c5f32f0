/*
 * Shows the intro screen of a functionality, or skips it and opens MTortaLiaSubFunActivity
 * straight away. verifyExtras reads the id, name and init-view flag in onCreate, before
 * onViewCreated uses them. setUpUI then either asks the view model for init data or redirects. The
 * observers hand the loaded MTortaLiaInit to loadData, which fills the image, subtitle,
 * description and indication list. The same observers show loading, errors and sign-off. The next
 * button opens the sub-functionality activity with the id and name.
 */
package com.renrotix.mmodules.tortalia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.renrotix.mmodules.tortalia.data.MTortaLiaIndication
import com.renrotix.mmodules.tortalia.data.MTortaLiaInit
import com.renrotix.mmodules.tortalia.data.MTortaLiaRepository
import com.renrotix.mmodules.tortalia.databinding.FragmentMTortaLiaBinding
import com.renrotix.mmodules.tortalia.ui.adapters.MTortaLiaIndicationAdapter
import com.renrotix.mmodules.tortalia.viewmodel.MTortaLiaViewModel
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.core.extensions.nonNullObserve
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixBaseFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MTortaLiaFragment : RenrotixBaseFragment() {

    /**
     * The repositories are passed in here, so the view model gets them from this fragment rather
     * than building its own.
     */
    private val viewModel: MTortaLiaViewModel by viewModels {
        createFactory(
            MTortaLiaViewModel(
                MFunctionalityRepository(),
                MJsonRepository(),
                MTortaLiaRepository(),
                MLocalRepository()
            )
        )
    }

    // -----------------------------------------------------------------------------------------
    // ViewBinding configuration
    // -----------------------------------------------------------------------------------------
    private var _binding: FragmentMTortaLiaBinding? = null
    /**
     * Valid only from onCreateView onward; reading it while _binding is null throws a
     * NullPointerException.
     */
    private val binding: FragmentMTortaLiaBinding get() = _binding!!

    // -----------------------------------------------------------------------------------------
    // Others
    // -----------------------------------------------------------------------------------------
    private var mFunctionalityId: Long? = null
    private var mFunctionalityName: String = ""
    /**
     * Only 1 keeps this screen and loads its data; any other value, including the -1 default,
     * redirects at once.
     */
    private var mFunctionalityInitView: Long = -1L
    private lateinit var adapter: MRecyclerViewAdapter<MTortaLiaIndication>

    /**
     * setUpUI passes true when redirecting instead of showing this screen, while the button uses
     * the default false. A navigation failure is only logged, so the fragment keeps running.
     */
    private fun goToView(isDestroyView: Boolean = false) {
        try {
            navigation.goToActivity(
                requireContext(),
                bundleOf(
                    "functionality_id_arg" to mFunctionalityId,
                    "functionality_name_arg" to mFunctionalityName
                ),
                MTortaLiaSubFunActivity::class.java,
                isDestroyView
            )
        } catch (ex: Exception) {
            mLog.e(ex.toString())
            ex.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads the name for the title and the init-view flag
        // in setUpUI.
        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMTortaLiaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCustomTitle(mFunctionalityName)

        setUpObservers()

        // The flag lives in the view model, so the request or redirect runs once, not again each
        // time the view is recreated; a new fragment instance (after rotation) runs it again.
        if (viewModel.isReloadView || !::adapter.isInitialized) {
            setUpUI()
            viewModel.isReloadView = false
        }

        setUpEvents()
    }

    /**
     * Each section hides its view when its value is empty, so missing fields leave no blank gaps.
     * The adapter must already exist from setUpUI, because it is updated here.
     */
    private fun loadData(entity: MTortaLiaInit) {
        entity.image.let {
            if (it.isNotEmpty()) {
                MAppImageLoader.load(
                    binding.ivImg,
                    binding.pbImg,
                    it
                )
            } else {
                binding.ivImg.visibility = View.GONE
            }
        }

        entity.subTitle.let {
            if (it.isNotEmpty()) {
                binding.tvSubTitle.text = it
            } else {
                binding.tvSubTitle.visibility = View.GONE
            }
        }

        entity.description.let {
            with(binding.tvDescription) {
                if (it.isNotEmpty()) {
                    text = it
                } else {
                    visibility = View.GONE
                }
            }
        }

        // An empty list hides the RecyclerView instead of showing an empty area.
        if (entity.indications.isNotEmpty()) {
            adapter.update(entity.indications)
        } else {
            binding.rvIndication.visibility = View.GONE
        }
    }

    private fun setUpEvents() {
        binding.btNext.setOnClickListener { goToView() }
    }

    private fun setUpObservers() {
        // Show the initial data once it is loaded.
        viewModel.retrieveDataInit.nonNullObserve(viewLifecycleOwner) { mEntity ->
            mEntity?.let {
                loadData(it)
            }
        }

        // Show error message to user on screen
        viewModel.mOnMessageError.nonNullObserve(viewLifecycleOwner) { message ->
            message?.let {
                // The message is forwarded to the base fragment's error display.
                mShowBaseError(message)
            }
        }

        // View States, loading.
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { isViewLoading ->
            binding.pb.visibility = if (isViewLoading == true) View.VISIBLE else View.GONE
        }

        // Logout.
        viewModel.mLogout.observe(viewLifecycleOwner) { logout ->
            if (logout != null) {
                // Any non-null value triggers sign-off; the value itself is not read.
                mSignOff()
            }
        }
    }

    private fun setUpUI() {
        // The adapter is created before any data request, so loadData always has an adapter to
        // update.
        adapter = MTortaLiaIndicationAdapter().getAdapter()
        binding.rvIndication.adapter = adapter

        // For example, a stored 1L becomes 1 and the data request runs for the id; 0L or -1L skips
        // straight to the next activity.
        if (mFunctionalityInitView.toInt() == 1)
            mFunctionalityId?.let { viewModel.getDataInit(it) }
        else
            goToView(true)
    }

    private fun verifyExtras() {
        mFunctionalityId = mActivityArguments?.getLong("functionality_id_arg")
        mFunctionalityName = mActivityArguments?.getString("functionality_name_arg") ?: ""
        // A missing argument bundle yields -1, which leads to the redirect branch.
        mFunctionalityInitView = mActivityArguments?.getLong("functionality_ini_view_arg") ?: -1L
    }
}
