/*
 * Shows one attachable parameter item as a row: an optional title and description, an attach label
 * and a delete icon. The row keeps a MTortaLiaParameterItem and writes the chosen file straight
 * into it, so the object passed to loadData is changed in place and returned as is by
 * getParameterItem. A tap on the attach label only runs the action given to actionAttached. The
 * caller later delivers the result through setFileEncoded, and the delete icon clears it again.
 */
package com.renrotix.mmodules.tortalia.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.renrotix.mmodules.tortalia.data.MTortaLiaParameterItem
import com.renrotix.mmodules.tortalia.databinding.LayoutMTortaLiaAttachedBinding

import java.io.File

class MTortaLiaAttachedLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var _binding: LayoutMTortaLiaAttachedBinding? = null
    /**
     * Throws if read while _binding is null; init sets it before setUpEvents or any later call
     * reads it.
     */
    private val binding get() = _binding!!
    private var mParameterItems = MTortaLiaParameterItem()

    init {
        _binding = LayoutMTortaLiaAttachedBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        setUpEvents()
    }

    /**
     * All three file fields are cleared, including the deprecated file, so getFile and
     * getFileEncoded both return null afterwards.
     */
    private fun removeFile() {
        mParameterItems.file = null
        mParameterItems.fileName = null
        mParameterItems.filedEncoded = null
        binding.tvAttached.text = "Adjuntar"
        binding.ivDeleteAttached.visibility = View.GONE
    }

    private fun setUpEvents() {
        binding.ivDeleteAttached.setOnClickListener {
            removeFile()
        }
    }

    /**
     * A later call replaces the earlier listener.
     */
    fun actionAttached(action: () -> Unit) {
        binding.tvAttached.setOnClickListener {
            action()
        }
    }

    @Deprecated("file not accessed", ReplaceWith("getFileEncoded()"))
    fun getFile(): File? {
        return mParameterItems.file
    }

    fun getFileEncoded(): String? {
        return mParameterItems.filedEncoded
    }

    fun getParameterItem(): MTortaLiaParameterItem {
        return mParameterItems
    }

    /**
     * Only the title and description are refreshed; the attach label and delete icon keep whatever
     * state they already had.
     */
    fun loadData(entity: MTortaLiaParameterItem) {
        mParameterItems = entity
        if (entity.label.isNotEmpty()) {
            binding.tvTitle.text = mParameterItems.label
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        if (entity.message.isNotEmpty()) {
            binding.tvDescription.text = mParameterItems.message
            binding.tvDescription.visibility = View.VISIBLE
        } else {
            binding.tvDescription.visibility = View.GONE
        }
    }

    @Deprecated("file not accessed", ReplaceWith("setFileEncoded()"))
    fun setFile(file: File) {
        mParameterItems.file = file
        binding.tvAttached.text = file.name
        binding.ivDeleteAttached.visibility = View.VISIBLE
    }

    fun setFileEncoded(file: String, name: String) {
        mParameterItems.fileName = name
        mParameterItems.filedEncoded = file
        binding.tvAttached.text = name
        binding.ivDeleteAttached.visibility = View.VISIBLE
    }
}
