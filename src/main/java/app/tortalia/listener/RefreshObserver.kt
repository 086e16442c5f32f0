/*
 * Recomputes the fragment's day count for any non-null value, false as well as true; null values
 * are ignored.
 */
package app.tortalia.listener

import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaFragment

class RefreshObserver(private val fragment: CCTortaLiaFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        value?.let {
            fragment.updateDayCount()
        }
    }
}
