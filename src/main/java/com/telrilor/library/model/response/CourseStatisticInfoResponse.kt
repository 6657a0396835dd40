/*
 * Models aggregate statistics for a course under a "data" key. Unlike its sibling replies, it does
 * not extend BaseResponseModel, and it is declared open so other classes can extend it.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class CourseStatisticInfoResponse : Serializable{

    @SerializedName("data")
    @Expose
    var statisticsData: CourseStatisticInfo = CourseStatisticInfo()

    class CourseStatisticInfo : Serializable {

        // The first four keys are PascalCase and the last three are camelCase. Each SerializedName
        // must match the JSON key's exact case, or that field keeps its default of 0.
        @SerializedName("CourseAverageScoreCorrectAnswer")
        @Expose
        var courseAverageScoreCorrectAnswer: Int = 0

        @SerializedName("CourseAverageScoreTotal")
        @Expose
        var courseAverageScoreTotal: Int = 0

        // The average time comes as two separate Int fields, minutes and seconds, not as one
        // total.
        @SerializedName("CourseAverageTimeMinute")
        @Expose
        var courseAverageTimeMinute: Int = 0

        @SerializedName("CourseAverageTimeSecond")
        @Expose
        var courseAverageTimeSecond: Int = 0

        @SerializedName("courseTakenCount")
        @Expose
        var courseTakenCount: Int = 0

        @SerializedName("totalBadges")
        @Expose
        var totalBadges: Int = 0

        @SerializedName("userCollectedBadges")
        @Expose
        var userCollectedBadges: Int = 0
    }
}
