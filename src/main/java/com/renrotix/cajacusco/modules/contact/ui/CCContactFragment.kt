/*
 * Shows the contacts of one category passed in the fragment arguments, and titles the screen with
 * the category's title, or with "Contactos" when there is no category. The list adapter starts
 * empty and is filled with the category's contacts only when a category is present.
 */
package com.renrotix.cajacusco.modules.contact.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrotix.cajacusco.shared.common.data.contact.CCContact
import com.renrotix.cajacusco.shared.common.data.contact.CCContactCategory
import com.renrotix.v4.mcore.ui.fragment.RenrotixBaseFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import app.client.main.modules.contact.databinding.FragmentCcContactBinding
import app.contacts.ui.ContactAdapter
import app.contacts.ui.ContactViewHolders

class CCContactFragment : RenrotixBaseFragment() {

    private var binding: FragmentCcContactBinding? = null
    private var category: CCContactCategory? = null
    private lateinit var adapter: MRecyclerViewAdapter<CCContact>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or one of another type, gives null, which leaves the default title
        // and an empty list.
        category = arguments?.getSerializable("category_contact_arg") as? CCContactCategory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding outlives the view, so a later onCreateView returns the same root instead of
        // inflating again.
        if (binding == null) {
            binding = FragmentCcContactBinding.inflate(inflater, container, false)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle(category?.title ?: "Contactos")

        val viewHolders = ContactViewHolders()
        adapter = ContactAdapter(viewHolders, emptyList())
        binding!!.rvContact.adapter = adapter
        category?.run {
            adapter.update(contacts)
        }
    }
}
