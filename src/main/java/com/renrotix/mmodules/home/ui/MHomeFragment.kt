/*
 * Drives a home screen by inflating a view binding, observing LiveData from a view model built
 * over five repositories, and pushing the values into a news pager, a progress circle, text fields
 * and a grid of functionality tiles. Observers and click handlers are set up in onViewCreated, and
 * the loads are started after them. onResume refreshes news and notification status each time the
 * screen returns. A main-looper Handler rotates the news pager every 5 seconds, and its callbacks
 * are cleared on pause and on view destruction. Taps lead either to a web page or to
 * navigation.goToActivity with a bundle of arguments.
 */
package com.renrotix.mmodules.home.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.renrotix.mmodules.home.R
import com.renrotix.mmodules.home.databinding.FragmentMHomeBinding
import com.renrotix.mmodules.home.ui.adapters.MImagePagerAdapter
import com.renrotix.mmodules.home.ui.adapters.SectionAdapter
import com.renrotix.mmodules.home.viewmodel.MHomeViewModel
import com.renrotix.mmodules.mhealthplan.data.MHealthPlanRepository
import com.renrotix.mmodules.news.data.MNewRepository
import com.renrotix.mmodules.notifications.data.MNotificationRepository
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.data.local.MLocalPreferences
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.ui.extensions.mCurrencySymbol
import com.renrotix.v4.mcore.ui.extensions.mOpenWebPage
import com.renrotix.v4.mcore.ui.extensions.mPx
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MHomeFragment : RenrotixFragment() {

    private val preferences: MLocalPreferences =
        MDataInjector.providePreferences() as MLocalPreferences

    private var _binding: FragmentMHomeBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding: FragmentMHomeBinding get() = _binding!!

    /**
     * The factory lambda runs only when the ViewModel is first created, so each new instance gets
     * fresh repositories.
     */
    private val viewModel: MHomeViewModel by viewModels {
        createFactory(
            MHomeViewModel(
                MFunctionalityRepository(),
                MHealthPlanRepository(),
                MNewRepository(),
                MNotificationRepository(),
                MLocalRepository()
            )
        )
    }

    /**
     * Created lazily by startNewsMovement and shared with onPause and onDestroyView, which clear
     * its queue.
     */
    private var newsHandler: Handler? = null

    /**
     * Assigned late in setUpUI, after the observers are registered; the functionalityList observer
     * fires only once the view lifecycle is started, and by then this is set.
     */
    private lateinit var adapterSection: MRecyclerViewAdapter<MFunctionality>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The posted runnable calls this method again, forming a loop that stops only when callbacks
     * are removed; clearing first keeps a single pending tick when newList delivers repeatedly.
     */
    private fun startNewsMovement() {
        if (newsHandler == null) {
            newsHandler = Handler(Looper.getMainLooper())
        }
        // Advance the news pager every 5 seconds
        newsHandler?.removeCallbacksAndMessages(null)
        newsHandler?.postDelayed({
            binding.ivPagerNew.nextNew()
            startNewsMovement()
        }, 5000)

    }

    private fun setUpUI() {

        // Clicking a news item opens the detail view with its idNews under "new_id_arg"; the
        // second, empty callback ignores that event.
        binding.ivPagerNew.setAdapter(MImagePagerAdapter().getAdapter(onNewClicked = {
            goToViewId(
                "renrotix.news.detail",
                bundleOf(Pair("new_id_arg", it.idNews))
            )
        }) {})

        viewModel.retrieveAverageCovered.observe(viewLifecycleOwner) {
            it?.apply {
                // The same value feeds both views, e.g. 75 sets progress 75f and shows "75%".
                binding.pbCircle.progress = it.toFloat()
                binding.tvProgress.text = "$this%"
            }
        }
        viewModel.retrieveAverageQuery.observe(viewLifecycleOwner) {
            it?.apply {
                // The text is the symbol for mCurrencyAnalyzePlan followed by the value as is.
                binding.tvAverageQuery.text = mCurrencySymbol(viewModel.mCurrencyAnalyzePlan) + this
            }
        }
        viewModel.retrieveTotalClinic.observe(viewLifecycleOwner) {
            it?.apply {
                binding.tvTotalClinics.text = "$this"
            }
        }
        viewModel.newList.observe(viewLifecycleOwner) {
            it?.apply {
                binding.ivPagerNew.setupImages(it)
                startNewsMovement()
            }
        }
        viewModel.retrieveStatusNotification.observe(viewLifecycleOwner) {
            it?.apply {
                changeStatusNotification(this)
            }
        }
        // When true, the screen drops the analysis card and shows a 4-column grid under a new
        // title; when false, it loads the analysis plan, so that data is requested only outside
        // that case.
        viewModel.isEcuador.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    binding.ivHeader.setImageResource(R.drawable.ic_m_shape_medium_oval_rectangle)
                    binding.cvAnalyze.visibility = View.GONE
                    binding.rvSections.layoutManager = GridLayoutManager(requireContext(), 4)
                    binding.tvTitleSection.text = "Mi plan de salud"
                    binding.tvTitleSection.setPadding(0, 40.mPx, 0, 0)
                } else {
                    viewModel.getAnalyzePlan()
                }
            }
        }
        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            it?.apply {
                mShowBaseError(this)
            }
        }
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) {
            it?.apply {
                binding.pb.visibility = if (this) View.VISIBLE else View.GONE
            }
        }
        viewModel.functionalityList.observe(viewLifecycleOwner, Observer {
            it?.let {
                filterFunctionality(it)
            }
        })
        viewModel.mLogout.observe(viewLifecycleOwner) {
            it?.apply {
                mSignOff()
            }
        }
        // Each tile tap is routed through goToFunctionality, which picks between a web link and an
        // in-app screen.
        adapterSection = SectionAdapter().getAdapter {
            goToFunctionality(
                it
            )
        }
        binding.rvSections.adapter = adapterSection

        // Both calls start loads whose results reach the observers registered above.
        viewModel.validateLocationEcuador()
        viewModel.retrieveFunctionalities()

        val animation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.anim_m_alpha_scale
        )
        binding.fabChat.startAnimation(animation)
        binding.tvUserName.text = "Hola, ${preferences.session()?.name?.capitalize()}"
    }

    /**
     * A redirection opens functionality.link; otherwise the id, name and ini-view flag go into the
     * bundle, and the id is also converted to Int for the target. Any exception along either path
     * is logged and shown as a "Próximamente" message in rlContainer.
     */
    private fun goToFunctionality(functionality: MFunctionality) {
        try {
            if (functionality.isRedirection) {
                requireContext().mOpenWebPage(
                    functionality.link
                )
            } else {
                navigation.goToActivity(
                    requireContext(),
                    bundleOf(
                        Pair(
                            "functionality_id_arg",
                            functionality.idFunctionality
                        ),
                        Pair(
                            "functionality_name_arg",
                            functionality.name
                        ),
                        Pair(
                            "functionality_ini_view_arg",
                            functionality.hasIniView
                        )
                    ),
                    functionality = functionality.idFunctionality.toInt(),
                    false
                )
            }
        } catch (e: Exception) {
            mLog.e(e.toString())
            mShowBaseError("Próximamente", binding.rlContainer)
        }
    }

    /**
     * Only tiles whose idGroup is 1 are shown; for example, groups [1, 2, 1] give two tiles.
     */
    private fun filterFunctionality(list: List<MFunctionality>) {
        adapterSection.update(list.filter {
            it.idGroup == 1L
        })

    }

    private fun setUpEvents() {
        binding.tvMoreNew.setOnClickListener {
            goToViewId("renrotix.news")
        }
        binding.ivNotification.setOnClickListener {
            goToViewId("renrotix.notification")
        }
        binding.btPlanAnalysis.setOnClickListener {
            goToViewId("renrotix.health.analysis")
        }
    }

    /**
     * Unlike goToFunctionality, a failure here is only logged, and the user sees no message.
     */
    private fun goToViewId(
        idFunctionality:String,
        viewBundle: Bundle? = null
    ) {
        try {
            navigation.goToActivity(
                requireContext(),
                viewBundle,
                view = idFunctionality,
                false
            )
        } catch (e: Exception) {
            mLog.e(e)
        }
    }

    /**
     * Any positive count shows the active icon; zero or a negative count shows the plain one.
     */
    private fun changeStatusNotification(count: Int) {
        if (count > 0) {
            binding.ivNotification.setImageResource(R.drawable.ic_m_icon_home_notification_activate)
        } else {
            binding.ivNotification.setImageResource(R.drawable.ic_m_icon_home_notification)
        }
    }

    /**
     * Re-run on every resume, so returning from another screen refreshes the news list and the
     * notification icon.
     */
    override fun onResume() {
        super.onResume()
        viewModel.retrieveNew()
        viewModel.getStatusNotification()
    }

    /**
     * Halts rotation while the screen is hidden; it restarts when newList delivers again, for
     * example after retrieveNew in onResume.
     */
    override fun onPause() {
        super.onPause()
        newsHandler?.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is nulled, since a pending tick reads binding.ivPagerNew.
        newsHandler?.removeCallbacksAndMessages(null)
        _binding = null
    }

    /**
     * setUpUI runs before setUpEvents, so the adapters and observers exist before any click
     * handler can navigate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
        setUpEvents()
    }

}
