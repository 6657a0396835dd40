/*
 * Describes one intervention record and is the element type of PendingInterventionsData.data. Gson
 * fills each field from the key named in its annotation and leaves the default zero or empty
 * string when a key is missing.
 */
package com.telrilor.library.model.response.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InterventionsData: Serializable {

    @Expose
    @SerializedName("interventions")
    var interventions: Int = 0

    @Expose
    @SerializedName("it_id")
    var itId: Int = 0

    @Expose
    @SerializedName("date")
    var date: String = ""

    @Expose
    @SerializedName("intervention_type")
    var interventionType: String = ""

    @Expose
    @SerializedName("status")
    var status: String = ""

    @Expose
    @SerializedName("intervention_cause")
    var interventionCause: String = ""
}
