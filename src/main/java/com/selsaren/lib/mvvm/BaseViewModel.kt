/*
 * Holds a one-shot message LiveData and a snackbar event flow that can buffer up to 20 extra
 * emissions.
 */
package com.selsaren.lib.mvvm

import androidx.lifecycle.ViewModel
import com.selsaren.lib.util.SingleLiveData
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class BaseViewModel constructor(): ViewModel() {
    val messageLiveData = SingleLiveData<Any>()
    val snackBarEvent = MutableSharedFlow<Any>(
                        extraBufferCapacity = 20
                    )
}
