/*
 * Holds one intervention id, which Gson writes under the key "it_id"; the id defaults to 0.
 */
package com.telrilor.model.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InterventionDetailRequest(
        @SerializedName("it_id") @Expose var interventionId: Int = 0
) : Serializable
