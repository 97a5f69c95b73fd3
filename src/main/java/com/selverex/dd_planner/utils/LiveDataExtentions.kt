/*
 * Wraps Transformations.map in a plain lambda. Adds one-shot observers that detach themselves, and
 * updates a map held in MutableLiveData in place. After each update the same map is assigned back
 * so that observers are notified.
 */
package com.selverex.dd_planner.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

fun <X, Y> LiveData<X>.map(method: (input: X) -> Y): LiveData<Y> =
        Transformations.map(this) { method(it) }

fun <T> LiveData<T>.observeOnce(observer: (T?) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(t: T?) {
            // Removing the observer before running the callback means only the first value
            // delivered reaches it.
            removeObserver(this)
            observer(t)
        }
    })
}

fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T?) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(t: T?) {
            removeObserver(this)
            observer(t)
        }
    })
}

fun <T, Y> MutableLiveData<MutableMap<T, Y>>.postPut(t: T, y: Y) {
    this.apply {
        // Assigning value must happen on the main thread, despite the post prefix. A null map
        // stays null and nothing is stored.
        value = value.apply {
            this?.put(t, y)
        }
    }
}

fun <T, Y> MutableLiveData<MutableMap<T, Y>>.postRemove(t: T) {
    this.apply {
        value = value.apply {
            this?.remove(t)
        }
    }
}
