/*
 * Describes one point of a telematics performance series, read from JSON by Gson through the
 * serialized names below; every field defaults to zero or an empty string, so an absent key leaves
 * that value.
 */
package com.telrilor.library.model.response.telematics

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TelematicsPerformanceGraphItem : Serializable {

    @Expose
    @SerializedName("driving_with_issues_score")
    var drivingWithIssuesScore = 0
    @Expose
    @SerializedName("driving_without_issues_score")
    var drivingWithoutIssuesScore = 0
    @Expose
    @SerializedName("percentage")
    var percentage = 0
    @Expose
    @SerializedName("percentage_arrow")
    var percentageArrow = 0
    @Expose
    @SerializedName("total_issue")
    var totalIssues = 0
    @Expose
    @SerializedName("date")
    var date = ""
}
