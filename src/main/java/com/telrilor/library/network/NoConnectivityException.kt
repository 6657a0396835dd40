package com.telrilor.library.network

import java.io.IOException

/**
 * Subclasses IOException, so Retrofit reports it as a network failure.
 */
class NoConnectivityException : IOException() {
    // You can send any message whatever you want from here.
    override val message: String
        get() = "No connectivity exception"
}
