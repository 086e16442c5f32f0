/*
 * Handles the keyboard's search action on the search field. It hides the keyboard and rejects
 * empty text with an error message. Otherwise it cancels any running search job and starts a new
 * search with the current text.
 */
package app.search.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.renrotix.cajacusco.modules.search.ui.CCSearchFragment
import com.renrotix.v4.mcore.ui.extensions.mHideKeyboard

internal class SearchActionListener(
    private val fragment: CCSearchFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.binding.etSearch.mHideKeyboard()
            // Empty text only shows the error; no search is started.
            val isTextValid = when (fragment.getTextSearch().isEmpty()) {
                true -> {
                    fragment.mShowBaseError("Ingrese texto de búsqueda")
                    false
                }
                false -> true
            }
            if (isTextValid) {
                fragment.getViewModel().run {
                    // The active job is cancelled first, so results from an older query are not
                    // applied after the new one.
                    job?.run { if (isActive) cancel() }
                    search(fragment.getTextSearch())
                }
            }
            // True consumes the search action even when the text was empty; other actions return
            // false.
            return true
        }
        return false
    }
}
