/*
 * Maps the score-types reply: "data" holds one overall score and a list of ScoreTypes, each an id,
 * a value, a title, descriptive text and an icon string.
 */
package com.telrilor.library.model.response.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telrilor.library.model.response.BaseResponseModel
import java.io.Serializable

class TelematicsScoreTypesResponse : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    var data: TelematicsScoreTypesData = TelematicsScoreTypesData()

    class TelematicsScoreTypesData : Serializable {
        @Expose
        @SerializedName("overall_score")
        var overallScore: Int = 0

        // Defaults to emptyList, so a reply without score_types gives an empty list rather than
        // null.
        @Expose
        @SerializedName("score_types")
        var scoreTypes: List<ScoreTypes> = emptyList()
    }

    class ScoreTypes : Serializable {
        @Expose
        @SerializedName("id")
        var id: Int = 0

        @Expose
        @SerializedName("value")
        var value: Int = 0

        @Expose
        @SerializedName("title")
        var title: String = ""

        @Expose
        @SerializedName("text")
        var text: String = ""

        /**
         * The icon arrives as plain text and is stored unchanged.
         */
        @Expose
        @SerializedName("icon")
        var icon: String = ""
    }
}
