/*
 * Shows contacts in a list, one row per contact, with their picture, name, phone numbers, position
 * text and email. The view model is created through MContactsModelFactory with a new
 * MContactRepository. Once the view exists, the fragment builds the adapter, observes the view
 * model's contact list and error message, and then asks it to load. Each row binds its views again
 * on every bind, so a reused row does not keep the previous contact's data. Tapping the phone icon
 * starts a call and tapping the first number opens WhatsApp.
 */
package com.renrotix.mmodules.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.mmodules.contacts.data.MContactRepository
import com.renrotix.mmodules.contacts.databinding.FragmentMContactsBinding
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.domain.MContact
import com.renrotix.v4.mcore.ui.extensions.mOpenCall
import com.renrotix.v4.mcore.ui.extensions.mOpenWhatsApp
import com.renrotix.v4.mcore.ui.extensions.mAutoLink
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MMarginItemDecoration
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MContactsFragment : RenrotixFragment() {

    private var _binding: FragmentMContactsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, because the backing field is null outside
     * that window and !! would throw.
     */
    private val binding get() = _binding!!

    /**
     * The factory lambda runs only when the view model is first created, so one repository is
     * built per view model.
     */
    private val viewModel: MContactsViewModel by viewModels {
        MContactsModelFactory(MContactRepository())
    }

    private lateinit var adapter: MRecyclerViewAdapter<MContact>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCustomTitle("Contactos")
        adapter = object : MRecyclerViewAdapter<MContact>(listOf()) {

            override fun getLayoutId(viewType: Int): Int = R.layout.m_row_contact

            override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return MContactsViewHolder(view)
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(MMarginItemDecoration(8))



        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again when it is recreated.
        viewModel.contactList.observe(viewLifecycleOwner) { list ->
            adapter.update(list)
        }

        viewModel.mOnMessageError.observe(viewLifecycleOwner) {
            it?.let { mShowBaseError(it) }
        }
        // This runs on every onViewCreated, so a recreated view fetches the contacts again.
        viewModel.retrieveContact()
    }

    /**
     * When the fragment has no context, the call is skipped.
     */
    private fun goToCall(entity: String) {
        context?.mOpenCall(entity)
    }

    private fun goToWhatsApp(entity: String) {
        context?.mOpenWhatsApp(entity, "")
    }

    /**
     * The class is inner so its click handlers can reach the fragment's goToCall and goToWhatsApp.
     */
    inner class MContactsViewHolder(private val rowView: View) : MViewHolder(rowView), MViewHolder.Binder<MContact> {

        private val textViewName: TextView = rowView.findViewById(R.id.textViewName)

        private val textViewPosition: TextView = rowView.findViewById(R.id.textViewPosition)

        private val textViewPhone: TextView = rowView.findViewById(R.id.textViewPhone)

        private val textViewEmail: TextView = rowView.findViewById(R.id.textViewEmail)

        private val imageView: ImageView = rowView.findViewById(R.id.imageView)

        private val ivCellPhone: ImageView = rowView.findViewById(R.id.ivCellPhone)
        private val lyPhone: LinearLayout = rowView.findViewById(R.id.lyPhone)

        private val pbImg: ProgressBar = rowView.findViewById(R.id.pbImg)

        override fun bind(entity: MContact) {

            MAppImageLoader.load(imageView,pbImg,entity.img)

            textViewName.text = "${entity.name.capitalize()}"
            var phoneWhatsApp: String = ""
            val listNumber = entity.getListNumber()
            // Rows are reused, so extra number rows and the phone text are cleared before this
            // contact's numbers are added.
            lyPhone.removeAllViews()
            textViewPhone.text = phoneWhatsApp
            if (listNumber.isNotEmpty()){
                phoneWhatsApp = listNumber.first()
                textViewPhone.text = phoneWhatsApp
                // For example, with the numbers "111", "222" and "333", textViewPhone shows "111"
                // and lyPhone gets rows for "222" and "333".
                if (listNumber.size >1){
                    // The first number is shown in textViewPhone, the rest are added as extra rows
                    for (i in 1..listNumber.size-1) {
                        lyPhone.addView(getTextViewPhone(value = listNumber[i],lyPhone))
                    }

                }
            }

            // The else branch hides the view again when a reused row had it shown; GONE also frees
            // its space.
            if (entity.text.isNotEmpty()) {
                textViewPosition.text = entity.text
                textViewPosition.visibility = View.VISIBLE
            } else {
                textViewPosition.visibility = View.GONE
            }

            if (entity.email.isNotEmpty()) {
                textViewEmail.text = entity.email
                textViewEmail.visibility = View.VISIBLE
            } else {
                textViewEmail.visibility = View.GONE
            }

            // Clicks
            ivCellPhone.setOnClickListener { goToCall(phoneWhatsApp) }
            // Both listeners use phoneWhatsApp as it is after the block above, which is the first
            // number or "" when there are none.
            textViewPhone.setOnClickListener { goToWhatsApp(phoneWhatsApp) }

        }

        override fun bind(entity: MContact, position: Int) {
        }
    }

    /**
     * The view is inflated with attachToRoot false, so it gets layout params from viewContainer
     * but the caller adds it.
     */
    fun getTextViewPhone(value: String, viewContainer: LinearLayout): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.m_row_phone, viewContainer, false)

        view.findViewById<TextView>(R.id.tvPhone).apply {
            text  = value
            mAutoLink()
        }
        return  view
    }
}
