/*
 * Shows a list of sub-functionalities for the functionality whose id and name come from the host
 * activity's arguments, with the name used as the screen title. The view model loads the list, and
 * observers registered in onViewCreated pass it to the RecyclerView adapter; they also show
 * errors, toggle the progress bar and sign the user off. The arguments are read in onCreate,
 * before the view exists. Tapping an item either opens its link in a web page or starts another
 * activity, passing the item's id and name under the same argument keys.
 */
package com.renrotix.mmodules.mhealth.refund.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.renrotix.mmodules.mhealth.refund.databinding.FragmentMRefundBinding
import com.renrotix.mmodules.mhealth.refund.ui.adapters.MRefundFunctionalityAdapter
import com.renrotix.mmodules.mhealth.refund.viewmodel.MRefundViewModel
import com.renrotix.v4.mcore.core.extensions.nonNullObserve
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MRefundFragment : RenrotixFragment() {

    private var _binding: FragmentMRefundBinding? = null
    /**
     * Throws if read while _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * The view model comes from RefundViewModelFactory and is scoped to this fragment.
     */
    private val viewModel: MRefundViewModel by viewModels(factoryProducer = RefundViewModelFactory())

    /*---------------------------------------
        Functionality Data
    ---------------------------------------*/
    private var mFunctionalityId: Long? = null
    /**
     * Stays empty when no name argument is present, which leaves the title blank.
     */
    private var mFunctionalityName: String = ""

    /*---------------------------------------
      Functionality Adapter
    ---------------------------------------*/
    private lateinit var adapter: MRecyclerViewAdapter<MFunctionality>

    /*---------------------------------------
        Lifecycle
    ---------------------------------------*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which uses mFunctionalityName for the title.
        verifyExtras()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses an existing binding, so a recreated view gets the same root.
        if (_binding == null) _binding = FragmentMRefundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle(this.mFunctionalityName)
        setUpObservers()
        // Only the reload path builds the adapter and requests data; clearing the flag afterwards
        // stops later view recreations from fetching again.
        if (viewModel.isReloadView) {
            setUpUI()
            viewModel.isReloadView = false
        } else if (!this::adapter.isInitialized) {
            this.adapter = MRefundFunctionalityAdapter().getAdapter {
                goToFunctionality(it)
            }
            binding.rvSubFunctionality.adapter = adapter
        }
    }

    /*---------------------------------------
        Set Up
    ---------------------------------------*/
    private fun setUpUI() {
        this.adapter = MRefundFunctionalityAdapter().getAdapter {
            goToFunctionality(it)
        }
        binding.rvSubFunctionality.adapter = adapter
        // No request is made when the id argument is absent.
        mFunctionalityId?.let { viewModel.retrieveSubFunctionalityList(it) }
    }

    private fun setUpObservers() {
        viewModel.getFunctionalityList().nonNullObserve(viewLifecycleOwner) {
            this.adapter.update(it)
        }

        viewModel.mOnMessageError.nonNullObserve(viewLifecycleOwner) {
            it?.let { message ->
                mShowBaseError(message, binding.clContainer)
            }
        }

        viewModel.mIsViewLoading.nonNullObserve(viewLifecycleOwner) {
            // Any value other than true, including false, hides the progress bar.
            binding.pb.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        viewModel.mLogout.observe(viewLifecycleOwner) {
            // Any non-null logout value signs the user off.
            it?.let { mSignOff() }
        }
    }

    /*---------------------------------------
          Validations
        ---------------------------------------*/
    private fun verifyExtras() {
        // Bundle.getLong returns 0 for a missing key, so the id is null only when there are no
        // arguments at all.
        this.mFunctionalityId = this.mActivityArguments?.getLong(FUNCTIONALITY_ID_ARG)
        this.mFunctionalityName = mActivityArguments?.getString(FUNCTIONALITY_NAME_ARG).orEmpty()
    }

    /*---------------------------------------
        Lógica
    ---------------------------------------*/
    private fun goToFunctionality(functionality: MFunctionality) {
        try {
            // Redirection items only open their link; other items start an activity and pass the
            // id, narrowed to Int, as an extra argument.
            if (functionality.isRedirection) {
                requireContext().mOpenWebPage(functionality.link)
            } else {
                navigation.goToActivity(
                    requireContext(),
                    bundleOf(
                        FUNCTIONALITY_ID_ARG to functionality.idFunctionality,
                        FUNCTIONALITY_NAME_ARG to functionality.name,
                    ), functionality.idFunctionality.toInt(), false
                )
            }
        } catch (ex: Exception) {
            // Any failure while opening the item is logged and reported with a fixed message
            // instead of crashing.
            mLog.e(ex.toString())
            mShowBaseError("Próximamente", binding.clContainer)
        }
    }


    /*---------------------------------------
            Companion
        ---------------------------------------*/
    companion object {
        /**
         * Used both to read this screen's arguments and to build the child screen's bundle.
         */
        const val FUNCTIONALITY_ID_ARG = "functionality_id_arg"
        const val FUNCTIONALITY_NAME_ARG = "functionality_name_arg"

    }
}
