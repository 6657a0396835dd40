/*
 * Models the driving-statistics reply: the "data" object maps onto TelematicsStatistics, which
 * holds per-category Int scores, their display titles, totals as text, and two lists, one of
 * TelematicsData entries and one of HistoryScoreData entries. Gson matches each field by its
 * SerializedName key, so renaming a Kotlin property leaves parsing unchanged, while editing a key
 * string stops that field being filled.
 */
package com.telrilor.library.model.response.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telrilor.library.model.response.BaseResponseModel
import java.io.Serializable
import java.util.ArrayList

class TelematicsResponse : BaseResponseModel(), Serializable {
    @Expose
    @SerializedName("data")
    var data: TelematicsStatistics = TelematicsStatistics()

    class TelematicsStatistics : Serializable {

        @Expose
        @SerializedName("acceleration")
        var acceleration: Int = 0

        @Expose
        @SerializedName("braking")
        var braking: Int = 0

        @Expose
        @SerializedName("cornering")
        var cornering: Int = 0

        // distance and time are numbers, while total_distance and total_duration below come as
        // preformatted strings read from different keys.
        @Expose
        @SerializedName("distance")
        var distance: Int = 0

        @Expose
        @SerializedName("overall_score")
        var overallScore: Int = 0

        @Expose
        @SerializedName("speeding")
        var speeding: Int = 0

        @Expose
        @SerializedName("time")
        var time: Int = 0

        @Expose
        @SerializedName("total_warning")
        var totalWarning: Int = 0

        // The key must match the server's key character for character, or the list keeps its empty
        // default.
        @Expose
        @SerializedName("statististics_data")
        var statsData: List<TelematicsData> = ArrayList()

        @Expose
        @SerializedName("score_history_data")
        var scoreHistoryData: List<HistoryScoreData> = ArrayList()

        @Expose
        @SerializedName("total_distance")
        var totalDistance: String = ""

        @Expose
        @SerializedName("total_duration")
        var totalDuration: String = ""

        @Expose
        @SerializedName("speeding_title")
        var speedingTitle: String = ""

        @Expose
        @SerializedName("braking_title")
        var brakingTitle: String = ""

        @Expose
        @SerializedName("cornering_title")
        var corneringTitle: String = ""

        @Expose
        @SerializedName("acceleration_title")
        var accelerationTitle: String = ""

        @Expose
        @SerializedName("time_title")
        var timeTitle: String = ""

        @Expose
        @SerializedName("distance_title")
        var distanceTitle: String = ""
    }

    /**
     * One point of score history: a ut_score value tied to a date string, which is kept unparsed.
     */
    class HistoryScoreData : Serializable {

        @Expose
        @SerializedName("ut_score")
        var utScore: Int = 0

        @Expose
        @SerializedName("date")
        var date: String = ""
    }

    class TelematicsData : Serializable {
        /**
         * These entries use camelCase keys such as milesWithIssues, unlike the snake_case keys of
         * TelematicsStatistics, so each key must be copied exactly as the server sends it.
         */
        @Expose
        @SerializedName("miles")
        var miles: Int = 0

        @Expose
        @SerializedName("milesWithIssues")
        var milesWithIssues: Int = 0

        @Expose
        @SerializedName("times")
        var times: Int = 0

        @Expose
        @SerializedName("label")
        var label: String = ""

        @Expose
        @SerializedName("date")
        var date: String = ""
    }
}
