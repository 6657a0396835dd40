package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class CoursesTaken : BaseResponseModel(), Serializable {

    @SerializedName("data")
    @Expose
    var alCourses: ArrayList<Courses> = arrayListOf()

    /**
     * One course attempt of the user. It travels in intents and bundles, so every field type must
     * stay Serializable.
     */
    class Courses : Serializable {

        // The user course id (uc_id), sent on as user_course_id.
        @SerializedName("uc_id")
        @Expose
        var id: String = ""

        // "0" together with a null completedDate marks a course not yet finished.
        @SerializedName("uc_status")
        @Expose
        var status: String = ""

        // 0 in progress, 1 passed, 2 failed.
        @SerializedName("uc_result")
        @Expose
        var result: Int = 0

        /**
         * Numeric values sent as text ("85", "0.0"); callers parse them with toFloat/toInt, so an
         * empty default throws there.
         */
        @SerializedName("uc_percent")
        @Expose
        var percentage: String = ""

        @SerializedName("question_count")
        @Expose
        var questionCount: String = ""

        // Shown as is for hazard-perception courses (exam type 2).
        @SerializedName("perception_score")
        @Expose
        var perceptionScore: String = ""

        // "yyyy-MM-dd HH:mm:ss".
        @SerializedName("uc_created_at")
        @Expose
        var createdDate: String = ""

        /**
         * "yyyy-MM-dd HH:mm:ss", or null (absent) while the course is unfinished; callers test
         * for null, so this has no empty-string default.
         */
        @SerializedName("uc_completed_at")
        @Expose
        var completedDate: String? = null

        // 2 forces the "not reviewed" icon, as does frFailed 1.
        @SerializedName("uc_reviewed")
        @Expose
        var reviewed: Int = 0

        @SerializedName("fr_failed")
        @Expose
        var frFailed: Int = 0

        // "yes", "no", "later" or "false".
        @SerializedName("review_status")
        @Expose
        var reviewStatus: String = ""

        // Shown as text and parsed with toFloat, so it must hold a number.
        @SerializedName("points_scored")
        @Expose
        var pointsScored: String = ""

        @SerializedName("review_incorrect_answers_total")
        @Expose
        var reviewIncorrectAnswersTotal: Int = 0

        @SerializedName("review_incorrect_answers_review")
        @Expose
        var reviewIncorrectAnswersReview: Int = 0

        @SerializedName("review_incorrect_answers_not_review")
        @Expose
        var reviewIncorrectAnswersNotReview: Int = 0

        @SerializedName("course_details")
        @Expose
        var coursedata: CourseData = CourseData()

        @SerializedName("category_questions")
        @Expose
        var alCategoryQuestions: ArrayList<CategoryQuestions> = arrayListOf()

        // One entry per question, in question order.
        @SerializedName("time_to_answer")
        @Expose
        var alTimeToAnswer: ArrayList<TimeToAnswer> = arrayListOf()

        class TimeToAnswer : Serializable {

            // Whole seconds as text, e.g. "18"; parsed with parseInt and toFloat.
            @SerializedName("ucq_time_taken")
            @Expose
            var timeTaken: String = ""

            // "1" correct, "0" wrong.
            @SerializedName("ucq_answer_is_correct")
            @Expose
            var answerIsCorrect: String = ""
        }
    }
}
