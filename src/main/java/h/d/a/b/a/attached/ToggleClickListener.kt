/*
 * On every click of the view it is set on, calls toggleExpanded on the layout it was built with.
 */
package h.d.a.b.a.attached

import android.view.View
import com.renrotix.cajacusco.shared.common.components.CCParameterAttachedLayout

class ToggleClickListener(val layout: CCParameterAttachedLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        layout.toggleExpanded()
    }
}
