/*
 * Shows a month calendar with three tabs (birthdays, anniversaries and trajectories) and lists the
 * events for the day the user picks. The view tree and its binding are built by hand once and
 * reused, so the tabs, calendar styling and adapters survive the view being recreated. LiveData
 * observer classes are registered on each new view and are given this fragment. Calendar callbacks
 * arrive through MCalendarViewListener: a day tap filters the view model's cached lists into the
 * adapters, and a month change reloads data. Both callbacks branch on viewModel.requestCount
 * rather than on the selected tab index.
 */
package com.renrotix.cajacusco.modules.greeting.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingAnniversary
import com.renrotix.cajacusco.shared.common.data.greeting.CCGreetingEvent
import com.renrotix.v4.mcore.core.extensions.MDate
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.core.extensions.mCalendarTimeZoneUTC
import com.renrotix.v4.mcore.core.extensions.mMonthOfDate
import com.renrotix.v4.mcore.core.extensions.mToDate
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.ui.components.calendar.MCalendarViewListener
import com.renrotix.v4.mcore.ui.components.calendar.model.Day
import com.renrotix.v4.mcore.ui.extensions.mColor
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import app.calendar.binding.CalendarBinding
import app.calendar.binding.PanelBinding
import app.calendar.binding.SectionBinding
import app.calendar.binding.TrajectoryContainer
import app.greeting.GreetingViewModel
import app.greeting.fetchAnniversaries
import app.greeting.fetchTrajectories
import app.greeting.landing.GreetingAnniversaryObserver
import app.greeting.landing.GreetingBirthdayObserver
import app.greeting.landing.GreetingErrorObserver
import app.greeting.landing.GreetingSignOffObserver
import app.greeting.landing.GreetingTabListener
import app.greeting.landing.GreetingTrajectoryObserver
import app.greeting.landing.GreetingVisibilityObserver
import app.greeting.list.AnniversaryAdapter
import app.greeting.list.AnniversaryViewHolderFactory
import app.greeting.list.BirthdayAdapter
import app.greeting.list.BirthdayViewHolderFactory
import app.greeting.list.TrajectoryAdapter
import app.greeting.list.TrajectoryViewHolderFactory
import app.data.repositories.GreetingRepositoryHolder
import app.greeting2.GreetingRepository
import androidx.navigation.fragment.findNavController
import unnamed.GreetingCardSelectAction
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The calendar sends selectedDay and changeMonth here only after onViewCreated registers this
 * fragment with setListener.
 */
class CCGreetingLandingFragment : RenrotixFragment(), MCalendarViewListener {
    companion object {
        const val INITIAL_STATE = 0

        /**
         * Any exception thrown during navigation is printed and logged, not rethrown. A failed
         * navigation therefore leaves the user on this screen.
         */
        fun navigateToView(fragment: CCGreetingLandingFragment, destinationId: Int, bundle: Bundle?) {
            try {
                fragment.navigation.goToView(fragment.findNavController(), destinationId, bundle)
            } catch (e: Exception) {
                e.printStackTrace()
                fragment.mLog.e("$e")
            }
        }
    }

    fun navigateToView(destinationId: Int, bundle: Bundle?) = navigateToView(this, destinationId, bundle)

    /**
     * The factory block runs only when the view model is not already stored for this fragment. It
     * reuses the GreetingRepository held in GreetingRepositoryHolder, or creates one and stores it
     * there so later screens share the same instance.
     */
    val viewModel by viewModels<GreetingViewModel> {
        val repository = GreetingRepositoryHolder.greetingRepository
            ?: GreetingRepository().also { GreetingRepositoryHolder.greetingRepository = it }
        createFactory(
            GreetingViewModel(repository, MLocalRepository())
        )
    }

    // <editor-fold defaultstate="collapsed" desc="Binding globals for the layout">
    lateinit var binding: CalendarBinding
    /**
     * These three include bindings and adapterTrajectory are public, so code that holds this
     * fragment can reach them.
     */
    lateinit var layoutContainerBirthday: PanelBinding
    lateinit var layoutContainerAnniversary: SectionBinding
    lateinit var layoutContainerTrajectory: TrajectoryContainer
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="For recycler globals variables objects">
    private lateinit var adapter: MRecyclerViewAdapter<CCGreetingEvent>
    private lateinit var adapterAnniversary: MRecyclerViewAdapter<CCGreetingAnniversary>
    lateinit var adapterTrajectory: MRecyclerViewAdapter<CCGreetingEvent>
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Functionality name">
    private var functionalityName: String = ""
    // </editor-fold>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityArguments?.getLong("functionality_id_arg")
        // The name is read in onCreate, before any view exists, and is applied as the title in
        // onViewCreated.
        functionalityName = mActivityArguments?.getString("functionality_name_arg") ?: ""
    }

    // A missing view fails with its resource name, as view binding does
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is built only on the first call. Later calls return the same root view, so
        // scroll position, tabs and adapters carry over while this fragment instance lives.
        if (!::binding.isInitialized) {
            val view = inflater.inflate(R.layout.fragment_cc_greeting_landing, container, false)
            // The views are passed by position, so this order must match the order of
            // CalendarBinding's constructor parameters.
            binding = CalendarBinding(
                view as RelativeLayout,
                view.findRequiredView(R.id.calendarBarView),
                view.findRequiredView(R.id.calendarView),
                view.findRequiredView(R.id.cvCalendar),
                view.findRequiredView(R.id.cvDate),
                view.findRequiredView<View>(R.id.includeAnniversaryContainer).run {
                    // Each include is searched from its own root. That lets the same ids
                    // (tvDateSelected, view1, view2) resolve to a separate view in each of the
                    // three containers.
                    SectionBinding(
                        this as ConstraintLayout,
                        findRequiredView(R.id.rvAnniversary),
                        findRequiredView(R.id.tvDateSelected),
                        findRequiredView(R.id.view1),
                        findRequiredView(R.id.view2)
                    )
                },
                view.findRequiredView<View>(R.id.includeBirthdayContainer).run {
                    PanelBinding(
                        this as ConstraintLayout,
                        findRequiredView(R.id.rvBirthdays),
                        findRequiredView(R.id.tvDateSelected),
                        findRequiredView(R.id.view1),
                        findRequiredView(R.id.view2)
                    )
                },
                view.findRequiredView<View>(R.id.includeTrajectoryContainer).run {
                    TrajectoryContainer(
                        rootLayout = this as ConstraintLayout,
                        recyclerView = findRequiredView(R.id.rvTrajectory),
                        titleView = findRequiredView(R.id.tvDateSelected),
                        header = findRequiredView(R.id.view1),
                        footer = findRequiredView(R.id.view2)
                    )
                },
                view.findRequiredView(R.id.pb),
                view.findRequiredView(R.id.tlTitles),
                view.findRequiredView(R.id.tvMonth),
                view.findRequiredView(R.id.tvYear),
                view.findRequiredView(R.id.view)
            )
            layoutContainerBirthday = binding.includeBirthdayContainer
            layoutContainerAnniversary = binding.includeAnniversaryContainer
            layoutContainerTrajectory = binding.includeTrajectoryContainer
            return binding.rootLayout
        }
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle(functionalityName)

        // Observers are registered on every onViewCreated with viewLifecycleOwner. The previous
        // view's observers are dropped when its lifecycle is destroyed, so they do not pile up.
        viewModel.birthdayLive.observe(viewLifecycleOwner,
            GreetingBirthdayObserver(this)
        )
        viewModel.anniversaryLive.observe(viewLifecycleOwner,
            GreetingAnniversaryObserver(this)
        )
        viewModel.trajectoryLive.observe(viewLifecycleOwner,
            GreetingTrajectoryObserver(this)
        )
        viewModel.mOnMessageError.observe(viewLifecycleOwner,
            GreetingErrorObserver(this)
        )
        viewModel.mIsViewLoading.observe(viewLifecycleOwner,
            GreetingVisibilityObserver(this)
        )
        viewModel.mLogout.observe(viewLifecycleOwner,
            GreetingSignOffObserver(this)
        )

        // Tabs, calendar styling, adapters and the birthday request run once per inflated view.
        // The view model's events don't replay, so a new view starts again on the birthdays tab.
        if (!::adapter.isInitialized) {
            // The tab order fixes the indices 0, 1 and 2. Those are the same values that
            // selectedDay and refreshData branch on through requestCount.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Cumpleaños"))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Aniversarios"))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Trayectorias"))

            binding.calendarBarView.setUpCalendar(binding.calendarView)
            binding.calendarView.run {
                setBackgroundDefault(R.drawable.ic_cc_oval_redff)
                setBackgroundSelected(R.drawable.ic_cc_oval_blue00)
                setTextColorNameWeek(requireContext().mColor(R.color.CCColorGrey50))
                setTypefaceNameWeek(Typeface.BOLD)
                setTextColorSelected(requireContext().mColor(android.R.color.white))
                setTextColorUnSelected(requireContext().mColor(R.color.CCColorGrey50))
                setTitleWeek("DOM", "LUN", "MAR", "MIÉ", "JUE", "VIE", "SÁB")
                setTypeValidation(1)
                setUp()
                setListener(this@CCGreetingLandingFragment)
            }

            adapter = BirthdayAdapter(BirthdayViewHolderFactory(),
                GreetingCardSelectAction(0, this), listOf())
            layoutContainerBirthday.recyclerView.adapter = adapter
            adapterAnniversary = AnniversaryAdapter(AnniversaryViewHolderFactory(), listOf())
            layoutContainerAnniversary.recyclerView.adapter = adapterAnniversary
            adapterTrajectory = TrajectoryAdapter(TrajectoryViewHolderFactory(),
                GreetingCardSelectAction(1, this), listOf())
            layoutContainerTrajectory.recyclerView.adapter = adapterTrajectory

            // The current month comes from a UTC calendar, and Calendar.MONTH is zero-based. For
            // March, month is 2, the title is built from 2, and trajectoryPage becomes 3.
            mCalendarTimeZoneUTC().run {
                val month = get(Calendar.MONTH)
                val year = get(Calendar.YEAR)
                binding.subtitleView.text = "$year"
                binding.titleView.text = month.mMonthOfDate()
                // The page is seeded only on the first load, so a recreated view keeps whatever
                // page the view model already holds.
                if (viewModel.firstLoad) viewModel.trajectoryPage = month + 1
            }

            viewModel.selectedTab = 0
            // The plus-one turns the calendar's month into the same one-based form as
            // trajectoryPage. firstLoad is cleared only after this request is issued.
            viewModel.loadBirthdays(binding.calendarView.currentMonth() + 1)
            viewModel.firstLoad = false

            // The tab listener is added once per inflated view, together with the tabs.
            binding.tabLayout.addOnTabSelectedListener(GreetingTabListener(this))
        }
    }

    override fun selectedDay(day: Day) {
        // Only the values 0 and 1 fill a list. Any other value changes nothing on a day tap.
        when (viewModel.requestCount) {
            0 -> {
                layoutContainerBirthday.titleView.text = ("Cumpleaños: " + day.calendar?.get(Calendar.DAY_OF_MONTH) + " " + day.calendar?.get(Calendar.MONTH)?.mMonthOfDate())
                // The list is cleared before the hasEvent check, so tapping an empty day shows an
                // empty list rather than the previous day's birthdays.
                adapter.reset()
                if (!day.hasEvent) return
                val events = arrayListOf<CCGreetingEvent>()
                viewModel.birthdays.forEach { birthday ->
                    try {
                        // A birthdate that cannot be parsed skips only that entry. return@forEach
                        // moves on to the next birthday.
                        val date = birthday.birthdate.mToDate(MDate.yyyyMMDD.value) ?: return@forEach
                        // The parsed date is read in the device's default time zone, not in the
                        // UTC used for the header.
                        val calendar = Calendar.getInstance().apply { time = date }
                        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                        // Only day and month are compared, never the year. A birthdate of
                        // 1990-05-14 matches May 14 in whatever year is shown. Both sides use
                        // zero-based Calendar.MONTH, so the values line up.
                        if (dayOfMonth == day.calendar?.get(Calendar.DAY_OF_MONTH)) {
                            val monthOfYear = calendar.get(Calendar.MONTH)
                            if (monthOfYear == day.calendar?.get(Calendar.MONTH))
                                events.add(birthday)
                        }

                    } catch (e: Exception) {
                        // A failure on one entry is printed and that entry is left out, so the
                        // rest of the list is still shown.
                        e.printStackTrace()
                    }
                }
                // The list passed to the adapter is a read-only copy of the accumulated matches.
                adapter.update(events.toList())
            }
            1 -> {
                layoutContainerAnniversary.titleView.text = ("Aniversarios: " + day.calendar?.get(Calendar.DAY_OF_MONTH) + " " + day.calendar?.get(Calendar.MONTH)?.mMonthOfDate())
                // Here the reset also runs before the event check, so a day without anniversaries
                // clears the list. The matching rules below are the same as for birthdays, applied
                // to dateOpening.
                adapterAnniversary.reset()
                if (day.hasEvent) {
                    val anniversaries = arrayListOf<CCGreetingAnniversary>()
                    viewModel.anniversaries.forEach { anniversary ->
                        try {
                            // As with birthdays, an unparsable opening date drops only that
                            // anniversary.
                            val date = anniversary.dateOpening.mToDate(MDate.yyyyMMDD.value) ?: return@forEach
                            val calendar = Calendar.getInstance().apply { time = date }
                            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                            if (dayOfMonth == day.calendar?.get(Calendar.DAY_OF_MONTH)) {
                                val monthOfYear = calendar.get(Calendar.MONTH)
                                if (monthOfYear == day.calendar?.get(Calendar.MONTH))
                                    anniversaries.add(anniversary)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    adapterAnniversary.update(anniversaries.toList())
                }
            }
        }
    }

    /**
     * The month argument is ignored. refreshData reads the month from calendarView instead.
     */
    override fun changeMonth(month: Int) {
        refreshData()
    }

    /**
     * Branch 0 passes the one-based month to loadBirthdays. Branches 1 and 2 first set the view
     * model's loading flag and then start the suspend fetch in viewModelScope. That coroutine
     * outlives this fragment's view and ends when the view model is cleared.
     */
    fun refreshData() = when (viewModel.requestCount) {
        0 -> viewModel.loadBirthdays(binding.calendarView.currentMonth() + 1)
        1 -> {
            val month = binding.calendarView.currentMonth() + 1
            viewModel._mIsViewLoading.value = true
            viewModel.viewModelScope.launch {
                viewModel.fetchAnniversaries(month)
            }
        }
        // fetchTrajectories takes no month. It relies on state already held by the view model,
        // such as the trajectoryPage seeded in onViewCreated.
        2 -> {
            viewModel._mIsViewLoading.value = true
            viewModel.viewModelScope.launch {
                viewModel.fetchTrajectories()
            }
        }
        else -> Unit
    }
}
