/*
 * Lists exclusions and opens the tapped one in the detail fragment. onCreate reads the screen name
 * and id from the activity arguments. onViewCreated then registers observers on the view model's
 * list, error, loading and logout data before building the adapter and asking the view model to
 * fetch exclusions. Results come back only through the exclusionsList observer, which pushes them
 * into the adapter. A tap navigates with the entity bundled under the detail fragment's argument
 * key.
 */
package com.renrotix.mmodules.exclusions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

import com.renrotix.mmodules.exclusions.R
import com.renrotix.mmodules.exclusions.data.MExclusion
import com.renrotix.mmodules.exclusions.data.MExclusionsRepository
import com.renrotix.mmodules.exclusions.databinding.FragmentMExclusionsLandingBinding
import com.renrotix.mmodules.exclusions.ui.adapters.MExclusionAdapter
import com.renrotix.mmodules.exclusions.viewmodel.MExclusionsModelFactory
import com.renrotix.mmodules.exclusions.viewmodel.MExclusionsViewModel
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixVMFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

/** Fragmento inicial de exclusiones. **/
class MExclusionsLandingFragment : RenrotixVMFragment<ViewModel>() {
    /** Null Safe View Binding Variable. **/
    private var _binding: FragmentMExclusionsLandingBinding? = null

    /** Null Safe. **/
    private val binding get() = _binding!!

    ////ViewModel Inyection
    /** Instancia al View Model por demanda. **/
    private val viewModel: MExclusionsViewModel by viewModels {
        // The view model is created lazily on first access, in setUpObservers, and the factory
        // receives new repository instances.
        MExclusionsModelFactory(MExclusionsRepository(), MLocalRepository())
    }

    ////Arguments
    /** Identificador de tipo de pantalla. **/
    private var mFunctionalityId: Long? = null

    /** Nombre de tipo de pantalla. **/
    private var mFunctionalityName: String = ""

    //Adapter
    /** Adaptador base para listado de exclusiones. **/
    private lateinit var adapter: MRecyclerViewAdapter<MExclusion>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, so mFunctionalityName is set before setUpUI uses it as the
        // title.
        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMExclusionsLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers come first, but the list observer uses the adapter assigned in setUpUI.
        // LiveData delivers to viewLifecycleOwner only once it is started, which is after setUpUI
        // has run.
        setUpObservers()
        setUpUI()
    }

    /** Establece todos los observers para el view model.**/
    private fun setUpObservers() {
        // Null lists are ignored; a non-null list replaces the adapter's content.
        viewModel.exclusionsList.observe(viewLifecycleOwner) { list ->
            list?.run {
                adapter.update(this)
            }
        }

        viewModel.mOnMessageError.observe(viewLifecycleOwner) { msg ->
            msg?.run {
                mShowBaseError(this, binding.clContainer)
            }
        }

        // A null value counts as not loading, so the progress bar stays hidden.
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { value ->
            binding.pb.isVisible = value == true
        }

        // mSignOff runs for any non-null value; only null is filtered out.
        viewModel.mLogout.observe(viewLifecycleOwner) { isLogOut ->
            isLogOut?.run { mSignOff() }
        }
    }

    // region Events

    private fun goToDetailView(entity: MExclusion) {
        // Navigation exceptions are caught and only printed, so a failed tap leaves the user on
        // the list.
        try {
            getNavigation().goToView(
                navController = findNavController(),
                actionId = R.id.action_MExclusionsLandingFragment_to_MExclusionDetailFragment2,
                bundle = bundleOf(
                    //Clave pública para envío de datos, debe ser igual en el bundle recibido en el
                    //fragmento que se llama
                    "exclusion_arg" to entity
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // endregion Events

    // region Setup
    private fun setUpUI() {
        setCustomTitle(title = mFunctionalityName)

        // Each row tap hands its MExclusion to goToDetailView.
        adapter = MExclusionAdapter().getAdapter { params: MExclusion ->
            goToDetailView(params)
        }

        binding.rvExclusion.adapter = adapter
        // The fetch starts after the adapter is attached, and its results arrive through the
        // exclusionsList observer.
        viewModel.retrieveExclusions()
    }

    private fun verifyExtras() {
        // The id stays null only when mActivityArguments is null. The name falls back to
        // "Exclusiones" when the arguments or the key are missing.
        mFunctionalityId = mActivityArguments?.getLong("functionality_id_arg")
        mFunctionalityName = mActivityArguments?.getString("functionality_name_arg") ?: "Exclusiones"
    }
    // endregion Setup
}
