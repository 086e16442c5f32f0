/*
 * Builds a RecyclerView adapter for a list of doctors. The class is marked deprecated, with
 * MDoctorsPagingAdapter named as its replacement, and that adapter fills the same row. getAdapter
 * takes a click callback and returns an anonymous MRecyclerViewAdapter, starting empty, that
 * inflates m_row_doctor. It passes the callback into each MDoctorsViewHolder it creates. Binding
 * alternates the row shape by position, fills in the name, specialty, supplier and ratings, and
 * makes the whole row report its doctor on click.
 */
package com.renrotix.mmodules.mhealth.doctors.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.mhealth.doctors.R
import com.renrotix.v4.mcore.domain.MDoctor
import com.renrotix.v4.mcore.ui.extensions.mSingularOrPluralFormat
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

@Deprecated(message = "We are going to replace with MDoctorsPagingAdapter", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("MDoctorsPagingAdapter", "com.renrotix.mmodules.mhealth.doctors.adapter.MDoctorsPagingAdapter"))
class MDoctorsAdapter {
    inner class MDoctorsViewHolder(
        private val rowView: View,
        val goToItemView: (MDoctor) -> Unit
    ) : MViewHolder(rowView), MViewHolder.Binder<MDoctor> {
        /**
         * Sets nothing. The row is filled by the overload that also takes the position.
         */
        override fun bind(entity: MDoctor) {
        }

        override fun bind(entity: MDoctor, position: Int) {
            // Even positions use m_doctor_shape and odd positions use m_doctor_shape_sky_blue, so
            // rows 0, 1 and 2 show plain, sky blue and plain.
            val background: Int =
                if (position % 2 == 0) {
                    R.drawable.m_doctor_shape
                } else {
                    R.drawable.m_doctor_shape_sky_blue
                }

            rowView.findViewById<ConstraintLayout>(R.id.clBackground).setBackgroundResource(
                background
            )

            // capitalize uppercases only the first character of each part, so "ana" and "lopez"
            // become "Ana Lopez", and the remaining letters are kept as given.
            rowView.findViewById<TextView>(R.id.textViewTitle).text =
                entity.name.capitalize() + " " + entity.lastName.capitalize()

            rowView.findViewById<TextView>(R.id.textViewSpecialty).text = entity.specialty

            // Only the first health center's supplier is shown. With no health centers the text is
            // set to null, which a TextView displays as empty.
            rowView.findViewById<TextView>(R.id.textViewPlace).text =
                entity.healthCenters.firstOrNull()?.supplier

            // The ratings value is combined with the word "Like" by the mSingularOrPluralFormat
            // extension.
            rowView.findViewById<TextView>(R.id.textViewRanking).text =
                entity.ratings.mSingularOrPluralFormat("Like")

            // The listener is replaced on every bind, so a recycled row reports the doctor it
            // currently shows.
            rowView.setOnClickListener {
                goToItemView(entity)
            }
        }
    }

    fun getAdapter(goToItemView: ((MDoctor) -> Unit)): MRecyclerViewAdapter<MDoctor> {
        return object : MRecyclerViewAdapter<MDoctor>(listOf()) {

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.m_row_doctor
            }

            /**
             * Every holder receives the same callback that was passed to getAdapter.
             */
            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return MDoctorsViewHolder(
                    view,
                    goToItemView
                )
            }
        }
    }
}
