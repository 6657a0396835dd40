/*
 * Carries an intervention id and a courseId value as "it_id" and "uc_id"; both must be given,
 * since neither has a default.
 */
package com.telrilor.model.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateInterventionRequest(
        @SerializedName("it_id") @Expose var interventionId: Int,
        @SerializedName("uc_id") @Expose var courseId: Int
) : Serializable
