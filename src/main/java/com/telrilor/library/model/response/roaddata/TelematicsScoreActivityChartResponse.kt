/*
 * Parses the score-activity chart reply: "data" gives a total distance and an overall score, both
 * as strings, and graph_data, a list of GraphData points that each hold per-category Int scores
 * for one date.
 */
package com.telrilor.library.model.response.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telrilor.library.model.response.BaseResponseModel
import java.io.Serializable
import java.util.ArrayList

class TelematicsScoreActivityChartResponse : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    var data: TelematicsChartData = TelematicsChartData()

    class TelematicsChartData:Serializable {
        @Expose
        @SerializedName("total_distance")
        var totalDistance: String = ""

        // Unlike the Int overall_score in TelematicsResponse, this one is a String, so Gson reads
        // a numeric JSON value as its text.
        @Expose
        @SerializedName("overall_score")
        var overallScore: String = ""

        @Expose
        @SerializedName("graph_data")
        var graphData: List<GraphData> = ArrayList()
    }

    class GraphData:Serializable {
        @Expose
        @SerializedName("acceleration")
        var acceleration: Int = 0

        @Expose
        @SerializedName("braking")
        var braking: Int = 0

        @Expose
        @SerializedName("cornering")
        var cornering: Int = 0

        /**
         * The key is camelCase overAll, unlike the snake_case overall_score above.
         */
        @Expose
        @SerializedName("overAll")
        var overAll: Int = 0

        @Expose
        @SerializedName("speeding")
        var speeding: Int = 0

        @Expose
        @SerializedName("date")
        var date: String = ""
    }
}
