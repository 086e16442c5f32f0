/*
 * Provides a property delegate for a Fragment that holds a value, typically a view binding, only
 * while the fragment's current view exists. The delegate follows the fragment's view lifecycle
 * owners and re-registers itself on each new one, so its ON_DESTROY callback nulls the stored
 * value whenever a view is torn down.
 */
package com.renrotix.v4.mcore.ui.extensions

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Keep
fun <T : Any> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T>{
    class ViewLifecycleProperty : ReadWriteProperty<Fragment, T>, LifecycleObserver{

        private var binding : T ? =null

        val viewLifecycleFragment = this@viewLifecycle
        private var viewLifecycleOwner : LifecycleOwner ?=null

        init {
            // Move the observer to each new view lifecycle so the binding is cleared when the view is destroyed
            viewLifecycleFragment
                .viewLifecycleOwnerLiveData
                .observe(viewLifecycleFragment){newViewLifeCycleOwner ->
                    viewLifecycleOwner?.lifecycle?.removeObserver(this)

                    newViewLifeCycleOwner.lifecycle.addObserver(this)

                    viewLifecycleOwner = newViewLifeCycleOwner
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // Throws a NullPointerException if read before the first assignment or after the
            // view's ON_DESTROY, so read it only between setting it in the view callbacks and
            // onDestroyView.
            return binding!!
        }


        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(){
            binding = null
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            binding = value
        }
    }
    return ViewLifecycleProperty()
}
