package com.telrilor.library.model.response.telematics

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telrilor.library.model.response.BaseResponseModel
import java.io.Serializable

/**
 * The "data" key maps to this field even though the Kotlin name data repeats one level down for
 * "activity_graph_data".
 */
class TelematicsPerformanceChartResponse : BaseResponseModel(), Serializable {
    @Expose
    @SerializedName("data")
    var data = ChartData()

    class ChartData : Serializable {
        @Expose
        @SerializedName("activity_graph_data")
        var data = ActivityGraphData()

        // Because this class is nested, not inner, its instances hold no reference to a ChartData,
        // so Java serialization writes only the series below.
        class ActivityGraphData : Serializable {
            // These keys are camelCase, unlike the snake_case keys around them, and must match the
            // JSON exactly.
            @Expose
            @SerializedName("scoresPerDay")
            var scoresPerDay: List<TelematicsPerformanceGraphItem> = ArrayList()
            @Expose
            @SerializedName("scoresPerWeek")
            var scoresPerWeek: List<TelematicsPerformanceGraphItem> = ArrayList()
            @Expose
            @SerializedName("scoresPerMonth")
            var scoresPerMonth: List<TelematicsPerformanceGraphItem> = ArrayList()
        }
    }
}
