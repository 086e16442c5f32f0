/*
 * Binds one contact search row: photo, capitalized name, position text and phone numbers. Tapping
 * the number opens WhatsApp and tapping the phone icon opens a call, both for the first listed
 * number. getAdapter wraps the holder in a generic list adapter with the same row layout, and
 * AllViewAdapter reuses the holder directly.
 */
package com.renrotix.mmodules.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renrotix.mmodules.search.R
import com.renrotix.v4.mcore.core.extensions.mCapitalizeLocale
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.domain.MContact
import com.renrotix.v4.mcore.ui.extensions.mOpenCall
import com.renrotix.v4.mcore.ui.extensions.mOpenWhatsApp
import com.renrotix.v4.mcore.ui.extensions.mAutoLink
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class ContactAdapter {
    fun getAdapter() = object : MRecyclerViewAdapter<MContact>(listOf()) {
        override fun getLayoutId(viewType: Int): Int = R.layout.row_contact_search

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = ContactsViewHolder(view)
    }

	class ContactsViewHolder(private val rowView: View) : MViewHolder(rowView), MViewHolder.Binder<MContact> {
		private val ivContact: ImageView = rowView.findViewById(R.id.ivContact)
		private val pbImg: ProgressBar = rowView.findViewById(R.id.pbImg)
		private val textViewName: TextView? = rowView.findViewById(R.id.textViewName)
		private val textViewPosition: TextView? = rowView.findViewById(R.id.textViewPosition)
		private val textViewPhone: TextView = rowView.findViewById(R.id.textViewPhone)
		private val ivCellPhone: ImageView = rowView.findViewById(R.id.ivCellPhone)
		private val lyPhone: LinearLayout = rowView.findViewById(R.id.lyPhone)

		override fun bind(entity: MContact, position: Int) {
			
		}

		override fun bind(entity: MContact) {
			MAppImageLoader.load(ivContact, pbImg, entity.img)
			textViewName?.run {
				text = entity.name.mCapitalizeLocale().toString()
			}
			textViewPosition?.run { text = entity.text }
			textViewPhone?.run { text = entity.number }
			var phoneWhatsApp = ""
			val list = entity.getListNumber()

			// Holders are recycled, so extra number rows left from a previous contact are removed
			// before new ones are added.
			lyPhone.removeAllViews()
			// For a list like [a, b, c], the main field shows a and two inflated rows show b and
			// c; with an empty list the field keeps entity.number and both click handlers get the
			// initial empty phoneWhatsApp.
			if (list.isNotEmpty()) {
				phoneWhatsApp = list.first()
				textViewPhone.text = phoneWhatsApp
				if (list.size > 1) {
					for (i in 1 until list.size) {
						lyPhone.addView(getTextViewPhone(list[i], lyPhone))
					}
				}
			}
			
			// Listeners are set again on every bind, so each one captures this row's own
			// phoneWhatsApp.
			textViewPhone.setOnClickListener {
				textViewPhone.context?.mOpenWhatsApp(phoneWhatsApp, "")
			}
			
			ivCellPhone.setOnClickListener {
				textViewPhone.context?.mOpenCall(phoneWhatsApp, "")
			}

		}

		/**
		 * Inflates without attaching, so the caller adds the row to lyPhone itself; mAutoLink is
		 * applied to each extra number.
		 */
		private fun getTextViewPhone(value: String, viewContainer: LinearLayout): View {
			val view = LayoutInflater.from(viewContainer.context).inflate(R.layout.m_row_phone_search, viewContainer, false)
			val view1 = view.findViewById<TextView>(R.id.tvPhone)
			view1.text = value
			view1.mAutoLink()
			return view
		}
	}

}
