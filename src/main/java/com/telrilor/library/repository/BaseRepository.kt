package com.telrilor.library.repository

import android.content.Context
import com.telrilor.library.R
import com.telrilor.library.model.ApiError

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

    /**
     * The error for a 2xx reply without a body, so that its caller still hears back.
     */
    protected fun nullBodyError(context: Context) = ApiError().apply {
        code = nullBodyErrorCode
        message = context.getString(R.string.txt_request_failed)
    }
}
