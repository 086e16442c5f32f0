/*
 * Groups several CCAttachedLayout rows under a title that can collapse. bindParameter adds one
 * child per item and records whichever child's title was tapped last. setFile and setFileInfo then
 * send the picked file to that child, so a caller should start its picker from the action callback
 * and answer before another row is tapped. validateAttached and the two getters walk the
 * container's children to check and collect what was attached.
 */
package com.renrotix.cajacusco.shared.common.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.storage.CCFileInfo
import com.renrotix.cajacusco.shared.common.data.utils.CCParameter
import com.renrotix.cajacusco.shared.common.data.utils.CCParameterItem
import h.d.a.b.a.attached.ToggleClickListener
import app.ui.bindings.RowBinding
import java.io.File

class CCParameterAttachedLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private lateinit var binding: RowBinding
    private var parameter = CCParameter()
    /**
     * Stays null until a child's title is tapped. While it is null, setFile and setFileInfo do
     * nothing.
     */
    private var attachedLayout: CCAttachedLayout? = null
    init {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.layout_cc_attached_parameter, this, false)
        addView(itemView)
        binding = RowBinding.bind(itemView)
        binding.label.setOnClickListener(ToggleClickListener(this))
    }

    fun bindParameter(entity: CCParameter, action: () -> Unit){
        this.parameter = entity
        // Flips the container's current visibility, so the state after binding is the opposite of
        // the state the layout started in.
        this.toggleExpanded()

        // Rows are appended without clearing the container, so each call to bindParameter adds
        // another full set of rows.
        for(item in parameter.items){
            val layout = CCAttachedLayout(context)
            layout.bindParameterItem(item)
            // Records which row asked before running the action, so the file that comes back is
            // routed to that row.
            layout.setOnClickAction { attachedLayout = layout; action() }
            this.binding.container.addView(layout)
        }

    }

    @SuppressLint("SetTextI18n")
    fun toggleExpanded(){
        // The collapsed title is dimmed and starts with "+". The expanded title is fully opaque,
        // starts with "-" and ends with a colon.
        if(binding.container.isVisible){
            binding.container.visibility = View.GONE
            binding.label.alpha = 0.74f
            binding.label.text = "+ ${parameter.title}"
        }
        else{
            binding.container.visibility = View.VISIBLE
            binding.label.alpha = 1f
            binding.label.text = "- ${parameter.title}: "
        }
    }

    /**
     * Sends one message for each required row without fileInfo and returns false. Only when no
     * required row is missing does it check that the group is all-or-nothing. For example, with 3
     * items, none required and 2 with fileInfo, attached is 2, not 3, so it reports the group
     * title and returns false. With 0 or 3 attached it returns true. Only fileInfo is counted, so
     * setFile alone does not count.
     */
    fun validateAttached(message:(message:String) -> Unit):Boolean {
        var response = true
        var attached = 0
        for(item in binding.container.children){
            if(item is CCAttachedLayout){
                if(item.getParameterItem().isRequired){
                    if(item.getFileInfo() == null){
                        val title = item.getParameterItem().label
                        // Colons are stripped from the label, so "DNI:" becomes "Adjuntar DNI".
                        message("Adjuntar ${title.replace(":","")}")
                        response = false
                    }

                }
                if(item.getFileInfo() != null){
                    attached++
                }

            }
        }
        // A partially attached group must be completed
        if(response && attached > 0 && attached != parameter.items.size){
            message("Adjuntar ${parameter.title}")
            response = false
        }
        return response
    }

    fun getAttached():List<CCParameterItem>{
        val list = mutableListOf<CCParameterItem>()
        for(item in binding.container.children){
            if(item is CCAttachedLayout){
                // Skips rows without a File. The list holds the bound item objects themselves, not
                // copies.
                item.getFile()?:continue
                list.add(item.getParameterItem())
            }
        }
        return list
    }

    fun getAttachedInfo():List<CCParameterItem>{
        val list = mutableListOf<CCParameterItem>()
        for(item in binding.container.children){
            if(item is CCAttachedLayout){
                // Filters on fileInfo instead of file, so the result can differ from getAttached
                // when only one of the two was set.
                item.getFileInfo()?:continue
                list.add(item.getParameterItem())
            }
        }
        return list
    }

    fun setFile(file:File){
        attachedLayout?.setFile(file)


    }

    fun setFileInfo(fileInfo: CCFileInfo){
        attachedLayout?.setFileInfo(fileInfo)

    }

    fun setSectionColor(color:Int){
        binding.label.setTextColor(color)

    }


}
