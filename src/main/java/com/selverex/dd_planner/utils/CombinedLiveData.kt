/*
 * Merges two LiveData sources into one value: each source caches its latest emission in its own
 * field, and every emission reruns combine on the current pair. Until the other source emits, its
 * side is passed as null.
 */
package com.selverex.dd_planner.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class CombinedLiveData<T, K, S>(
        source1: LiveData<T>,
        source2: LiveData<K>,
        private val combine: (data1: T?, data2: K?) -> S
) : MediatorLiveData<S>() {

    private var data1: T? = null
    private var data2: K? = null

    init {
        super.addSource(source1) {
            data1 = it
            value = combine(data1, data2)
        }
        super.addSource(source2) {
            data2 = it
            value = combine(data1, data2)
        }
    }

    /**
     * Detaching a source is refused, so both sources stay attached for this object's lifetime.
     */
    override fun <T : Any?> removeSource(toRemove: LiveData<T>) {
        throw UnsupportedOperationException()

    }
}
