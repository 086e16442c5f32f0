/*
 * Shows the details of one refund request. onCreate reads a CCRefundItem from the fragment
 * arguments, and onCreateView inflates the layout and builds a RefundDetailBinding from its views.
 * onViewCreated fills the text fields, maps numeric coverage and attention codes to Spanish
 * labels, and loads the item's documents into a RecyclerView adapter. The binding lives only from
 * onCreateView to onDestroyView, where the adapter is detached and the binding dropped. A
 * rejection reason, when present, reveals a group of views that is otherwise hidden.
 */
package com.renrotix.cajacusco.modules.refund.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundDocumentItem
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundItem
import com.renrotix.v4.mcore.core.extensions.mFormatDate
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.widget.MTextView

import app.main.features.ui.refund.binding.RefundDetailBinding
import app.refund.ui.RefundDocumentAdapter
import app.refund.ui.RefundDocumentHolders
import app.refund.listeners.DocumentClickHandler

class CCRefundDetailFragment : RenrotixFragment() {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView so the
     * fragment holds no views while it has none.
     */
    private var _binding: RefundDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! operator.
     */
    private val binding: RefundDetailBinding get() = _binding!!

    private var refundItem: CCRefundItem? = null
    private lateinit var adapter: MRecyclerViewAdapter<CCRefundDocumentItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once when the fragment is created. If the argument is absent, refundItem stays null
        // and onViewCreated fills nothing; a Serializable of another type makes the cast throw a
        // ClassCastException.
        arguments?.getSerializable("data_refund_arg")?.let {
            refundItem = it as CCRefundItem
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_cc_refund_detail, container, false)
        // Every bound view is required; a missing one is reported by its resource name
        fun <T : View> requiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val mTextView1 = requiredView<MTextView>(R.id.MTextView1)
        val mTextView10 = requiredView<MTextView>(R.id.MTextView10)
        val mTextView11 = requiredView<MTextView>(R.id.MTextView11)
        val mTextView12 = requiredView<MTextView>(R.id.MTextView12)
        val mTextView2 = requiredView<MTextView>(R.id.MTextView2)
        val mTextView3 = requiredView<MTextView>(R.id.MTextView3)
        val mTextView4 = requiredView<MTextView>(R.id.MTextView4)
        val mTextView5 = requiredView<MTextView>(R.id.MTextView5)
        val mTextView6 = requiredView<MTextView>(R.id.MTextView6)
        val mTextView9 = requiredView<MTextView>(R.id.MTextView9)
        val groupReason = requiredView<Group>(R.id.groupReason)
        // The inflated layout's root must be a NestedScrollView or this cast throws; the same root
        // is passed to the binding twice.
        val root = view as NestedScrollView
        val pb = requiredView<MProgressBarLayout>(R.id.pb)
        val rvDocument = requiredView<RecyclerView>(R.id.rvDocument)
        val tvCC = requiredView<MTextView>(R.id.tvCC)
        val tvCCI = requiredView<MTextView>(R.id.tvCCI)
        val tvCity = requiredView<MTextView>(R.id.tvCity)
        val tvDateStart = requiredView<MTextView>(R.id.tvDateStart)
        val tvPhone = requiredView<MTextView>(R.id.tvPhone)
        val tvReason = requiredView<MTextView>(R.id.tvReason)
        val tvTotal = requiredView<MTextView>(R.id.tvTotal)
        val tvTypeAttention = requiredView<MTextView>(R.id.tvTypeAttention)
        val tvTypeRefund = requiredView<MTextView>(R.id.tvTypeRefund)
        val view1 = requiredView<View>(R.id.view1)
        val view10 = requiredView<View>(R.id.view10)
        val view2 = requiredView<View>(R.id.view2)
        val view3 = requiredView<View>(R.id.view3)
        val view4 = requiredView<View>(R.id.view4)
        val view5 = requiredView<View>(R.id.view5)
        val view6 = requiredView<View>(R.id.view6)
        val view8 = requiredView<View>(R.id.view8)
        val view9 = requiredView<View>(R.id.view9)
        _binding = RefundDetailBinding(
            root, mTextView1,
            mTextView10, mTextView11, mTextView12, mTextView2, mTextView3,
            mTextView4, mTextView5, mTextView6, mTextView9, groupReason,
            root, pb, rvDocument, tvCC, tvCCI,
            tvCity, tvDateStart, tvPhone, tvReason, tvTotal,
            tvTypeAttention, tvTypeRefund, view1, view10, view2,
            view3, view4, view5, view6, view8,
            view9
        )
        return root
    }

    override fun onDestroyView() {
        // The adapter is detached through binding before _binding is nulled, because after that
        // the binding getter would throw.
        binding.rvDocument.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle("Bandeja de solicitud")

        // A fresh adapter is built for each new view; it starts empty and is filled below through
        // update.
        adapter = RefundDocumentAdapter(
            RefundDocumentHolders(),
            DocumentClickHandler(this),
            emptyList()
        )
        binding.rvDocument.adapter = adapter

        refundItem?.let {
            // The raw date string is passed to mFormatDate together with two date patterns to
            // produce the displayed date.
            binding.tvDateStart.text = it.date.mFormatDate("yyyy-MM-dd hh:mm:ss", "dd/MM/yyy")
            binding.tvCity.text = it.city
            // Coverage code 1 shows General and 2 shows Odontológico; any other code leaves the
            // field blank.
            binding.tvTypeRefund.text = when(it.coverageType) {
                1 -> "General"
                2 -> "Odontológico"
                else -> ""
            }
            // The attention label depends on both codes: coverageType 1 with attentionType 4 shows
            // Pediatría, coverageType 2 maps only attentionType 1, and every other pairing shows
            // an empty string.
            binding.tvTypeAttention.text = when(it.coverageType) {
                1 -> {
                    when(it.attentionType) {
                        1 -> "Psicológico"
                        2 -> "Psiquiatría"
                        3 -> "Ginecología"
                        4 -> "Pediatría"
                        5 -> "Oftalmología"
                        6 -> "Gastroenterología"
                        else -> ""
                    }
                }
                2 -> {
                    when(it.attentionType) {
                        1 -> "Odontológico"
                        else -> ""
                    }
                }
                else -> ""
            }
            binding.tvTotal.text = it.amount
            binding.tvCC.text = it.cc
            binding.tvCCI.text = it.cci
            binding.tvPhone.text = it.phone
            adapter.update(it.documents)
            // An empty rejectReason hides the whole reason group with GONE so it takes no space; a
            // non-empty one is written to tvReason and the group is shown.
            if(it.rejectReason.isNotEmpty()) {
                binding.tvReason.text = it.rejectReason
                binding.groupReason.visibility = View.VISIBLE
            } else {
                binding.groupReason.visibility = View.GONE
            }
        }
    }
}
