/*
 * Shows a collapsible group of attachable items for one MTortaLiaParameter. loadData stores the
 * parameter, toggles the header once and adds one MTortaLiaAttachedLayout per item to lyAttached.
 * A tap on any row's attach label records that row and runs the caller's action, and the caller
 * then passes the chosen file to setFileEncoded, which reaches only the recorded row.
 * getParameterItems collects the rows that hold an encoded file, and validateParameterItems checks
 * the group against the required flags and the all-or-none rule.
 */
package com.renrotix.mmodules.tortalia.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.forEach

import com.renrotix.mmodules.tortalia.data.MTortaLiaParameter
import com.renrotix.mmodules.tortalia.data.MTortaLiaParameterItem
import com.renrotix.mmodules.tortalia.databinding.LayoutMTortaLiaParamterBinding

import java.io.File

class MTortaLiaParameterLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var _binding: LayoutMTortaLiaParamterBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds an empty parameter until loadData; its title and item count feed the header text and
     * the validation.
     */
    private var mParameter = MTortaLiaParameter()

    // Row whose attach action was triggered last; it receives the selected file.
    private var mRefundAttachedLayout: MTortaLiaAttachedLayout? = null

    init {
        _binding = LayoutMTortaLiaParamterBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        binding.tvCategory.setOnClickListener {
            showHideContent()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showHideContent() {
        // The current visibility of lyAttached decides the direction, so each tap flips it:
        // collapsed shows a dimmed "+ title", and expanded shows "- title: " at full opacity.
        if (binding.lyAttached.visibility == View.VISIBLE) {
            binding.lyAttached.visibility = View.GONE
            binding.tvCategory.alpha = 0.74F
            binding.tvCategory.text = "+ ${mParameter.title}"
        } else {
            binding.lyAttached.visibility = View.VISIBLE
            binding.tvCategory.alpha = 1F
            binding.tvCategory.text = "- ${mParameter.title}: "
        }
    }

    @Deprecated("file not accessed", ReplaceWith("getParameterItems()"))
    fun getAttached(): List<MTortaLiaParameterItem> {
        val items = mutableListOf<MTortaLiaParameterItem>()
        binding.lyAttached.forEach {
            if (it is MTortaLiaAttachedLayout) {
                if (it.getFile() != null) {
                    items.add(it.getParameterItem())
                }
            }
        }
        return items
    }

    fun getParameterItems(): List<MTortaLiaParameterItem> {
        val items = mutableListOf<MTortaLiaParameterItem>()
        binding.lyAttached.forEach {
            if (it is MTortaLiaAttachedLayout) {
                // Rows without an encoded file are left out, so three rows with one attached give
                // a one-item list, in child order.
                if (it.getFileEncoded() != null) {
                    items.add(it.getParameterItem())
                }
            }
        }
        return items
    }

    fun loadData(
        entity: MTortaLiaParameter,
        action: () -> Unit
    ) {
        mParameter = entity
        // A single toggle makes the starting state the opposite of lyAttached's visibility at that
        // moment.
        showHideContent()
        // Existing rows are not removed, so a second call appends another set of rows.
        mParameter.items.forEach {
            val layout = MTortaLiaAttachedLayout(context)
            layout.loadData(it)
            layout.actionAttached {
                // The row is recorded before the action runs, so the later setFileEncoded call
                // lands on the row that was tapped.
                mRefundAttachedLayout = layout
                action()
            }
            binding.lyAttached.addView(
                layout
            )
        }
    }

    @Deprecated("file not accessed", ReplaceWith("setFileEncoded()"))
    fun setFile(file: File) {
        mRefundAttachedLayout?.setFile(file)
    }

    fun setFileEncoded(file: String, name: String) {
        // Does nothing if no row has been tapped yet; a tap on another row sends all later calls
        // to that row.
        mRefundAttachedLayout?.setFileEncoded(file, name)
    }

    @Deprecated("file not accessed", ReplaceWith("validateParameterItems()"))
    fun validateAttached(message: (String) -> Unit): Boolean {
        var isValid = true
        var count = 0
        binding.lyAttached.forEach {
            if (it is MTortaLiaAttachedLayout) {
                if (it.getParameterItem().isRequired && it.getFile() == null) {
                    message("Adjuntar ${it.getParameterItem().label.replace(":", "")}")
                    isValid = false
                } else if (it.getFile() != null) {
                    count += 1
                }
            }
        }
        if (isValid) {
            if (count > 0) {
                if (count != mParameter.items.size) {
                    message("Adjuntar ${mParameter.title}")
                    isValid = false
                }
            }
        }
        return isValid
    }

    fun validateParameterItems(message: (String) -> Unit): Boolean {
        var isValid = true
        var count = 0
        binding.lyAttached.forEach {
            if (it is MTortaLiaAttachedLayout) {
                // Each required row without an encoded file reports its label with colons removed,
                // and count tracks only the rows that hold a file.
                if (it.getParameterItem().isRequired && it.getFileEncoded() == null) {
                    message("Adjuntar ${it.getParameterItem().label.replace(":", "")}")
                    isValid = false
                } else if (it.getFileEncoded() != null) {
                    count += 1
                }
            }
        }
        // Once any item is attached, every item of the parameter must be attached.
        if (isValid) {
            // Example: with three items, none required and one attached, count is 1, which differs
            // from 3, so the title message is sent and false is returned. With none attached, the
            // group passes.
            if (count > 0) {
                if (count != mParameter.items.size) {
                    message("Adjuntar ${mParameter.title}")
                    isValid = false
                }
            }
        }
        return isValid
    }
}
