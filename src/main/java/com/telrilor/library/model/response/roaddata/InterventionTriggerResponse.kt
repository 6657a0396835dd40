/*
 * Parses the intervention trigger response into counts and a status string, plus two paged
 * intervention lists that reuse the PendingInterventionsData shape for both completed and pending
 * entries.
 */
package com.telrilor.library.model.response.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telrilor.library.model.response.BaseResponseModel
import java.io.Serializable

class InterventionTriggerResponse : BaseResponseModel(), Serializable {
    @Expose
    @SerializedName("data")
    var data: InterventionTriggerData = InterventionTriggerData()

    class InterventionTriggerData: Serializable {
        // Unlike the other fields, both paged lists default to null, so a response without these
        // keys leaves them null and readers must check before use.
        @Expose
        @SerializedName("completed_interventions_data")
        var completedInterventionsData: PendingInterventionsData? = null

        @Expose
        @SerializedName("intervention_completed")
        var interventionCompleted: Int = 0

        @Expose
        @SerializedName("intervention_total")
        var interventionTotal: Int = 0

        // Read from intervention_rule_type, not intervention_type, despite the property name.
        @Expose
        @SerializedName("intervention_rule_type")
        var interventionType: Int = 0

        @Expose
        @SerializedName("pending_interventions_data")
        var pendingInterventionsData: PendingInterventionsData? = null

        @Expose
        @SerializedName("intervention_status")
        var interventionStatus: String = ""

    }

}
