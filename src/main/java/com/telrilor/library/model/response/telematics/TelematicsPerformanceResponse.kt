/*
 * Maps a performance summary response: the top-level data key holds counters, arrow values,
 * display texts and a monthly series of graph items, each parsed as
 * TelematicsPerformanceGraphItem. Fields marked @Expose take part when Gson is set to honor that
 * annotation, and a key missing from the JSON leaves the default set by the no-argument
 * constructors.
 */
package com.telrilor.library.model.response.telematics

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telrilor.library.model.response.BaseResponseModel
import java.io.Serializable

class TelematicsPerformanceResponse : BaseResponseModel(), Serializable {

    /**
     * Starts as an empty data object, so a response without a data key still yields zeros and
     * empty strings here rather than null.
     */
    @Expose
    @SerializedName("data")
    var data: TelematicsPerformanceData = TelematicsPerformanceData()

    /**
     * Because this class is nested rather than inner, its instances hold no reference to a
     * TelematicsPerformanceResponse, so Java serialization writes only the data itself.
     */
    class TelematicsPerformanceData : Serializable {
        @Expose
        @SerializedName("days_since_intervention")
        var daysSinceIntervention = 0
        @Expose
        @SerializedName("days_since_intervention_total")
        var daysSinceInterventionTotal = 0
        @Expose
        @SerializedName("performance_monitor_percentage")
        var performanceMonitorPercentage = 0
        @Expose
        @SerializedName("performance_monitor_percentage_arrow")
        var performanceMonitorPercentageArrow = 0
        @Expose
        @SerializedName("warnings_interventions")
        var warningsInterventions = 0
        @Expose
        @SerializedName("performance_monitor_percentage_text")
        var performanceMonitorPercentageText = ""
        @Expose
        @SerializedName("performance_monitor_text_1")
        var performanceMonitorText1 = ""
        @Expose
        @SerializedName("performance_monitor_text_2")
        var performanceMonitorText2 = ""
        @Expose
        @SerializedName("performance_by_month_graph_data")
        var performanceByMonthGraphData: List<TelematicsPerformanceGraphItem> = ArrayList()
    }
}
