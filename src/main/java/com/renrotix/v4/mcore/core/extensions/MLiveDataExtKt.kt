package com.renrotix.v4.mcore.core.extensions

import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Avoid annoying nullability checks as anti pattern in a @[LiveData] observer.
 */
@Keep
fun <T : Any> LiveData<T>.nonNullObserve(owner: LifecycleOwner, observer: (t: T) -> Unit) {
    // Null values from the LiveData are skipped, so the observer only gets non-null values.
    observe(owner, Observer { it?.let(observer) })
}
