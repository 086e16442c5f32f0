/*
 * Shows one date entry passed in through the fragment arguments: a coloured title, two images each
 * with its own progress bar, and a list of detail rows. onCreate reads the serializable argument,
 * and onCreateView inflates the scroll layout and binds its six views. onViewCreated attaches an
 * empty adapter first and fills the views only if the argument arrived, so the list is always
 * attached even when nothing is shown.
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
import app.ui.binding.home.ScrollListBinding
import app.mybusiness.ui.adapter.DetailDatesAdapter
import app.mybusiness.ui.adapter.DetailDatesItemFactory
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusinessDetailObjectDates
import com.renrotix.cajacusco.shared.common.data.mybusiness.CCMyBusinessDetailObjectDatesDetailList
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.widget.MTextView

class CCMyBusinessDetailTypeOneDetailFragment : RenrotixFragment() {

    private lateinit var binding: ScrollListBinding

    private lateinit var adapter: MRecyclerViewAdapter<CCMyBusinessDetailObjectDatesDetailList>

    private var dates: CCMyBusinessDetailObjectDates? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If "my_business_dates_arg" is missing or of another type, the safe cast leaves dates
        // null. The screen then keeps its empty views.
        dates = arguments?.getSerializable("my_business_dates_arg") as? CCMyBusinessDetailObjectDates
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_c_c_my_business_detail_type_one_detail, container, false)

        // This local helper returns Nothing, so each lookup below can end in an elvis operator and
        // still hand the binding a non-null view. The error names the missing resource.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        binding = ScrollListBinding(
            rootView as NestedScrollView,
            rootView.findViewById<ImageView>(R.id.ivImageBanner) ?: missingView(R.id.ivImageBanner),
            rootView.findViewById<ImageView>(R.id.ivPoints) ?: missingView(R.id.ivPoints),
            rootView.findViewById<ProgressBar>(R.id.pbImage) ?: missingView(R.id.pbImage),
            rootView.findViewById<ProgressBar>(R.id.pbImagePoints) ?: missingView(R.id.pbImagePoints),
            rootView.findViewById<RecyclerView>(R.id.rvListDetail) ?: missingView(R.id.rvListDetail),
            rootView.findViewById<MTextView>(R.id.tvTitle) ?: missingView(R.id.tvTitle)
        )

        return binding.scrollView

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The custom title is set to an empty string. The entry's own title is written to
        // titleText below.
        setCustomTitle("")

        adapter = DetailDatesAdapter(DetailDatesItemFactory(), emptyList())
        binding.recyclerView.adapter = adapter

        dates?.let { dates ->

            binding.titleText.text = dates.title
            // The title colour comes from the entry's colorTitle, passed through mValidColor with
            // the text view's context.
            binding.titleText.setTextColor(dates.detailDate.colorTitle.mValidColor(binding.titleText.context))

            // Each image load is paired with its own progress bar: the banner uses the first pair
            // and the points image the second.
            MAppImageLoader.load(binding.iconFirst, binding.progressFirst, dates.detailDate.imageBanner)
            MAppImageLoader.load(binding.iconSecond, binding.progressSecond, dates.detailDate.imagePoints)

            // The empty starting list is replaced with the entry's listInfo rows.
            adapter.update(dates.detailDate.listInfo)
        }
    }
}
