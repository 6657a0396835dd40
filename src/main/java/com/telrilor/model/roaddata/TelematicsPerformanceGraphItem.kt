/*
 * Mutable Gson model for one dated graph point: a percentage, an arrow value and three issue
 * figures, each keeping its empty or zero default when its key is absent.
 */
package com.telrilor.model.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TelematicsPerformanceGraphItem : Serializable {

    @SerializedName("date")
    @Expose
    var date: String = ""

    @SerializedName("percentage")
    @Expose
    var percentage: Int = 0

    @SerializedName("percentage_arrow")
    @Expose
    var percentageArrow: Int = 0

    /**
     * The JSON key is singular, "total_issue", though the property name is plural.
     */
    @SerializedName("total_issue")
    @Expose
    var totalIssues: Int = 0

    @SerializedName("driving_with_issues_score")
    @Expose
    var drivingWithIssuesScore: Int = 0

    @SerializedName("driving_without_issues_score")
    @Expose
    var drivingWithoutIssuesScore: Int = 0
}
