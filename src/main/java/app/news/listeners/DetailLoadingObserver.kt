/*
 * Shows the detail fragment's progress layout when true arrives and hides it on false; values that
 * are not Boolean are ignored.
 */
package app.news.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.news.ui.CCNewDetailFragment

class DetailLoadingObserver(private val fragment: CCNewDetailFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        (value as? Boolean)?.let {
            fragment.binding!!.progressLayout.visibility = if (it) View.VISIBLE
            else View.GONE
        }
    }
}
