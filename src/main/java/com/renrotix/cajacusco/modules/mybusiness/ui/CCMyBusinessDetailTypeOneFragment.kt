/*
 * Shows a business's history screen: an image, a subtitle, a description and a list of dates. The
 * business comes from the "my_business_arg" argument in onCreate, and onCreateView inflates the
 * layout and binds its five views. onViewCreated gives the dates adapter a
 * NavigateToDetailTypeOneFunction built with this fragment. It fills the views only when both the
 * business and its detailObject are present.
 */
package com.renrotix.cajacusco.modules.mybusiness.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.home.ScrollTextBinding
import app.mybusiness.ui.NavigateToDetailTypeOneFunction
import app.mybusiness.ui.adapter.DatesAdapter
import app.mybusiness.ui.adapter.DatesViewHolders
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusiness
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusinessDetailObjectDates
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.widget.MTextView

class CCMyBusinessDetailTypeOneFragment : RenrotixFragment() {

    companion object {
        /**
         * Kept in the companion object so it can be read without a fragment instance.
         */
        const val defaultIndex: Int = 0
    }

    private lateinit var binding: ScrollTextBinding

    private lateinit var adapter: MRecyclerViewAdapter<CCMyBusinessDetailObjectDates>

    private var business: CCMyBusiness? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or one of another type, leaves business null. The screen then shows
        // only its title and an empty list.
        business = arguments?.getSerializable("my_business_arg") as? CCMyBusiness
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_cc_my_business_detail_type_one, container, false)

        // This helper returns Nothing, so each elvis lookup gives the binding a non-null view or
        // throws with the missing resource's name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        binding = ScrollTextBinding(
            rootView as NestedScrollView,
            rootView.findViewById<ImageView>(R.id.ivImage) ?: missingView(R.id.ivImage),
            rootView.findViewById<ProgressBar>(R.id.pbImage) ?: missingView(R.id.pbImage),
            rootView.findViewById<RecyclerView>(R.id.rvDates) ?: missingView(R.id.rvDates),
            rootView.findViewById<MTextView>(R.id.tvDescription) ?: missingView(R.id.tvDescription),
            rootView.findViewById<MTextView>(R.id.tvSubTitle) ?: missingView(R.id.tvSubTitle)
        )

        return binding.scrollView

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCustomTitle("Historia")

        // The adapter starts with an empty list and is attached before any data arrives. Rows come
        // from DatesViewHolders, and the function built with this fragment is passed in alongside
        // them.
        adapter = DatesAdapter(DatesViewHolders(), NavigateToDetailTypeOneFunction(this), emptyList())
        binding.recyclerView.adapter = adapter

        business?.let { business ->
            business.detailObject?.let { detailObject ->

                MAppImageLoader.load(binding.icon, binding.progressBar, detailObject.image)

                // The binding's names do not follow content order: textSecond holds the subtitle
                // and textFirst the description.
                binding.textSecond.text = detailObject.subTitle
                binding.textFirst.text = detailObject.description

                // The empty list is swapped for the business's dates. A null detailObject skips
                // this, so the list stays empty.
                adapter.update(detailObject.dates)
            }
        }

    }
}
