/*
 * Builds the home screen: it greets the signed-in affiliate, loads functionality groups, news and
 * notifications through a DashboardViewModel, and hands clicks and LiveData updates to listener
 * objects that each receive this fragment. Observers are tied to viewLifecycleOwner, while news
 * and notification loads rerun on every resume. Once startNewsMovement is called, a main-thread
 * Handler schedules a pager advance after five seconds, and onPause cancels whatever is pending.
 * goToViewId opens an activity by view id and logs failures instead of throwing.
 */
package com.renrotix.cajacusco.modules.home.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.news.binding.NewsBinding
import home.listeners.ErrorMessageObserver
import home.listeners.FunctionalityListObserver
import home.listeners.NewsAdvanceRunner
import home.listeners.NewsClickListener
import home.listeners.NewsDetailHandler
import home.listeners.NewsListObserver
import home.listeners.NoOpNewsHandler
import home.listeners.NotificationClickListener
import home.listeners.NotificationIconObserver
import home.listeners.SignOffObserver
import home.listeners.VisibilityObserver
import news.row.adapter.NewsRecyclerAdapter
import news.row.adapter.NewsRowHolders
import app.dashboard.DashboardViewModel
import com.renrotix.cajacusco.R
import com.renrotix.mmodules.news.data.MNewRepository
import com.renrotix.mmodules.notifications.data.MNotificationRepository
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.core.extensions.mCapitalizeLocale
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.domain.MAffiliate
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment

class CCHomeFragment : RenrotixFragment() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    private var _binding: NewsBinding? = null
    /**
     * Valid only after onCreateView has set _binding; reading it earlier throws
     * NullPointerException.
     */
    val binding: NewsBinding get() = _binding!!
    /**
     * Created lazily by startNewsMovement and kept as a field so onPause can cancel the same
     * queue.
     */
    private var newsHandler: Handler? = null
    /**
     * The factory lambda runs only when the delegate first creates the view model; later accesses
     * reuse that instance and its repositories.
     */
    private val viewModel: DashboardViewModel by viewModels {
        DashboardViewModel(
            MFunctionalityRepository(),
            MNewRepository(),
            MNotificationRepository(),
            MLocalRepository()
        ).createFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cc_home, container, false).also {
            _binding = NewsBinding.bind(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on each resume, news and notifications refresh whenever the screen
        // returns to the foreground, after onViewCreated has attached the observers.
        viewModel.getLoadNewsCoroutine(-1)
        viewModel.getLoadNotification()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //The adapter
        val adapterR = NewsRecyclerAdapter(NewsRowHolders(),
            NewsDetailHandler(this),
            NoOpNewsHandler,
            emptyList()
        )
        // The adapter starts with an empty list, so the pager shows nothing until the news
        // observer supplies items.
        binding.imagePager.setAdapter(adapterR)
        //Fetching info from local info
        val session: MAffiliate? = viewModel.mLocalRepository.session()
        //Setting data
        binding.descriptionView.text = "Hola,\n".plus(session?.name?.mCapitalizeLocale().orEmpty())
        //Load data of dashboard
        viewModel._mIsViewLoading.value = true
        // The loading flag is set before VisibilityObserver attaches, and LiveData delivers its
        // latest value on attach, so the loading state still reaches it.
        viewModel.getLoadGroupFunctionalities()
        //Setup listeners
        binding.titleView.setOnClickListener(NewsClickListener(this))
        binding.imageView.setOnClickListener(NotificationClickListener(this))

        // Bound to viewLifecycleOwner, these observers stop receiving updates once the view is
        // destroyed.
        viewModel.news.observe(viewLifecycleOwner, NewsListObserver(this))
        viewModel.sections.observe(viewLifecycleOwner, FunctionalityListObserver(this))
        viewModel.refresh.observe(viewLifecycleOwner, NotificationIconObserver(this))
        viewModel.mOnMessageError.observe(viewLifecycleOwner, ErrorMessageObserver(this))

        viewModel.mIsViewLoading.observe(viewLifecycleOwner, VisibilityObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, SignOffObserver(this))
    }

    fun goToViewId(viewId: String, bundle: Bundle?) {
        try {
            navigation.goToActivity(requireContext(),
                bundle,
                viewId,
                false)
        } catch (e: Exception) {
            // The exception is swallowed, so the caller gets no sign that navigation failed.
            e.printStackTrace()
            mLog.e(e)
        }
    }

    override fun onPause() {
        super.onPause()
        // The null token clears every pending callback, so auto-advance stays stopped until
        // startNewsMovement is called again.
        newsHandler?.removeCallbacksAndMessages(null)
    }

    // Schedules the next news pager advance on the main thread
    fun startNewsMovement() {
        if (newsHandler == null) newsHandler = Handler(Looper.getMainLooper())
        // Clearing before posting keeps at most one pending advance, so repeated calls restart the
        // timer: calls at 0 ms and 3000 ms give a single advance at 8000 ms.
        newsHandler?.removeCallbacksAndMessages(null)
        newsHandler?.postDelayed(NewsAdvanceRunner(this), 5000L)
    }
}
