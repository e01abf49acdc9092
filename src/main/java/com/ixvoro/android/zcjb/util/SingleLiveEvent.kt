package com.ixvoro.android.zcjb.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value passed to [setValue] to the observer at most once.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    // Set when a new value is waiting to be delivered, cleared once it has been dispatched
    private val pending = AtomicBoolean(false)

    /**
     * Begin observing this LiveData.
     *
     * The observer is only notified for a value that was set after the last delivery;
     * a value that has already been dispatched is not delivered again.
     *
     * @param owner    The LifecycleOwner which controls the observer
     * @param observer The observer that will receive the events
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Every observer is wrapped around one shared flag, so with several observers only the
        // first one notified receives a value and the rest find the flag already cleared.
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false))
                observer.onChanged(t)
        })
    }

    /**
     * Sets the value. If there are active observers, the value will be dispatched to them.
     *
     *
     * This method must be called from the main thread. If you need set a value from a background
     * thread, you can use [postValue]
     *
     * @param value The new value
     */
    @MainThread
    override fun setValue(value: T) {
        // The flag is set before super.setValue because that call notifies active observers right
        // away; set afterwards, the wrapper would find it false and drop the value.
        pending.set(true)
        super.setValue(value)
    }
}
