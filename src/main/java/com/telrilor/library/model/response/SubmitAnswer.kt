/*
 * Models the reply to a submitted answer as a BaseResponseModel whose "data" object reports
 * whether the answer was right, the course result and scores, and the updated BoostCount. Flags
 * are declared partly as Int and partly as String. Callers therefore compare isCorrect and
 * frFailed as numbers, but isClose and isLastQuestion as strings.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SubmitAnswer : BaseResponseModel(), Serializable {
    @Expose
    @SerializedName("data")
    var submitAnswerData: SubmitAnswerData = SubmitAnswerData()

    class SubmitAnswerData : Serializable {
        @Expose
        @SerializedName("answer_is_correct")
        var isCorrect: Int = 0

        @Expose
        @SerializedName("uc_result")
        var result: Int = 0

        @Expose
        @SerializedName("percentage")
        var percentage = ""

        @Expose
        @SerializedName("percentage_msg")
        var percentageMsg = ""

        @Expose
        @SerializedName("perception_score")
        var perceptionScore = ""

        @Expose
        @SerializedName("passLevel")
        var passLevel = ""

        @Expose
        @SerializedName("course_difficulty_setting")
        var courseDifficultySetting = ""

        // Held as a String here, while QuestionList holds its correct-answer count as an Int.
        @Expose
        @SerializedName("correct_answer_count")
        var correctAnswerCount = ""

        @Expose
        @SerializedName("total_question_count")
        var totalQuestionCount = ""

        @Expose
        @SerializedName("answer_is_close")
        var isClose: String = ""

        // Bound to the "low_fr" key, whose name differs from the property's.
        @Expose
        @SerializedName("low_fr")
        var frFailed: Int = 0

        @Expose
        @SerializedName("review_remaining")
        var reviewRemaining: Int = 0

        @Expose
        @SerializedName("is_last_question")
        var isLastQuestion: String = ""

        @Expose
        @SerializedName("boosts_count")
        var boostsCount: BoostCount = BoostCount()
    }
}
