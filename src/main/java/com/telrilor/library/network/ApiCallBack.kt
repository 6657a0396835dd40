package com.telrilor.library.network

import com.telrilor.library.model.ApiError

/**
 * Result callback: the parsed response of type T, or an ApiError on failure.
 */
interface ApiCallBack<T> {

    /***
     * On success, with the response data
     */
    fun onSuccess(data: T)

    /***
     * On Failure
     */
    fun onError(error: ApiError?)

}
