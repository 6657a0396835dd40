/*
 * Wraps one filter string, which Gson writes under "filter"; it stays empty unless set.
 */
package com.telrilor.model.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MilesRecordedRequest(
        @SerializedName("filter") @Expose var filter: String = ""
) : Serializable
