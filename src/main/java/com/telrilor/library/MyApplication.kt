/*
 * Makes the class a ViewModelStoreOwner whose single ViewModelStore is created lazily on first
 * access and reused after that.
 */
package com.telrilor.library

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MyApplication : ViewModelStoreOwner {


    override val viewModelStore: ViewModelStore
        get() = appViewModelStore

    private val appViewModelStore: ViewModelStore by lazy {
        ViewModelStore()
    }
}
