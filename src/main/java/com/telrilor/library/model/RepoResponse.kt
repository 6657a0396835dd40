/*
 * Wraps repository data, possibly null, with a response code and error message.
 */
package com.telrilor.library.model

data class RepoResponse<out T>(val data: T?, val responseCode: Int, val errorMessage: String ="")
