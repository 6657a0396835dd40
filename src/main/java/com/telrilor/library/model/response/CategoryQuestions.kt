/*
 * Gson model of answer statistics for one question category: its own totals, correct and incorrect
 * counts and percentages, plus four comparison groups of the same shape under the all, age_group,
 * location and gender keys.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CategoryQuestions : Serializable {

    @SerializedName("tab")
    @Expose
    var tab: Int = 0

    @SerializedName("qc_name")
    @Expose
    var name: String = ""

    @SerializedName("total")
    @Expose
    var total: Int = 0

    /**
     * Percentages arrive as integers and are kept as sent; nothing here derives them from the
     * correct and incorrect counts.
     */
    @SerializedName("correct_percentage")
    @Expose
    var correctPercentage: Int = 0

    @SerializedName("incorrect_percentage")
    @Expose
    var incorrectPercentage: Int = 0

    @SerializedName("correct")
    @Expose
    var correct: Int = 0

    @SerializedName("incorrect")
    @Expose
    var incorrect: Int = 0

    /**
     * Each group defaults to an empty instance with zero counts, so it is not null when its key is
     * absent.
     */
    @SerializedName("all")
    @Expose
    var all: AllDriverCategoryData = AllDriverCategoryData()

    @SerializedName("age_group")
    @Expose
    var ageGroup: AllDriverCategoryData = AllDriverCategoryData()

    @SerializedName("location")
    @Expose
    var location: AllDriverCategoryData = AllDriverCategoryData()

    @SerializedName("gender")
    @Expose
    var gender: AllDriverCategoryData = AllDriverCategoryData()

    /**
     * Shared shape of each comparison group: total, correct and incorrect counts with their
     * integer percentages.
     */
    class AllDriverCategoryData : Serializable {

        @SerializedName("total")
        @Expose
        var total: Int = 0

        @SerializedName("correct_percentage")
        @Expose
        var correctPercentage: Int = 0

        @SerializedName("incorrect_percentage")
        @Expose
        var incorrectPercentage: Int = 0

        @SerializedName("correct")
        @Expose
        var correct: Int = 0

        @SerializedName("incorrect")
        @Expose
        var incorrect: Int = 0
    }
}
