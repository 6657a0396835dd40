package com.telrilor.library.repository

/**
 * Library-local error codes with four digits, so none equals a three-digit HTTP status.
 */
open class BaseRepository {
    companion object {
        const val nullBodyErrorCode = 9193
        const val clientErrorCode = 9192
        const val serverTimeoutCode = 9191
        const val socketTimeOutCode = 9194
    }
}
