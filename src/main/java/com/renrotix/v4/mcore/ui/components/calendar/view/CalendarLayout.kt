/*
 * A custom view that builds a monthly calendar grid inside an inflated layout, with a weekday
 * header row and day cells that can be selected and marked as having events. On creation it takes
 * the current month and turns it into a list of Day items, starting with blank placeholder cells,
 * then lays them out in rows of seven DayLayout views. Month navigation, the event list and the
 * selected day (mDay) are all shared state: each change rebuilds the list, flags events in it and
 * redraws every cell. Style setters only store values, so they take effect on the next rebuild,
 * for example through setUp().
 */
package com.renrotix.v4.mcore.ui.components.calendar.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.renrotix.v4.mcore.core.extensions.mFormat
import com.renrotix.v4.mcore.ui.components.calendar.MCalendarViewListener
import com.renrotix.v4.mcore.ui.components.calendar.model.Day
import com.renrotix.v4.mcore.ui.databinding.LayoutCalendarBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CalendarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
{
    /**
     * Values for setTypeValidation, read by getEvent: the first matches day, month and year, the
     * second matches day and month only.
     */
    companion object
    {
        const val VALIDATEYYYMMDD = 0
        const val VALIDATEMMDD = 1
    }

    /**
     * Set once in init and read through binding, which throws if this is still null.
     */
    private var _binding: LayoutCalendarBinding? = null
    private val binding get() = _binding!!

    /**
     * The month being shown. Its day-of-month and time of day carry over into the calendars that
     * getDays builds.
     */
    private var mCalendar: Calendar
    private var mCalendarPikerListener: MCalendarViewListener? = null
    private var mLisWeekday = mutableListOf("D", "L", "M", "M", "J", "V", "S")
    private var mListDay: MutableList<Day> = mutableListOf()
    private var mListEvents: MutableList<Day> = mutableListOf()
    /**
     * The selected day. getDays fills it with today when it is null and today falls in the month
     * being built.
     */
    private var mDay: Day? = null
    private var mBackgroundDefault: Int? = null
    private var mBackgroundSelected: Int? = null
    private var mBackgroundUnSelected: Int? = null
    private var mColorTextNameWeek: Int? = null
    private var mColorTextSelected: Int? = null
    private var mColorTextUnSelected: Int? = null
    private var mTypefaceNameWeek: Int? = null

    /**
     * Number of cells in each grid row. loadItems uses it both as the row width and as the divisor
     * that splits the list into rows.
     */
    private val mNumberRows = 7
    private var mValidationDate = VALIDATEYYYMMDD

    init
    {
        // Attaches the inflated layout to this FrameLayout, so the binding and its containers
        // exist before any method below uses them.
        _binding = LayoutCalendarBinding.inflate(LayoutInflater.from(context), this, true)

        mCalendar = getcalendar()
        mListDay = getDays(mCalendar.time)
        // mListEvents is still empty here, so this pass leaves the hasEvent flags as they are.
        updateListDayEvents(mListDay).also {
            loadItems(it)
        }
        loadWeekdays(mLisWeekday)
    }

    /**
     * Returns a new Calendar on the given date, moved to day 1 of its month and keeping the time
     * of day.
     */
    private fun firstDayOfMonth(date: Date): Calendar
    {
        return with(getcalendar()) {
            time = date
            set(Calendar.DAY_OF_MONTH, 1)
            this
        }
    }

    /**
     * Builds one month's cells: (DAY_OF_WEEK of day 1) − 1 leading placeholders with dia −1, then
     * one Day per date. For example, a month starting on Wednesday (4) gets 3 placeholders. This
     * puts Calendar.SUNDAY in the first column.
     */
    private fun getDays(date: Date): MutableList<Day>
    {
        val calendar = getcalendar().also {
            it.time = date
        }
        val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val firstDay = firstDayOfMonth(date).get(Calendar.DAY_OF_WEEK)
        val list: MutableList<Day> = mutableListOf()
        for (i in 1 until firstDay)
        {
            // Placeholders all share the same calendar instance and use false flags, so they never
            // match a selection by dia.
            list.add(Day(-1, false, false, calendar))
        }
        for (i in 1..lastDay)
        {
            val day = listDate(i, date)
            mDay.also {
                if (it != null)
                {
                    // Calendar.compareTo compares exact milliseconds, so the selected day matches
                    // only if its time of day is the same as the built date's.
                    val isSelectedDay = it.calendar?.compareTo(day) == 0
                    if (isSelectedDay)
                    {
                        val item = Day(i, true, true, day)
                        list.add(item)
                    }
                    else
                    {
                        val item = Day(i, true, false, day)
                        list.add(item)
                    }
                }
                else
                {
                    // With no selection yet, today's date becomes mDay as a side effect, so this
                    // branch marks at most one day per build.
                    val dateTimeCurrent = getcalendar()
                    if (day.get(Calendar.DAY_OF_MONTH) == dateTimeCurrent.get(Calendar.DAY_OF_MONTH) &&
                        day.get(Calendar.MONTH) == dateTimeCurrent.get(Calendar.MONTH) &&
                        day.get(Calendar.YEAR) == dateTimeCurrent.get(Calendar.YEAR))
                    {
                        mDay = Day(day.get(Calendar.DAY_OF_MONTH), true, true, day)
                        list.add(mDay!!)
                    }
                    else
                    {
                        val item = Day(day.get(Calendar.DAY_OF_MONTH), true, false, day)
                        list.add(item)
                    }
                }
            }

        }
        return list
    }

    /**
     * Returns true if any stored event falls on the same date. The year is ignored under
     * VALIDATEMMDD. A null calendar gives false, and an event with a null calendar never matches.
     */
    private fun getEvent(calendarCurrentDay: Calendar?): Boolean
    {
        return if (calendarCurrentDay != null)
        {
            mListEvents.any {
                // VALIDATEMMDD ignores the year
                if (mValidationDate == VALIDATEMMDD)
                    calendarCurrentDay.get(Calendar.DAY_OF_MONTH) == it.calendar?.get(Calendar.DAY_OF_MONTH) &&
                            calendarCurrentDay.get(Calendar.MONTH) == it.calendar?.get(Calendar.MONTH)
                else
                    calendarCurrentDay.get(Calendar.DAY_OF_MONTH) == it.calendar?.get(Calendar.DAY_OF_MONTH) &&
                            calendarCurrentDay.get(Calendar.MONTH) == it.calendar?.get(Calendar.MONTH) &&
                            calendarCurrentDay.get(Calendar.YEAR) == it.calendar?.get(Calendar.YEAR)
            }
        }
        else false
    }

    private fun getcalendar(): Calendar
    {
        return Calendar.getInstance()
    }

    /**
     * Copies the reference date and sets its day-of-month, keeping year, month and time of day.
     */
    private fun listDate(day: Int, today: Date): Calendar
    {
        val calendar = getcalendar().also {
            it.time = today
        }
        calendar.set(Calendar.DAY_OF_MONTH, day)
        return calendar
    }

    /**
     * Splits the list into full rows of seven plus a last partial row padded with empty views. For
     * example, 3 placeholders plus 31 days gives 34 cells: 4 full rows (28) and a last row of 6
     * cells plus 1 spacer.
     */
    private fun loadItems(data: MutableList<Day>)
    {
        // Clears the old cells first, because every rebuild adds a full new set of rows.
        binding.lyContentDay.removeAllViews()
        val numberRows = data.size / mNumberRows
        val residualRows = data.size % mNumberRows
        val params = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            weight = 1F
        }
        // Spacers fill the row height and take the same weight as day cells, so the last row's
        // cells stay aligned with the columns above.
        val paramsDay = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply {
            weight = 1F
        }
        // A single running index across all rows walks the list in order.
        var index = 0
        repeat(numberRows)
        {
            val item = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                repeat(mNumberRows)
                {
                    val dayLayout = DayLayout(context).apply {
                        layoutParams = params
                        // Style values are applied only when they have been set, so the DayLayout
                        // defaults stay otherwise.
                        mBackgroundDefault?.let { setBackgroundDefault(it) }
                        mBackgroundSelected?.let { setBackgroundSelected(it) }
                        mBackgroundUnSelected?.let { setBackgroundUnSelected(it) }
                        mColorTextSelected?.let { setTextColorSelected(it) }
                        mColorTextUnSelected?.let { setTextColorUnSelected(it) }
                        // Each cell gets the selection callback, so a tap on any cell runs through
                        // the shared logic in loadSelectedDay.
                        loadData(data[index], loadSelectedDay())
                    }
                    addView(dayLayout)
                    index++
                }
            }
            binding.lyContentDay.addView(item)
        }
        // When residualRows is 0, this is 7, but it is used only inside the residualRows > 0
        // branch.
        val numberEmpty = mNumberRows - residualRows
        if (residualRows > 0)
        {
            val item = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                if (residualRows > 0)
                {
                    repeat(residualRows)
                    {
                        val dayLayout = DayLayout(context).apply {
                            layoutParams = params
                            mBackgroundDefault?.let { setBackgroundDefault(it) }
                            mBackgroundSelected?.let { setBackgroundSelected(it) }
                            mBackgroundUnSelected?.let { setBackgroundUnSelected(it) }
                            mColorTextSelected?.let { setTextColorSelected(it) }
                            mColorTextUnSelected?.let { setTextColorUnSelected(it) }
                            loadData(data[index], loadSelectedDay())
                        }
                        addView(dayLayout)
                        index++
                    }
                }
                if (numberEmpty > 0)
                {
                    repeat(numberEmpty)
                    {
                        val layout = View(context).apply {
                            layoutParams = paramsDay
                        }
                        addView(layout)
                    }
                }
            }
            binding.lyContentDay.addView(item)
        }
    }

    /**
     * Rebuilds the header with one WeekDayLayout per label. Only indexes 0 to 6 are used, so any
     * extra labels are dropped.
     */
    private fun loadWeekdays(lisWeekday: List<String>)
    {
        binding.lyWeekdays.removeAllViews()
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            weight = 1F
        }
        lisWeekday.forEachIndexed { index, element ->
            if (index in 0..6)
            {
                val item = WeekDayLayout(context).apply {
                    layoutParams = params
                    loadData(element)
                    mColorTextNameWeek?.let { setTextColor(it) }
                    mTypefaceNameWeek?.let { setTypeface(it) }
                }
                binding.lyWeekdays.addView(item)
            }
        }
    }

    /**
     * Updates the given list in place and returns that same list. With no events, it skips the
     * pass and the cells keep the hasEvent values they already have.
     */
    private fun updateListDayEvents(data: MutableList<Day>): MutableList<Day>
    {
        if (mListEvents.isNotEmpty())
        {
            data.forEachIndexed { index, day ->
                data[index].hasEvent = getEvent(day.calendar)
            }
        }
        return data
    }

    /**
     * Steps back one month, sends the "MMMM : yyy" label to the caller, then notifies the listener
     * with the zero-based month.
     */
    fun backMonth(updateHeader: (String) -> Unit)
    {
        backMonthCalendar()
        updateHeader(toSimpleString(mCalendar.time).capitalize())
        mCalendarPikerListener?.changeMonth(currentMonth())
    }

    /**
     * Calendar.add clamps the day, for example 31 March to 28 or 29 February. mDay is kept, so its
     * exact time decides whether any day in the new month shows as selected.
     */
    fun backMonthCalendar()
    {
        mCalendar.add(Calendar.MONTH, -1)
        mCalendar.time.also { date ->
            mListDay = getDays(date)
            updateListDayEvents(mListDay).also {
                loadItems(it)
            }
        }
    }

    /**
     * Same as backMonth, but the caller gets year and month as separate labels.
     */
    fun backMonthFormat(updateHeader: (String, String) -> Unit)
    {
        backMonthCalendar()
        updateHeader(
            toSimpleYearString(mCalendar.time).capitalize(),
            toSimpleMonthString(mCalendar.time).capitalize(),
        )
        mCalendarPikerListener?.changeMonth(currentMonth())
    }

    /**
     * Zero-based, as in Calendar.MONTH: January is 0.
     */
    fun currentMonth(): Int
    {
        return mCalendar.get(Calendar.MONTH)
    }

    fun currentMonthLabel(): String
    {
        return toSimpleString(mCalendar.time).capitalize()
    }

    fun currentMonthFormatLabel(): String
    {
        return toSimpleMonthString(mCalendar.time).capitalize()
    }

    fun currentYear(): Int
    {
        return mCalendar.get(Calendar.YEAR)
    }

    fun currentYearFormatLabel(): String
    {
        return toSimpleYearString(mCalendar.time).capitalize()
    }

    val itemDefault: Day? get()
    {
        return mDay
    }

    /**
     * Returns the callback given to each cell. A day different from mDay becomes the selection,
     * the listener hears about it, and every DayLayout in every row is marked selected only if its
     * dia equals the chosen day's dia.
     */
    fun loadSelectedDay(): ((day: Day) -> Unit) = { day ->
        if (mDay != day)
        {
            mDay = day
            mCalendarPikerListener?.selectedDay(day)
            binding.lyContentDay.childCount.also { childCount ->
                repeat(childCount) { i ->
                    val child: View = binding.lyContentDay.getChildAt(i)
                    if (child is LinearLayout)
                        child.also { layout ->
                            val countChild = layout.childCount
                            repeat(countChild) {
                                val childLayout: View = layout.getChildAt(it)
                                if (childLayout is DayLayout)
                                    childLayout.setSelectedDay(childLayout.getItemDay().dia == day.dia)
                            }
                        }
                }
            }
        }
    }

    /**
     * Forward counterpart of backMonth, with the same order: rebuild, header label, then listener.
     */
    fun nextMonth(updateHeader: (String) -> Unit)
    {
        nextMonthCalendar()
        updateHeader(toSimpleString(mCalendar.time).capitalize())
        mCalendarPikerListener?.changeMonth(currentMonth())
    }

    /**
     * Adds one month, with the same day clamping and carried-over selection as backMonthCalendar.
     */
    fun nextMonthCalendar()
    {
        mCalendar.add(Calendar.MONTH, 1)
        mCalendar.time.also { date ->
            mListDay = getDays(date)
            updateListDayEvents(mListDay).also {
                loadItems(it)
            }
        }
    }

    /**
     * Forward counterpart of backMonthFormat.
     */
    fun nextMonthFormat(updateHeader: (String, String) -> Unit)
    {
        nextMonthCalendar()
        updateHeader(
            toSimpleYearString(mCalendar.time).capitalize(),
            toSimpleMonthString(mCalendar.time).capitalize(),
        )
        mCalendarPikerListener?.changeMonth(currentMonth())
    }

    fun setBackgroundDefault(intDrawable: Int)
    {
        mBackgroundDefault = intDrawable
    }

    fun setBackgroundSelected(intDrawable: Int)
    {
        mBackgroundSelected = intDrawable
    }

    fun setBackgroundUnSelected(intDrawable: Int)
    {
        mBackgroundUnSelected = intDrawable
    }

    /**
     * Clears the selection so the rebuild can pick today again, and stores the list as given.
     * mListEvents must be set before updateListDayEvents runs, or the new events are not flagged.
     */
    fun setListEvents(list: MutableList<Day>)
    {
        mDay = null
        mCalendar.time.also { date ->
            mListDay = getDays(date)
            mListEvents = list
            updateListDayEvents(mListDay).also {
                loadItems(it)
            }
        }
    }

    fun setListener(listener: MCalendarViewListener)
    {
        mCalendarPikerListener = listener
    }

    fun setTextColorNameWeek(intColor: Int)
    {
        mColorTextNameWeek = intColor
    }

    fun setTextColorSelected(intColor: Int)
    {
        mColorTextSelected = intColor
    }

    fun setTextColorUnSelected(intColor: Int)
    {
        mColorTextUnSelected = intColor
    }

    /**
     * Stores the seven labels for later header rebuilds, and also retitles the WeekDayLayout
     * children already shown, matched by position.
     */
    fun setTitleWeek(d: String, l: String, m: String, mi: String, j: String, v: String, s: String)
    {
        mLisWeekday = mutableListOf(d, l, m, mi, j, v, s)
        binding.lyWeekdays.childCount.also { childCount ->
            repeat(childCount) { i ->
                val child: View = binding.lyWeekdays.getChildAt(i)
                if (child is WeekDayLayout)
                {
                    val title: String = when (i)
                    {
                        0 -> d
                        1 -> l
                        2 -> m
                        3 -> mi
                        4 -> j
                        5 -> v
                        6 -> s
                        else -> ""
                    }
                    child.setTitle(title)
                }
            }
        }
    }

    /**
     * Only changes how later rebuilds match events. Cells already shown keep their flags until the
     * next rebuild.
     */
    fun setTypeValidation(type: Int)
    {
        mValidationDate = type
    }

    fun setTypefaceNameWeek(intTypeface: Int)
    {
        mTypefaceNameWeek = intTypeface
    }

    /**
     * Call after the style setters and setTitleWeek: it redraws the cells and the header with the
     * stored values and current events.
     */
    fun setUp()
    {
        updateListDayEvents(mListDay).also {
            loadItems(it)
        }
        loadWeekdays(mLisWeekday)
    }

    /**
     * Uses the default locale. With SimpleDateFormat, a year field of three letters prints the
     * full year, so March 2024 gives "March : 2024" in English once the caller capitalizes it.
     */
    @SuppressLint("SimpleDateFormat")
    fun toSimpleString(date: Date): String
    {
        val pattern = "MMMM : yyy"
        return SimpleDateFormat(pattern).mFormat(date).toString()
    }

    /**
     * Full month name in the default locale. Callers capitalize it for header use.
     */
    @SuppressLint("SimpleDateFormat")
    fun toSimpleMonthString(date: Date): String
    {
        val pattern = "MMMM"
        return SimpleDateFormat(pattern).mFormat(date).toString()
    }

    /**
     * Three-letter year pattern, which SimpleDateFormat prints as the full year, for example 2024.
     */
    @SuppressLint("SimpleDateFormat")
    fun toSimpleYearString(date: Date): String
    {
        val pattern = "yyy"
        return SimpleDateFormat(pattern).mFormat(date).toString()
    }
}
