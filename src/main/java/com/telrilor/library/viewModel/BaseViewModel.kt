/*
 * Gives view models the application plus two LiveData channels, and a callback that sets
 * noInternetLiveData to Unit each time it is invoked.
 */
package com.telrilor.library.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val noInternetLiveData = MutableLiveData<Unit>()
    val errorMessageLiveData = MutableLiveData<String>()

    val noInternetCallback: () -> Unit = {
        noInternetLiveData.value = Unit
    }
}
