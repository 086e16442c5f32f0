/*
 * Runs the given no-argument action each time the view it is set on is clicked.
 */
package h.d.a.b.a.attached

import android.view.View

class ActionClickListener(val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        action.invoke()
    }
}
