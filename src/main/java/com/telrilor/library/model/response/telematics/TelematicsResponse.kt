/*
 * Maps the telematics statistics response: the data key holds per-category scores and titles, plus
 * two lists whose items are the nested TelematicsData and HistoryScoreData classes. All three
 * nested classes are nested rather than inner, so Gson can build them through their empty
 * constructors and Java serialization writes no outer reference. Every field has a default, so a
 * key missing from the JSON keeps zero, an empty string or an empty list.
 */
package com.telrilor.library.model.response.telematics

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telrilor.library.model.response.BaseResponseModel
import java.io.Serializable

class TelematicsResponse(): BaseResponseModel(), Serializable {
    @SerializedName("data")
    @Expose
    var data = TelematicsStatistics()

    class TelematicsStatistics() : Serializable {
        @Expose
        @SerializedName("acceleration")
        var acceleration: Int = 0
        @Expose
        @SerializedName("braking")
        var braking: Int = 0
        @Expose
        @SerializedName("cornering")
        var cornering: Int = 0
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
        // The property name differs from its JSON key; Gson matches only the spelling in the
        // annotation, so a rename of the key must change that string.
        @Expose
        @SerializedName("statististics_data")
        var statsData: List<TelematicsData> = ArrayList()
        @Expose
        @SerializedName("score_history_data")
        var scoreHistoryData: List<HistoryScoreData> = ArrayList()
        // Unlike the numeric scores above, the totals arrive as strings and are kept as given,
        // with no parsing.
        @Expose
        @SerializedName("total_distance")
        var totalDistance = ""
        @Expose
        @SerializedName("total_duration")
        var totalDuration = ""
        @Expose
        @SerializedName("speeding_title")
        var speedingTitle = ""
        @Expose
        @SerializedName("braking_title")
        var brakingTitle = ""
        @Expose
        @SerializedName("cornering_title")
        var corneringTitle = ""
        @Expose
        @SerializedName("acceleration_title")
        var accelerationTitle = ""
        @Expose
        @SerializedName("time_title")
        var timeTitle = ""
        @Expose
        @SerializedName("distance_title")
        var distanceTitle = ""
    }

    class TelematicsData() : Serializable {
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

    class HistoryScoreData() : Serializable {
        @Expose
        @SerializedName("ut_score")
        var utScore = 0

        @Expose
        @SerializedName("date")
        var date: String = ""
    }
}
