package com.renrotix.v4.mcore.data.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Un LiveData que emite cada valor asignado una única vez.
 * Su única desventaja es que solo puede admitir un observador activo; si hay varios, solo uno recibe la notificación del cambio.
 */
class MSingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            println("Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(
            owner,
            Observer { t ->
                if (mPending.compareAndSet(true, false)) {
                    // compareAndSet clears the flag, so only the first wrapper reached delivers
                    // the value. A re-subscribing observer is not given it again.
                    observer.onChanged(t)
                }
            })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag must be set before super.setValue, because that call notifies observers at once
        // and they check and clear it.
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Usado para que la persona que llama pueda activar el evento sin necesidad de pasar un valor
     */
    @MainThread
    fun call() {
        // Observers receive null as the value.
        value = null
    }

}
