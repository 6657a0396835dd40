/*
 * Gson body submitting one answer within a user course: ids, timings, the selected and hazard
 * answers, the time limit and several flags, all sent as strings that default to empty.
 */
package com.telrilor.library.model.request

import com.google.gson.annotations.SerializedName

class SubmitAnswerRequest {

    /**
     * This key and timeTaken and answerWithoutSubmit are camelCase, unlike the snake_case keys of
     * the other fields.
     */
    @SerializedName("isLastQuestion")
    var isLastQuestion: String = ""

    @SerializedName("user_course_id")
    var ucCourseId: String = ""

    @SerializedName("course_id")
    var courseId: String = ""

    @SerializedName("timeTaken")
    var timeTaken: String = ""

    @SerializedName("question_time_taken")
    var questionTimeTaken: String = ""   // question time taken

    @SerializedName("question_id")
    var questionId: String = ""

    @SerializedName("ucq_id")
    var ucqId: String = ""

    @SerializedName("submitted_answers")
    var submittedAnswers: String = ""

    @SerializedName("submitted_hazard_answers")
    var submittedHazardAnswers: String = ""

    @SerializedName("answerWithoutSubmit")
    var answerWithoutSubmit: String = ""

    @SerializedName("time_limit")
    var timeLimit: String = ""

    @SerializedName("push_notification")
    var pushNotification: String = ""
}
