/*
 * Builds a RecyclerView adapter that shows MSchedules as rows of day, start hour and end hour.
 * getAdapter returns an anonymous MRecyclerViewAdapter, created with an empty list, which inflates
 * m_row_doctor_schedule for every row and wraps it in MDoctorScheduleViewHolder. The holder is an
 * inner class, so each one keeps a reference to the MDoctorScheduleAdapter that created it.
 */
package com.renrotix.mmodules.mhealth.doctors.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.mhealth.doctors.R
import com.renrotix.v4.mcore.core.extensions.mDayOfDateMondayToSunday
import com.renrotix.v4.mcore.domain.MSchedules
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MDoctorScheduleAdapter {

    inner class MDoctorScheduleViewHolder(private val rowView: View) : MViewHolder(rowView),
        MViewHolder.Binder<MSchedules> {

        /**
         * Sets nothing. All row content is filled in by the overload that also takes the position.
         */
        override fun bind(entity: MSchedules) {
        }

        override fun bind(entity: MSchedules, position: Int) {
            // Alternates colours by position: even positions such as 0 and 2 get
            // mColorBackground99, and odd positions such as 1 and 3 get mColorGreyF5.
            val backgroundColor: Int = if (position % 2 == 0) {
                R.color.mColorBackground99
            } else {
                R.color.mColorGreyF5
            }

            // The view with id tvContent is looked up as a ConstraintLayout on every bind.
            val clContent: ConstraintLayout = rowView.findViewById(R.id.tvContent)
            clContent.setBackgroundResource(backgroundColor)

            // The day value is turned into display text by the mDayOfDateMondayToSunday extension.
            rowView.findViewById<TextView>(R.id.tvDay).text = entity.day.mDayOfDateMondayToSunday()

            rowView.findViewById<TextView>(R.id.tvStartHour).text = entity.startHour

            rowView.findViewById<TextView>(R.id.tvEndHour).text = entity.endHour
        }

    }

    fun getAdapter(): MRecyclerViewAdapter<MSchedules> {
        // Starts with no items, so it shows no rows until a list is given to it.
        return object : MRecyclerViewAdapter<MSchedules>(listOf()) {

            /**
             * Every view type uses the same row layout.
             */
            override fun getLayoutId(viewType: Int): Int = R.layout.m_row_doctor_schedule

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return MDoctorScheduleViewHolder(view)
            }
        }
    }
}
