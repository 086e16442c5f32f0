/*
 * Runs the device login and terms check: registerDevice requests an access token, then fetches
 * affiliate info and either emits requiresTerms or calls completeSessionSetup.
 * completeSessionSetup saves the only health plan when exactly one exists and emits termsAccepted.
 * Failures after login clear the stored session, and the loading flag raised at the start is
 * lowered once each branch finishes.
 */
package terms.viewmodel

import com.renrotix.cajacusco.shared.common.data.affiliate.CCAffiliateRepositoryContract
import com.renrotix.v4.mcore.core.logging.MGlobalLog
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.data.local.MPreferences
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mmodules.authentication.data.MAuthenticationRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TermsViewModel(
    val authRepository: MAuthenticationRepository,
    val affiliateRepository: CCAffiliateRepositoryContract
) : MViewModel() {

    /**
     * Resolved from the global data injector on first access, not at construction.
     */
    val preferences: MPreferences by lazy {
        MDataInjector.getInstance().providePreferences()
    }

    val termsAccepted: MSingleLiveEvent<Boolean> = MSingleLiveEvent()
    val errorMessage: MSingleLiveEvent<String> = MSingleLiveEvent()

    // Se emite cuando el afiliado aún no ha aceptado los términos.
    val requiresTerms: MSingleLiveEvent<Boolean> = MSingleLiveEvent()

    // Se emite cuando el envío de la aceptación de términos fue exitoso.
    val termsSent: MSingleLiveEvent<Boolean> = MSingleLiveEvent()

    fun registerDevice(dni: String, tokenFCM: String) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val response =
                authRepository.getAccessTokenByEmail(dni, "", tokenFCM, false)) {

                is MDataResult.Success -> {
                    MGlobalLog.getInstance().d(response.data.toString())

                    // Obtenemos la información del afiliado
                    viewModelScope.launch {
                        // Launched as a child coroutine; the outer Success branch leaves loading
                        // on, so it stays visible until this block clears it.
                        when (val response = affiliateRepository.getInfo()) {
                            is MDataResult.Success -> {
                                MGlobalLog.getInstance()
                                    .d(response.data.toString())

                                // Unaccepted terms emit requiresTerms and skip
                                // completeSessionSetup.
                                if (!response.data.isAcceptTerms()) {
                                    requiresTerms.value = true
                                } else {
                                    completeSessionSetup()
                                }
                            }

                            is MDataResult.Failure -> {
                                // Login succeeded but info failed, so the saved session is cleared
                                // before the error is shown; the else branch clears it without a
                                // message.
                                preferences.clearSession()
                                errorMessage.value = response.e.message.toString()
                            }

                            else -> {
                                preferences.clearSession()
                            }
                        }
                        _mIsViewLoading.value = false
                    }
                }

                is MDataResult.Failure -> {
                    _mIsViewLoading.value = false
                    MGlobalLog.getInstance().d(response.e.toString())
                    errorMessage.value = response.e.message.toString()
                }

                else -> {
                    _mIsViewLoading.value = false
                }
            }
        }
    }

    /**
     * A null session or null plans list skips saving, but termsAccepted is still emitted.
     */
    fun completeSessionSetup() {
        val affiliate = preferences.session()
        val plans = affiliate?.plans
        // Plans [A] saves A; [A, B] or an empty list saves nothing.
        if (plans?.size == 1) {
            preferences.saveHealthPlan(plans.first())
        }
        termsAccepted.value = true
    }
}
