/*
 * Pairs a month string with a page number under same-named JSON keys; the page defaults to 1.
 */
package com.telrilor.model.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InterventionRequest(
        @SerializedName("month") @Expose var month: String = "",
        @SerializedName("page") @Expose var page: Int = 1
) : Serializable
