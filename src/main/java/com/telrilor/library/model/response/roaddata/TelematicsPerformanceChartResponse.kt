/*
 * Holds the performance chart reply that Gson fills from JSON shaped as data.activity_graph_data,
 * with three lists of TelematicsPerformanceGraphItem scoring activity per day, per week and per
 * month.
 */
package com.telrilor.library.model.response.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telrilor.library.model.response.BaseResponseModel
import com.telrilor.model.roaddata.TelematicsPerformanceGraphItem
import java.io.Serializable
import java.util.ArrayList

class TelematicsPerformanceChartResponse : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    var data: ChartData = ChartData()

    class ChartData:Serializable{

        @Expose
        @SerializedName("activity_graph_data")
        var data: ActivityGraphData = ActivityGraphData()

        // Declared inner, so each instance keeps a reference to its enclosing ChartData, and Java
        // serialization writes that ChartData along with it.
        inner class ActivityGraphData : Serializable {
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
