/*
 * Carries the performance-monitor reply: Gson maps the "data" object onto
 * TelematicsPerformanceData, which holds intervention counts, a percentage with its arrow value,
 * display texts and monthly graph points of the same TelematicsPerformanceGraphItem type the chart
 * response uses.
 */
package com.telrilor.library.model.response.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telrilor.library.model.response.BaseResponseModel
import com.telrilor.model.roaddata.TelematicsPerformanceGraphItem
import java.io.Serializable
import java.util.ArrayList

class TelematicsPerformanceResponse : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    var data: TelematicsPerformanceData = TelematicsPerformanceData()

    /**
     * Being inner, each instance references an enclosing TelematicsPerformanceResponse, so
     * creating one needs a response instance, as the data initializer above does.
     */
    inner class TelematicsPerformanceData : Serializable {

        @Expose
        @SerializedName("days_since_intervention")
        var daysSinceIntervention: Int = 0

        @Expose
        @SerializedName("days_since_intervention_total")
        var daysSinceInterventionTotal: Int = 0

        @Expose
        @SerializedName("performance_monitor_percentage")
        var performanceMonitorPercentage: Int = 0

        @Expose
        @SerializedName("performance_monitor_percentage_arrow")
        var performanceMonitorPercentageArrow: Int = 0

        @Expose
        @SerializedName("warnings_interventions")
        var warningsInterventions: Int = 0

        // The percentage arrives both as a number and as ready-made text under separate keys, and
        // nothing here keeps the two in step.
        @Expose
        @SerializedName("performance_monitor_percentage_text")
        var performanceMonitorPercentageText: String = ""

        @Expose
        @SerializedName("performance_monitor_text_1")
        var performanceMonitorText1: String = ""

        @Expose
        @SerializedName("performance_monitor_text_2")
        var performanceMonitorText2: String = ""

        @Expose
        @SerializedName("performance_by_month_graph_data")
        var performanceByMonthGraphData: List<TelematicsPerformanceGraphItem> = ArrayList()
    }

}
