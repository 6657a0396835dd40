/*
 * Models the question-list response as a BaseResponseModel whose "data" object carries the user's
 * course record, the QuestionList entries and a BoostCount. Each nested level starts as an empty
 * instance. A response missing "data" or one of its keys therefore still leaves a non-null tree
 * with an empty question list.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Questions : BaseResponseModel(), Serializable {
    @Expose
    @SerializedName("data")
    var questionData: QuestionData = QuestionData()

    class QuestionData : Serializable {
        @Expose
        @SerializedName("user_course")
        var userCourse: UserCourse = UserCourse()

        @Expose
        @SerializedName("questions")
        var alQuestions = ArrayList<QuestionList>()

        @Expose
        @SerializedName("boosts_count")
        var boostsCount: BoostCount = BoostCount()

        class UserCourse : Serializable {
            @Expose
            @SerializedName("uc_id")
            var courseId: String = ""

            @Expose
            @SerializedName("uc_status")
            var status: String = ""

            @Expose
            @SerializedName("uc_result")
            var result: String = ""

            @Expose
            @SerializedName("uc_percent")
            var percent: String = ""

            @Expose
            @SerializedName("course_title")
            var courseTitle: String = ""

            @Expose
            @SerializedName("uc_quiz_enabled")
            var ucQuizEnabled: Int = 0

            // The JSON key is camelCase, unlike the snake_case keys around it.
            @Expose
            @SerializedName("totalBoostsUsed")
            var totalBoostsUsed: Int = 0

            @Expose
            @SerializedName("course_video_method")
            var courseVideoMethod: Int = 0
        }
    }
}
