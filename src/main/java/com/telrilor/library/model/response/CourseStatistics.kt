/*
 * Models a user's detailed statistics for a course under the "data" key: scores, points, time
 * taken, the entries of a bar chart and the course's badges. Gson fills the nested Statistics,
 * BarChartData and BadgeData from the JSON, and any property without a matching key keeps its
 * default.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class CourseStatistics : BaseResponseModel(), Serializable {

    @SerializedName("data")
    @Expose
    var statisticsData: Statistics = Statistics()

    class Statistics : Serializable {

        @SerializedName("averageScore")
        @Expose
        var averageScore: Int = 0

        @SerializedName("average_time_taken")
        @Expose
        var avgTimeTaken: Int = 0

        @SerializedName("bestScore")
        @Expose
        var bestScore: Int = 0

        @SerializedName("bestScorePercentage")
        @Expose
        var bestScorePercentage: Double = 0.toDouble()

        @SerializedName("courseTakenCount")
        @Expose
        var courseTakenCount: Int = 0

        @SerializedName("max_averageScore")
        @Expose
        var maxAverageScore: Int = 0

        @SerializedName("maxBestScore")
        @Expose
        var maxBestScore: Int = 0

        @SerializedName("max_points")
        @Expose
        var maxPoints: Int = 0

        @SerializedName("max_time_taken_bar")
        @Expose
        var maxTimeTakenBar: Int = 0

        // Points is also a Double, while maxPoints is an Int.
        @SerializedName("points")
        @Expose
        var points: Double = 0.toDouble()

        @SerializedName("passLevel")
        @Expose
        var passLevel: String = ""

        @SerializedName("barChart")
        @Expose
        var barChart: ArrayList<BarChartData> = arrayListOf()

        @SerializedName("course_badges")
        @Expose
        var badges: ArrayList<BadgeData> = arrayListOf()

        // Represents one bar-chart entry, pairing a course_taken value with its score.
        class BarChartData : Serializable {

            @SerializedName("course_taken")
            @Expose
            var courseTaken: Int = 0

            @SerializedName("score")
            @Expose
            var score: Int = 0
        }

        // Represents one badge. The cb_ properties and the earned date are Strings, with the type
        // inferred from their "" defaults.
        class BadgeData : Serializable {

            @SerializedName("cb_id")
            @Expose
            var cbId: Int = 0

            /**
             * This is a Boolean, unlike the Int flags in the other models, so Gson expects a JSON
             * boolean here rather than 0 or 1.
             */
            @SerializedName("is_badge_taken")
            @Expose
            var isBadgeTaken: Boolean = false

            @SerializedName("cb_badge_path")
            @Expose
            var cbBadgePath = ""

            @SerializedName("cb_inactive_badge_path")
            @Expose
            var cbInactiveBadgePath = ""

            @SerializedName("cb_fun_name")
            @Expose
            var cbFunName = ""

            @SerializedName("cb_badge_requirement")
            @Expose
            var cbBadgeRequirement = ""

            @SerializedName("cb_status")
            @Expose
            var cbStatus = ""

            @SerializedName("badge_earned_date")
            @Expose
            var badgeEarnedDate = ""
        }
    }
}
