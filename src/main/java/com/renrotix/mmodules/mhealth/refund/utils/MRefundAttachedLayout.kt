/*
 * Provides a compound attachment view that inflates its layout into itself, shows a parameter's
 * label and message, and records an attached file on an MRefundParameterItems object. loadData
 * swaps in the caller's item. After that, setFileEncoded, the deprecated setFile and the delete
 * icon all change that same object, and getParameterItem hands it back. The delete listener is set
 * at construction, while the host supplies the attach click action through actionAttached.
 */
package com.renrotix.mmodules.mhealth.refund.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renrotix.mmodules.mhealth.refund.data.MRefundParameterItems
import com.renrotix.mmodules.mhealth.refund.databinding.LayoutMRefundAttachedBinding
import java.io.File

@Suppress("DEPRECATION")
class MRefundAttachedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mParameterItems : MRefundParameterItems = MRefundParameterItems()
    private var _binding: LayoutMRefundAttachedBinding? = null
    /**
     * Throws if read while _binding is null; init assigns it before setUpEvents first reads it.
     */
    private val binding get() = _binding!!

    init{
        _binding = LayoutMRefundAttachedBinding.inflate(LayoutInflater.from(context),this,true)
        setUpEvents()
    }

    /**
     * Clears the deprecated file as well as the encoded fields, then resets the attach label and
     * hides the delete icon.
     */
    private fun removeFile(){
        mParameterItems.file = null
        mParameterItems.fileName = null
        mParameterItems.filedEncoded = null
        binding.tvAttached.text = "Adjuntar"
        binding.ivDeleteAttached.visibility = View.GONE
    }

    private fun setUpEvents(){
        binding.ivDeleteAttached.setOnClickListener { removeFile() }
    }

    /**
     * Each call replaces any earlier click listener on the attach label.
     */
    fun actionAttached(action:()->Unit){
        binding.tvAttached.setOnClickListener {  action() }
    }

    fun loadData(entity: MRefundParameterItems){
        mParameterItems = entity
        // takeIf yields null when the label is empty, which sends control to the elvis branch.
        // Otherwise run returns Unit, which is non-null, so the hiding branch is skipped. The
        // message below follows the same pattern.
        0.takeIf { entity.label.isNotEmpty() }?.run {
            binding.tvTitle.text = entity.label
            binding.tvTitle.visibility = View.VISIBLE
        }?:run{
            binding.tvTitle.visibility = View.GONE
        }
        0.takeIf { entity.message.isNotEmpty() }?.run {
            binding.tvDescription.text = entity.message
            binding.tvDescription.visibility = View.VISIBLE
        }?:run{
            binding.tvDescription.visibility = View.GONE
        }

    }

    fun getParameterItem():MRefundParameterItems{
        return mParameterItems
    }

    @Deprecated("file not accessed", ReplaceWith("setFileEncoded()"))
    fun setFile(file: File){
        mParameterItems.file = file
        binding.tvAttached.text = file.name
        binding.ivDeleteAttached.visibility = View.VISIBLE
    }

    @Deprecated("file not accessed", ReplaceWith("getFileEncoded()"))
    fun getFile() = mParameterItems.file

    fun setFileEncoded(file:String,name:String){
        mParameterItems.fileName = name
        mParameterItems.filedEncoded = file
        binding.tvAttached.text = name
        binding.ivDeleteAttached.visibility = View.VISIBLE
    }

    fun getFileEncoded() = mParameterItems.filedEncoded

}
