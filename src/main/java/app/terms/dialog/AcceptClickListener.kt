/*
 * Handles taps on the accept button: it sets _mIsViewLoading to true, then launches sendTerms in
 * viewModelScope, so the request is tied to the view model's lifetime, not the click.
 */
package app.terms.dialog

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import terms.viewmodel.sendTerms

class AcceptClickListener(
    private val dialog: CCTermsConditionsDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.apply {
            viewModel.apply {
                _mIsViewLoading.value = true

                viewModelScope.launch {
                    sendTerms()
                }

            }
        }
    }
}
