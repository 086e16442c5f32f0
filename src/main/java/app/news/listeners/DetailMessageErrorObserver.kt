/*
 * Passes each String it observes to the detail fragment's mShowBaseError; null or non-String
 * values are dropped.
 */
package app.news.listeners

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.news.ui.CCNewDetailFragment

class DetailMessageErrorObserver(private val fragment: CCNewDetailFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        (value as? String)?.let { message ->
            fragment.mShowBaseError(message)
        }
    }
}
