/*
 * Drives the log-in and password-recovery screens by launching each repository call in
 * viewModelScope and publishing its outcome on one of several event fields. Every public action
 * sets the inherited loading flag to true before it launches. Login-style actions report failures
 * through onError with the exception message, while the code and password actions report them
 * through the inherited _mOnMessageError. The loginInfo variants chain a second step: once the
 * token call succeeds they call getDataAffiliateInfo, which then takes over emitting
 * operationCompleted and clearing the loading flag.
 */
package com.renrotix.v4.mmodules.authentication

import androidx.lifecycle.viewModelScope
import com.renrotix.mmodules.maffiliate.data.MAffiliateExternalRepository
import com.renrotix.v4.mcore.core.logging.MGlobalLog
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.data.local.MPreferences
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.data.viewmodel.MViewModel
import com.renrotix.v4.mmodules.authentication.data.MAuthenticationRepository

import kotlinx.coroutines.launch

/**
 * The affiliate repository is nullable and defaults to null, so the class can be built with only
 * the authentication repository. In that case the affiliate step is skipped, and the chained
 * logins finish as soon as the token call succeeds.
 */
class MLogInViewModel(
    private val repository: MAuthenticationRepository,
    private val affiliateRepository: MAffiliateExternalRepository? = null,
) : MViewModel() {
    /**
     * This is a shared completion signal. login, loginByEmail, generateCode, sendCode,
     * validateCodeNew and the affiliate step all push true here, so an observer cannot tell them
     * apart from this field alone.
     */
    val operationCompleted = MSingleLiveEvent<Boolean>()
    val onError = MSingleLiveEvent<String>()
    /**
     * Both updatePassword and updatePasswordNew emit the repository's returned string here.
     */
    val updatePasswordComplete = MSingleLiveEvent<String>()
    val loginInvitedCompleted = MSingleLiveEvent<Boolean>()
    val generateCodeCompleted = MSingleLiveEvent<String>()
    /**
     * Receives the string from sendBlockUser. It also receives it from loginInfoBlockUser when the
     * returned data differs from the stored token.
     */
    val blockUserComplete = MSingleLiveEvent<String>()

    /**
     * The preferences are resolved from the injector only on first use. Only isHealthPlanSaved,
     * the affiliate step and loginInfoBlockUser's token check trigger that lookup.
     */
    private val preferences: MPreferences by lazy {
        MDataInjector.getInstance().providePreferences()
    }

    /**
     * This is the second step of the chained logins, and it assumes the caller has already set the
     * loading flag. Without an affiliate repository it finishes at once, signalling completion and
     * clearing loading.
     */
    private fun getDataAffiliateInfo() {
        val repo = affiliateRepository
        if (repo == null) {
            operationCompleted.value = true
            _mIsViewLoading.value = false
            return
        }

        viewModelScope.launch {
            // Success signals completion. Failure clears the saved session and emits the message
            // through onError. Any other result clears the session without emitting anything, so
            // the user ends up logged out with no event.
            when (val result = repo.getInfo()) {
                is MDataResult.Success -> {
                    MGlobalLog.getInstance().d(result.data.toString())
                    operationCompleted.value = true
                }

                is MDataResult.Failure -> {
                    preferences.clearSession()
                    // If the exception has no message, toString turns the null into the text
                    // "null".
                    onError.setValue(result.e.message.toString())
                }

                else -> {
                    preferences.clearSession()
                }
            }
            // This runs after every branch, so loading ends whether or not the affiliate info
            // arrived.
            _mIsViewLoading.value = false
        }
    }

    /**
     * @return true si hay un plan de salud guardado en las preferencias.
     */
    fun isHealthPlanSaved(): Boolean {
        return preferences.isHealthPlanSaved()
    }

    /**
     * Requests a code for the dni. Success only signals operationCompleted; the returned data is
     * not used.
     */
    fun generateCode(dni: String) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.generateCode(dni)) {
                is MDataResult.Success ->
                    operationCompleted.value = true
                is MDataResult.Failure ->
                    _mOnMessageError.value = result.e.message.toString()
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Unlike generateCode, this forwards the repository's returned string to
     * generateCodeCompleted.
     */
    fun generateCodeNew(dni: String) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.generateCodeNew(dni)) {
                is MDataResult.Success ->
                    generateCodeCompleted.setValue(result.data)
                is MDataResult.Failure ->
                    _mOnMessageError.value = result.e.message.toString()
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Plain token login. Success signals completion directly without fetching affiliate info, and
     * the loading flag is cleared after either branch.
     */
    fun login(dni: String, password: String, tokenFCM: String) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getAccessToken(dni, password, tokenFCM)) {
                is MDataResult.Success -> {
                    MGlobalLog.getInstance().d(result.data.toString())
                    operationCompleted.value = true
                }
                is MDataResult.Failure -> {
                    MGlobalLog.getInstance().d(result.e.toString())
                    onError.setValue(result.e.message.toString())
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Same flow as login, but it authenticates with an email instead of a dni.
     */
    fun loginByEmail(email: String, password: String, tokenFCM: String) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getAccessTokenByEmail(email, password, tokenFCM)) {
                is MDataResult.Success -> {
                    MGlobalLog.getInstance().d(result.data.toString())
                    operationCompleted.value = true
                }
                is MDataResult.Failure -> {
                    MGlobalLog.getInstance().d(result.e.toString())
                    onError.setValue(result.e.message.toString())
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Uses the same token call as login, but success hands off to getDataAffiliateInfo, which
     * clears the loading flag later. That is why only the failure and other branches clear it
     * here.
     */
    fun loginInfo(dni: String, password: String, tokenFCM: String) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getAccessToken(dni, password, tokenFCM)) {
                is MDataResult.Success -> {
                    MGlobalLog.getInstance().d(result.data.toString())
                    getDataAffiliateInfo()
                }
                is MDataResult.Failure -> {
                    _mIsViewLoading.value = false
                    MGlobalLog.getInstance().d(result.e.toString())
                    onError.setValue(result.e.message.toString())
                }
                else -> _mIsViewLoading.value = false
            }
        }
    }

    /**
     * Uses the block-aware token call and compares its returned string with the stored token to
     * decide which outcome occurred.
     */
    fun loginInfoBlockUser(dni: String, password: String, tokenFCM: String) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getAccessTokenBlockUser(dni, password, tokenFCM)) {
                is MDataResult.Success -> {
                    // If preferences.token() equals the value just returned, the affiliate step
                    // runs and owns the loading flag. Any other string, such as a block notice,
                    // goes to blockUserComplete, and loading is cleared in that branch.
                    MGlobalLog.getInstance().d(result.data.toString())
                    // The third refusal comes back as a success carrying the block's message, not
                    // the token the login saved.
                    if (result.data == preferences.token()) getDataAffiliateInfo()
                    else blockUserComplete.setValue(result.data).also { _mIsViewLoading.value = false }
                }
                is MDataResult.Failure -> {
                    _mIsViewLoading.value = false
                    MGlobalLog.getInstance().d(result.e.toString())
                    onError.setValue(result.e.message.toString())
                }
                else -> _mIsViewLoading.value = false
            }
        }
    }

    /**
     * Email counterpart of loginInfo, with the same hand-off to the affiliate step.
     */
    fun loginInfoByEmail(email: String, password: String, tokenFCM: String) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getAccessTokenByEmail(email, password, tokenFCM)) {
                is MDataResult.Success -> {
                    MGlobalLog.getInstance().d(result.data.toString())
                    getDataAffiliateInfo()
                }
                is MDataResult.Failure -> {
                    _mIsViewLoading.value = false
                    MGlobalLog.getInstance().d(result.e.toString())
                    onError.setValue(result.e.message.toString())
                }
                else -> _mIsViewLoading.value = false
            }
        }
    }

    /**
     * Guest login path. Success emits on loginInvitedCompleted instead of operationCompleted,
     * which keeps it distinct from the other logins.
     */
    fun loginInvited(dni: String, password: String, tokenFCM: String) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getAccessTokenInvited(dni, password, tokenFCM)) {
                is MDataResult.Success -> {
                    MGlobalLog.getInstance().d(result.data.toString())
                    loginInvitedCompleted.value = true
                }
                is MDataResult.Failure -> {
                    MGlobalLog.getInstance().d(result.e.toString())
                    onError.setValue(result.e.message.toString())
                }
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Requests a block for the dni and forwards the repository's string to the same
     * blockUserComplete event that loginInfoBlockUser uses.
     */
    fun sendBlockUser(dni: String) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.sendBlockUser(dni)) {
                is MDataResult.Success ->
                    blockUserComplete.setValue(result.data)
                is MDataResult.Failure ->
                    _mOnMessageError.value = result.e.message.toString()
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * The parameters are taken as code then dni, but validateCode receives them as dni then code,
     * so callers must follow this method's own order.
     */
    fun sendCode(code: String, dni: String) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.validateCode(dni, code)) {
                is MDataResult.Success ->
                    operationCompleted.value = true
                is MDataResult.Failure ->
                    _mOnMessageError.value = result.e.message.toString()
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Changes the password without a code; updatePasswordNew below also sends the verification
     * code.
     */
    fun updatePassword(dni: String, password: String) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.updatePassword(dni, password)) {
                is MDataResult.Success ->
                    updatePasswordComplete.setValue(result.data)
                is MDataResult.Failure ->
                    _mOnMessageError.value = result.e.message.toString()
            }
            _mIsViewLoading.value = false
        }
    }

    fun updatePasswordNew(dni: String, password: String, code: String) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.updatePasswordNew(dni, password, code)) {
                is MDataResult.Success ->
                    updatePasswordComplete.setValue(result.data)
                is MDataResult.Failure ->
                    _mOnMessageError.value = result.e.message.toString()
            }
            _mIsViewLoading.value = false
        }
    }

    /**
     * Checks a code from the new flow. Success carries no data and only signals
     * operationCompleted.
     */
    fun validateCodeNew(dni: String, code: String) {
        _mIsViewLoading.value = true
        viewModelScope.launch {
            when (val result = repository.validateCodeNew(dni, code)) {
                is MDataResult.Success ->
                    operationCompleted.value = true
                is MDataResult.Failure ->
                    _mOnMessageError.value = result.e.message.toString()
            }
            _mIsViewLoading.value = false
        }
    }
}
