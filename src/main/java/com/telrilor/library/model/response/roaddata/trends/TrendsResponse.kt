/*
 * Models the trends payload that Gson reads from JSON, with one TrendsData nested under the
 * response's "data" key. TrendsData has two category overviews of the same shape, one from the
 * "improve" key and one from the "good" key, each holding five CategoryData entries. It also has a
 * list of outcome groups that hold more CategoryData rows. CategoryData is therefore the shared
 * leaf, reached from both the overviews and the outcomes, and it carries per-weekday WeeklyData
 * entries. Every field has a default, so missing keys leave empty values instead of nulls.
 */
package com.telrilor.library.model.response.roaddata.trends

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telrilor.library.model.response.BaseResponseModel
import java.io.Serializable

class TrendsResponse : BaseResponseModel(), Serializable {
    @SerializedName("data")
    @Expose
    var data: TrendsData = TrendsData()


    /**Data Class*/
    class TrendsData : Serializable {
        @SerializedName("overview_improve_category")
        @Expose
        var overviewImproveCategory: OverviewImproveCategoryData = OverviewImproveCategoryData()

        // Reuses OverviewImproveCategoryData, so the good and improve overviews share the same
        // five category fields.
        @SerializedName("overview_good_category")
        @Expose
        var overviewGoodCategory: OverviewImproveCategoryData = OverviewImproveCategoryData()

        // This JSON key is upper case, unlike the others, and Gson matches names case-sensitively,
        // so the key must appear exactly like this to fill the list.
        @SerializedName("TELEMATICS_TRENDS_OUTCOMES")
        @Expose
        var telematicsTrendsOutcomes: List<TrendsOutcomesData> = arrayListOf()
    }


    /**Overview Data*/
    class OverviewImproveCategoryData : Serializable {
        @SerializedName("speed_limits")
        @Expose
        var speedLimits: CategoryData = CategoryData()

        @SerializedName("weather")
        @Expose
        var weather: CategoryData = CategoryData()

        @SerializedName("road_types")
        @Expose
        var roadTypes: CategoryData = CategoryData()

        @SerializedName("time")
        @Expose
        var time: CategoryData = CategoryData()

        @SerializedName("journey_type")
        @Expose
        var journeyType: CategoryData = CategoryData()
    }


    /**Category Data*/
    class CategoryData : Serializable {
        @SerializedName("count")
        @Expose
        var count: Int = 0

        @SerializedName("percentage")
        @Expose
        var percentage: Int = 0

        @SerializedName("category_image")
        @Expose
        var categoryImage: String = ""

        /**
         * Defaults to emptyList(), a read-only list, while the other lists here default to
         * arrayListOf(). When the key is present, Gson replaces it with a list of its own.
         */
        @SerializedName("weekly_data")
        @Expose
        var weeklyData: List<WeeklyData> = emptyList()

        @SerializedName("category_image_profile")
        @Expose
        var categoryImageProfile: String = ""

        @SerializedName("category_value")
        @Expose
        var categoryValue: String = ""

        @SerializedName("category_name")
        @Expose
        var categoryName: String = ""

        @SerializedName("last_updated")
        @Expose
        var lastUpdated: String = ""

        /**
         * Prints every field except weeklyData, so log lines show the summary values without the
         * per-weekday list.
         */
        override fun toString(): String {
            return "CategoryData(categoryImage='$categoryImage', categoryImageProfile='$categoryImageProfile', categoryValue='$categoryValue', categoryName='$categoryName', lastUpdated='$lastUpdated', count=$count, percentage=$percentage)"
        }
    }


    /**Week Category Data*/
    class WeeklyData : Serializable {
        /**
         * Gson needs a whole JSON number here; a fractional value fails parsing.
         */
        @SerializedName("color")
        @Expose
        var color: Int = 0

        @SerializedName("weekday")
        @Expose
        var weekDay: String = ""
    }

    /**Trend Outcome Data*/
    class TrendsOutcomesData : Serializable {
        @SerializedName("journey_type_total")
        @Expose
        var journeyTypeTotal: Int = 0

        @SerializedName("road_types_total")
        @Expose
        var roadTypesTotal: Int = 0

        @SerializedName("speed_limits_total")
        @Expose
        var speedLimitsTotal: Int = 0

        @SerializedName("time_total")
        @Expose
        var timeTotal: Int = 0

        @SerializedName("trend_category_id")
        @Expose
        var trendCategoryId: Int = 0

        @SerializedName("weather_total")
        @Expose
        var weatherTotal: Int = 0

        @SerializedName("trend_category")
        @Expose
        var trendCategory: String = ""

        @SerializedName("trend_category_image")
        @Expose
        var trendCategoryImage: String = ""

        /**
         * Each outcome group nests its own CategoryData rows under "data", the same shape the
         * overview categories use.
         */
        @SerializedName("data")
        @Expose
        var trendsOutcomesDataList: List<CategoryData> = arrayListOf()
    }
}
