package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CourseSummaryResp : BaseResponseModel(), Serializable {

    @SerializedName("data")
    @Expose
    var courseSummaryData: CourseSummaryData = CourseSummaryData()

    /**
     * Every value and max is a whole number: the maxes and values go straight into seek bars.
     */
    class CourseSummaryData : Serializable {

        @SerializedName("completed_courses")
        @Expose
        var completedCourses: Int = 0

        @SerializedName("in_progress_courses")
        @Expose
        var inProgressCourses: Int = 0

        @SerializedName("road_knowledge_value")
        @Expose
        var roadKnowledgeValue: Int = 0

        @SerializedName("road_knowledge_max")
        @Expose
        var roadKnowledgeMax: Int = 0

        @SerializedName("road_perception_value")
        @Expose
        var roadPerceptionValue: Int = 0

        @SerializedName("road_perception_max")
        @Expose
        var roadPerceptionMax: Int = 0

        @SerializedName("question_pass_rate_value")
        @Expose
        var questionPassRateValue: Int = 0

        @SerializedName("question_pass_rate_max")
        @Expose
        var questionPassRateMax: Int = 0

        // In seconds.
        @SerializedName("avg_time_taken_to_complete_course_value")
        @Expose
        var avgTimeTakenToCompleteCourseValue: Int = 0

        @SerializedName("avg_time_taken_to_complete_course_max")
        @Expose
        var avgTimeTakenToCompleteCourseMax: Int = 0

        @SerializedName("reviewing_incorrect_answers_value")
        @Expose
        var reviewingIncorrectAnswersValue: Int = 0

        @SerializedName("reviewing_incorrect_answers_max")
        @Expose
        var reviewingIncorrectAnswersMax: Int = 0

        @SerializedName("total_correct_answered_value")
        @Expose
        var totalCorrectAnsweredValue: Int = 0

        @SerializedName("total_correct_answered_max")
        @Expose
        var totalCorrectAnsweredMax: Int = 0

        @SerializedName("total_badges_earned_percent_value")
        @Expose
        var totalBadgesEarnedPercentValue: Int = 0

        @SerializedName("total_badges_earned_percent_max")
        @Expose
        var totalBadgesEarnedPercentMax: Int = 0
    }
}
