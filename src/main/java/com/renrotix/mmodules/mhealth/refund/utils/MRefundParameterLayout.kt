/*
 * A collapsible section that shows one MRefundAttachedLayout row for each item of an
 * MRefundParameter, then reads back and checks which rows hold a file. loadData builds the rows
 * and wires each row's attach action to the caller's callback, recording that row first. The
 * caller answers that callback with setFileEncoded, which goes to the recorded row, so a file
 * lands on whichever row was tapped last. Tapping the title shows or hides the rows.
 */
package com.renrotix.mmodules.mhealth.refund.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.renrotix.mmodules.mhealth.refund.data.MRefundParameter
import com.renrotix.mmodules.mhealth.refund.data.MRefundParameterItems
import com.renrotix.mmodules.mhealth.refund.databinding.LayoutMRefundParamterBinding
import java.io.File

class MRefundParameterLayout @JvmOverloads constructor
    (context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    private var _binding: LayoutMRefundParamterBinding? = null
    // Set once in init and never cleared in this class, so the !! holds from construction on.
    private val binding get() = _binding!!

    private var mParameter = MRefundParameter()

    init {
        val inflater = LayoutInflater.from(context)
        _binding = LayoutMRefundParamterBinding.inflate(inflater, this, true)

        binding.tvCategory.setOnClickListener {
            showHideContent()
        }
    }

    // Row whose attach action fired most recently; it is null until the first tap, so setFile and
    // setFileEncoded do nothing before then.
    private var mRefundAttachedLayout: MRefundAttachedLayout? = null

    @SuppressLint("SetTextI18n")
    private fun showHideContent() {
        if(binding.lyAttached.visibility == View.VISIBLE) {
            binding.lyAttached.visibility = View.GONE
            binding.tvCategory.alpha = 0.74f
            binding.tvCategory.text = "+ ${mParameter.title}"
        } else {
            binding.lyAttached.visibility = View.VISIBLE
            binding.tvCategory.alpha = 1f
            binding.tvCategory.text = "- ${mParameter.title}: "
        }
    }

    @Deprecated("file not accessed",
        ReplaceWith("getParameterItems()"),
        level = DeprecationLevel.WARNING)
    fun getAttached(): List<MRefundParameterItems> {
        val listItems = arrayListOf<MRefundParameterItems>()

        binding.lyAttached.children.forEach {
            if(it is MRefundAttachedLayout && it.getFile() != null) {
                listItems.add(it.getParameterItem())
            }
        }

        return listItems
    }

    // Collects, in child order, the item of each row that holds an encoded file; rows without one
    // are left out, so an empty list means nothing was attached.
    fun getParameterItems(): List<MRefundParameterItems> {
        val listItems = arrayListOf<MRefundParameterItems>()

        binding.lyAttached.children.forEach {
            if(it is MRefundAttachedLayout && it.getFileEncoded() != null) {
                listItems.add(it.getParameterItem())
            }
        }

        return listItems
    }

    fun loadData(entity: MRefundParameter, action: () -> Unit) {
        mParameter = entity

        // Toggles once from the inflated state so the title shows the new parameter's name.
        showHideContent()

        // Each call appends rows and does not remove those added by an earlier call.
        mParameter.items.forEach {
            MRefundAttachedLayout(context).let { mRefundAttachedLayout ->
                mRefundAttachedLayout.loadData(it)
                mRefundAttachedLayout.actionAttached {
                    // The row is recorded before calling back, so the file the caller then passes
                    // to setFileEncoded reaches this row.
                    this.mRefundAttachedLayout = mRefundAttachedLayout
                    action()
                }
                binding.lyAttached.addView(mRefundAttachedLayout)
            }
        }
    }

    @Deprecated("file not accessed",
        ReplaceWith("setFileEncoded()"),
        level = DeprecationLevel.WARNING)
    fun setFile(file: File) {
        mRefundAttachedLayout?.setFile(file)
    }

    fun setFileEncoded(file: String, name: String) {
        mRefundAttachedLayout?.setFileEncoded(file, name)
    }

    @Deprecated("file not accessed",
        ReplaceWith("validateParameterItems()"),
        level = DeprecationLevel.WARNING)
    fun validateAttached(message: (String) -> Unit): Boolean {

        var isValid = true
        var totOptional = 0;

        binding.lyAttached.children.forEach {
            if(it is MRefundAttachedLayout) {
                if (it.getParameterItem().isRequired && it.getFile() == null) {
                    message.invoke("Adjuntar " + it.getParameterItem().label.replace(":", ""))
                    isValid = false
                } else if(it.getFile() != null) {
                    totOptional++
                }
            }
        }

        if(isValid && totOptional > 0 && totOptional != mParameter.items.size) {

            message.invoke("Adjuntar " + mParameter.title)

            isValid = false
        }

        return isValid
    }

    // Sends one message for each required row that lacks an encoded file and returns false;
    // required rows that do have a file also count toward totOptional.
    fun validateParameterItems(message: (String) -> Unit): Boolean {

        var isValid = true
        var totOptional = 0;

        binding.lyAttached.children.forEach {
            if(it is MRefundAttachedLayout) {
                if (it.getParameterItem().isRequired && it.getFileEncoded() == null) {
                    message.invoke("Adjuntar " + it.getParameterItem().label.replace(":", ""))
                    isValid = false
                } else if(it.getFileEncoded() != null) {
                    totOptional++
                }
            }
        }

        // When no required row is missing, a partly filled set fails: with 3 items and 2 files
        // attached, 2 != 3 sends "Adjuntar" plus the title; 0 or 3 files pass.
        if(isValid && totOptional > 0 && totOptional != mParameter.items.size) {

            message.invoke("Adjuntar " + mParameter.title)

            isValid = false
        }

        return isValid
    }
}
