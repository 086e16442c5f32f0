/*
 * Maps the loading flag onto the landing progress bar: only true shows it, while false and null
 * both remove it from the layout.
 */
package app.faq.landing

import android.view.View
import androidx.lifecycle.Observer
import com.renrotix.cajacusco.modules.faq.ui.CCFaqLandingFragment

class LoadingObserver(private val fragment: CCFaqLandingFragment): Observer<Boolean> {
    override fun onChanged(it: Boolean?) {
        fragment.binding.progressBar.visibility = if (it == true) View.VISIBLE else View.GONE
    }
}
