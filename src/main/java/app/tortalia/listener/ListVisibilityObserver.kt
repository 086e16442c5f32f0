/*
 * Shows the list fragment's progress bar only for true, hiding it as GONE for false or null;
 * binding must be non-null.
 */
package app.tortalia.listener

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaListFragment

class ListVisibilityObserver(private val listFragment: CCTortaLiaListFragment) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        listFragment.binding!!.progressBar.visibility =
            if (value == true) View.VISIBLE else View.GONE
    }
}
