/*
 * A Paging adapter that shows pages of MDoctor in the m_row_doctor layout through view binding.
 * PagingDataAdapter uses diffCallback to work out which rows changed between submitted pages.
 * onCreateViewHolder inflates the binding, and onBindViewHolder fetches the item at a position and
 * passes it with that position to the holder's bind. Clicking a row calls the goToItemView passed
 * to the constructor with that row's doctor.
 */
package com.renrotix.mmodules.mhealth.doctors.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.mhealth.doctors.R
import com.renrotix.mmodules.mhealth.doctors.databinding.MRowDoctorBinding
import com.renrotix.v4.mcore.domain.MDoctor
import com.renrotix.v4.mcore.ui.extensions.mSingularOrPluralFormat

class MDoctorsPagingAdapter(
    private val goToItemView: (doctor: MDoctor) -> Unit
) : PagingDataAdapter<MDoctor, MDoctorsPagingAdapter.MDoctorsViewHolder>(
    diffCallback = diffCallback
) {
    inner class MDoctorsViewHolder(
        private val viewBinding: MRowDoctorBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(entity: MDoctor, position: Int) {
            // Uses the same alternation as the older adapter: even positions get m_doctor_shape
            // and odd positions get the sky-blue shape.
            val background: Int =
                if (position % 2 == 0) {
                    R.drawable.m_doctor_shape
                } else {
                    R.drawable.m_doctor_shape_sky_blue
                }

            viewBinding.clBackground.setBackgroundResource(
                background
            )

            // Uppercases the first letter of the first and last name, for example "ana lopez"
            // becomes "Ana Lopez".
            viewBinding.textViewTitle.text =
                entity.name.capitalize() + " " + entity.lastName.capitalize()

            viewBinding.textViewSpecialty.text = entity.specialty

            // With no health centers this is null, and the TextView shows nothing.
            viewBinding.textViewPlace.text =
                entity.healthCenters.firstOrNull()?.supplier

            viewBinding.textViewRanking.text =
                entity.ratings.mSingularOrPluralFormat("Like")

            // Rebinding replaces the listener, so a recycled row never reports the doctor it
            // showed before.
            viewBinding.root.setOnClickListener {
                goToItemView(entity)
            }
        }
    }

    companion object {
        /**
         * Rows match by id, and a changed row is detected by MDoctor's equals. For example, the
         * same id with a new specialty is treated as the same item with changed contents, so that
         * row is rebound in place.
         */
        val diffCallback = object : DiffUtil.ItemCallback<MDoctor>() {
            override fun areItemsTheSame(oldItem: MDoctor, newItem: MDoctor): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: MDoctor, newItem: MDoctor): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: MDoctorsViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet. Such a row is not bound
        // and keeps whatever its view showed before.
        getItem(position)?.let { entity ->
            holder.bind(entity, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MDoctorsViewHolder {
        // The view is not attached here because RecyclerView adds it to the parent itself.
        val viewBinding = MRowDoctorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MDoctorsViewHolder(viewBinding)
    }
}
