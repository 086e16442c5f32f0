/*
 * Toggles the landing fragment's progress layout, visible for true and gone for false; values that
 * are not Boolean leave it as it is.
 */
package app.news.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.news.ui.CCNewsLandingFragment

class LandingLoadingObserver(
    private val fragment: CCNewsLandingFragment
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        (value as? Boolean)?.let { isLoading ->
            fragment.binding!!.progressLayout.visibility = if (isLoading) View.VISIBLE
            else View.GONE
        }
    }
}
