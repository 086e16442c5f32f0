/*
 * Shows one attachable item as a card. bindParameterItem stores the item and shows its label and
 * message only when they are non-empty. setFile and setFileInfo record a chosen file on that
 * stored item, show its name as the title and reveal the delete icon. The delete icon clears both
 * values and puts the title back to "Adjuntar". The getters read straight from the stored item.
 */
package com.renrotix.cajacusco.shared.common.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.storage.CCFileInfo
import com.renrotix.cajacusco.shared.common.data.utils.CCParameterItem
import h.d.a.b.a.attached.ActionClickListener
import app.ui.bindings.CardBinding
import java.io.File

class CCAttachedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyle) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds a default item until bindParameterItem replaces it, so the getters and the delete icon
     * also work on a view that was never bound.
     */
    private var parameterItem = CCParameterItem()
    private lateinit var binding: CardBinding

    init {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.layout_cc_attached, this, false)

        addView(itemView)
        this.binding = CardBinding.bind(itemView)

        // Delete icon clears the attached file and resets the label
        binding.icon.setOnClickListener { view ->
            parameterItem.file = null
            parameterItem.fileInfo = null
            binding.titleText.text = "Adjuntar"
            binding.icon.visibility = View.GONE

        }
    }


    fun setOnClickAction(action: () -> Unit){
        binding.titleText.setOnClickListener(ActionClickListener(action))

    }
    fun bindParameterItem(entity: CCParameterItem) {
        // Keeps the caller's object, not a copy, so setFile, setFileInfo and the delete icon
        // change the same CCParameterItem the caller passed in, which getParameterItem also
        // returns.
        this.parameterItem = entity

        // An empty label or message hides its text view instead of showing blank space.
        if(entity.label.isNotEmpty()){
            binding.amountText.text = entity.label
            binding.amountText.visibility = View.VISIBLE
        }else{
            binding.amountText.visibility = View.GONE

        }
        if(entity.message.isNotEmpty()){
            binding.subtitleText.text = entity.message
            binding.subtitleText.visibility = View.VISIBLE
        }else{
            binding.subtitleText.visibility = View.GONE

        }
    }

    fun getFile():File?{
        return parameterItem.file
    }

    fun getFileInfo(): CCFileInfo?{
        return parameterItem.fileInfo
    }

    fun getParameterItem(): CCParameterItem{
        return parameterItem
    }

    fun setFile(file: File){
        // file and fileInfo are independent. Setting one leaves the other unchanged, so
        // getFileInfo can still return null after setFile.
        parameterItem.file = file
        binding.titleText.text = file.name
        binding.icon.visibility = View.VISIBLE


    }
    fun setFileInfo(fileInfo: CCFileInfo){
        parameterItem.fileInfo = fileInfo
        binding.titleText.text = fileInfo.name
        binding.icon.visibility = View.VISIBLE

    }

}
