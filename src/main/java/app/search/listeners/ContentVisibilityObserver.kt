/*
 * Shows the search fragment's content view when the observed value is true and sets it GONE when
 * false; null changes nothing.
 */
package app.search.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.search.ui.CCSearchFragment

internal class ContentVisibilityObserver(private val fragment: CCSearchFragment) : Observer<Boolean> {

    override fun onChanged(isLoading: Boolean?) {
        isLoading?.let { fragment.binding.contentView.visibility = if (it) View.VISIBLE else View.GONE }
    }
}
