/*
 * Holds the Gson-parsed result of an acceleration performance response, where the top-level data
 * object splits into one dashboard summary and a list of chart points. Every property has a
 * non-null default, so a key missing from the JSON leaves an empty string, zero or empty list in
 * place rather than null. All nested types implement Serializable, so the whole tree can go
 * through Java serialization along with the outer object.
 */
package com.telrilor.library.model.response.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telrilor.library.model.response.BaseResponseModel
import java.io.Serializable

class AccelerationPerformanceResponse : BaseResponseModel(), Serializable {
    @Expose
    @SerializedName("data")
    var data: AccelerationPerformanceData = AccelerationPerformanceData()

    class AccelerationPerformanceData: Serializable {
        @Expose
        @SerializedName("performance_dashboard_data")
        var performanceDashboardData: PerformanceDashboardData = PerformanceDashboardData()

        @Expose
        @SerializedName("category_chart_data")
        var categoryChartData: MutableList<CategoryChartData> = ArrayList()
    }

    class PerformanceDashboardData: Serializable{
        @Expose
        @SerializedName("intervention_score")
        var interventionScore: Int = 0

        @Expose
        @SerializedName("performance_chart_subtitle")
        var performanceChartSubtitle: String = ""

        @Expose
        @SerializedName("performance_chart_green_title")
        var performanceChartGreenTitle: String = ""

        @Expose
        @SerializedName("performance_chart_orange_title")
        var performanceChartOrangeTitle: String = ""

        @Expose
        @SerializedName("avg_score_title")
        var avgScoreTitle: String = ""

        /**
         * Average and improvement scores arrive as text, unlike the integer intervention score, so
         * any arithmetic on them needs parsing by the caller.
         */
        @Expose
        @SerializedName("avg_score")
        var avgScore: String = ""

        @Expose
        @SerializedName("improvement_title")
        var improvementTitle: String = ""

        @Expose
        @SerializedName("improvement_score")
        var improvementScore: String = ""

        @Expose
        @SerializedName("intervention_title")
        var interventionTitle: String = ""
    }

    /**
     * One point per entry in category_chart_data, where date and dateTitle are both kept as the
     * strings received, with no parsing or format check here.
     */
    class CategoryChartData: Serializable {
        @Expose
        @SerializedName("score")
        var score: Int = 0

        @Expose
        @SerializedName("date_title")
        var dateTitle: String = ""

        @Expose
        @SerializedName("date")
        var date: String = ""
    }
}
