/*
 * Lists specialties as checkable rows and keeps the user's picks in specialtySelected, capped at
 * three. Every holder reads and writes that one shared list, so a tap toggles membership and then
 * redraws only that row. update swaps the whole list and redraws everything, while the selection
 * survives until clear is called.
 */
package com.renrotix.mmodules.mhealth.doctors.schedule

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.mhealth.doctors.R
import com.renrotix.mmodules.mhealth.doctors.databinding.MRowSpecialtyScheduleBinding
import com.renrotix.v4.mcore.domain.MSpecialty

class MScheduleSpecialtyAdapter(var specialties : List<MSpecialty>) : RecyclerView.Adapter<MScheduleSpecialtyAdapter.MScheduleSpecialtyHolder>() {
    /**
     * With three already picked, tapping a fourth unselected row adds nothing, though that row is
     * still notified.
     */
    private val maxSelected: Int = 3
    /**
     * Membership uses MSpecialty's equals, so an equal item in a list passed to update still shows
     * as checked.
     */
    val specialtySelected = mutableListOf<MSpecialty>()

    inner class MScheduleSpecialtyHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val textViewTitle : TextView = itemView.findViewById(R.id.textViewTitle)
        private val textViewSpecialty : TextView = itemView.findViewById(R.id.textViewSpecialty)
        private val textViewRate : TextView = itemView.findViewById(R.id.textViewRate)
        private val imageView : ImageView = itemView.findViewById(R.id.imageView)
        private fun update(mSpecialty: MSpecialty){
            imageView.setImageResource(if(specialtySelected.contains(mSpecialty)) R.drawable.ic_mschedule_check_selected else R.drawable.ic_mschedule_check)
        }
        @SuppressLint("NotifyDataSetChanged")
        fun bind(mSpecialty: MSpecialty){
            textViewTitle.text = mSpecialty.specialty
            // The layout's specialty and rate texts are hidden; only the title and check icon
            // show.
            textViewSpecialty.visibility = View.GONE
            textViewRate.visibility = View.GONE
            update(mSpecialty)
            itemView.setOnClickListener {
                if(specialtySelected.contains(mSpecialty))
                    specialtySelected.remove(mSpecialty)
                else if(specialtySelected.size < maxSelected)
                    specialtySelected.add(mSpecialty)
                // The index comes from indexOf in the current list, not from the holder's adapter
                // position.
                notifyItemChanged(specialties.indexOf(mSpecialty))
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(specialties: List<MSpecialty>) {
        this.specialties = specialties
        notifyDataSetChanged()
    }
    /**
     * Only empties the selection; rows redraw their icons the next time they bind.
     */
    fun clear() {
        this.specialtySelected.clear()
    }

    override fun getItemCount() = specialties.size

    override fun onBindViewHolder(holder: MScheduleSpecialtyHolder, position: Int) {
        holder.bind(specialties[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MScheduleSpecialtyHolder {
        val binding = MRowSpecialtyScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false )
        val holder = MScheduleSpecialtyHolder(binding.root)
        return holder
    }

}
