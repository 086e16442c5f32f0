/*
 * Shows the details of one pharmacy. onCreate reads a serialized CCPharmacy from the fragment
 * arguments. onCreateView inflates the layout and gathers its views into a ButtonTextBinding.
 * onViewCreated then fills the image and texts from that pharmacy and wires the call button. The
 * binding is assigned in onCreateView, so it is ready by the time onViewCreated runs, because the
 * fragment lifecycle calls the two in that order.
 */
package com.renrotix.cajacusco.modules.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import app.ui.binding.map.ButtonTextBinding
import app.pharmacy.ui.PharmacyCallListener
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.pharmacy.CCPharmacy
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.widget.MButton
import com.renrotix.v4.mcore.ui.widget.MTextView

class CCPharmacyDetailFragment : RenrotixFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: ButtonTextBinding
    var pharmacy: CCPharmacy? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves pharmacy null when the argument is missing or is not a CCPharmacy,
        // and the views then stay unfilled.
        pharmacy = (arguments?.getSerializable("pharmacy_arg") as? CCPharmacy)
        arguments?.getString("pharmacy_color_arg")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cc_pharmacy_detail, container, false)

        // Looks up a view of the layout, failing when the layout lacks it
        fun <T : View> requiredView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The layout's root must be a NestedScrollView, or this cast throws ClassCastException.
        // The same view is passed for two slots of the binding.
        val scrollView = view as NestedScrollView
        binding = ButtonTextBinding(
            scrollView,
            requiredView<MButton>(R.id.btCall),
            requiredView<FrameLayout>(R.id.flBackground),
            requiredView<FrameLayout>(R.id.frameLayout),
            requiredView<ImageView>(R.id.ivPharmacy),
            scrollView,
            requiredView<ProgressBar>(R.id.pbImg),
            requiredView<MTextView>(R.id.tvAddress),
            requiredView<MTextView>(R.id.tvPhone),
            requiredView<MTextView>(R.id.tvTitle)
        )
        return scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing in this block runs when pharmacy is null, but the call button below still gets
        // its listener.
        pharmacy?.let {
            // The progress bar is passed along with the image view, so the loader can handle it
            // while the image at it.image loads.
            MAppImageLoader.load(binding.icon, binding.progressBar, it.image)
            binding.textThird.text = it.mark
            binding.textFirst.text = it.direction
            // The telephone is shown after a fixed call label rather than on its own.
            binding.textSecond.text = "Llamar: ${it.telephone}"
        }

        // The listener gets the fragment itself, so it has access to the fragment's state,
        // including pharmacy.
        binding.button.setOnClickListener(PharmacyCallListener(this))
    }
}
