/*
 * Status codes compared with responses; 999 lies outside the standard HTTP range.
 */
package com.telrilor.library.constants

object ResponseCodes {
    const val SUCCESS = 200
    const val FAILURE = 500
    const val AUTH_ERROR = 401
    const val SOCKET_EXCEPTION = 999
}
