/*
 * Describes one quiz question as Gson reads it from JSON, with each property bound to a snake_case
 * key by @SerializedName and its answer choices held as nested Options objects. Both classes
 * implement Serializable, so a parsed question and its options can be passed on through Java
 * serialization as one object graph. Every property has an initializer, so the class has a
 * no-argument constructor, and keys missing from the JSON leave these defaults in place.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QuestionList : Serializable {
    @Expose
    @SerializedName("q_id")
    var id: String = ""

    @Expose
    @SerializedName("ucq_id")
    var uniqueQuestionId = 0

    @Expose
    @SerializedName("q_unique_code")
    var uniqueCode: String = ""

    @Expose
    @SerializedName("q_type")
    var type: String = ""

    @Expose
    @SerializedName("question_type")
    var questionType: String = ""

    @Expose
    @SerializedName("q_text")
    var text: String = ""

    @Expose
    @SerializedName("q_image_video_url")
    var imageVideoUrl: String = ""

    /**
     * Defaults to "0" rather than empty, so a response without this key still gives a numeric
     * string.
     */
    @Expose
    @SerializedName("q_video_duration")
    var videoDuration: String = "0"

    @Expose
    @SerializedName("q_hazard_review_video")
    var reviewVideo: String = ""

    @Expose
    @SerializedName("q_max_clicks_allowed")
    var maxClicksAllowed: String = ""

    @Expose
    @SerializedName("q_answer_explaination")
    var answerExplanation: String = ""

    @Expose
    @SerializedName("q_answer_explaination_text")
    var answerExplanationText: String = ""

    @Expose
    @SerializedName("q_answer_explaination_url")
    var answerExplanationUrl: String = ""

    /**
     * Declared val, so Kotlin code can only read it, and the value comes from Gson setting the
     * field reflectively.
     */
    @Expose
    @SerializedName("user_course_id")
    val userCourseId: String = ""

    @Expose
    @SerializedName("course_id")
    val courseId: String = ""

    @Expose
    @SerializedName("q_course_id")
    var qCourseId: String = ""

    @Expose
    @SerializedName("q_time_limit")
    var timeLimit: Int = 0

    @Expose
    @SerializedName("course_title")
    var courseTitle: String = ""

    @Expose
    @SerializedName("q_total_correct_answers")
    var correctAnswerCount: Int = 0

    /**
     * Held as an Int here, while Options keeps the same JSON key as a String.
     */
    @Expose
    @SerializedName("is_correct_answer")
    var isCorrectAnswer: Int = 0

    @Expose
    @SerializedName("is_submitted")
    var isSubmitted: Int = 0

    @Expose
    @SerializedName("options")
    val allOptions = ArrayList<Options>()

    @Expose
    @SerializedName("user_submitted_answers")
    var alUserSubmittedAnswer = ArrayList<String>()

    class Options : Serializable {
        @Expose
        @SerializedName("a_id")
        var id = ""

        @Expose
        @SerializedName("a_question_id")
        var questionId = ""

        @Expose
        @SerializedName("a_text")
        var text = ""

        @Expose
        @SerializedName("a_type")
        var type = ""

        @Expose
        @SerializedName("a_hazard_time")
        var hazardTime = 0

        @Expose
        @SerializedName("a_hazard_time_duration")
        var hazardTimeDuration = 0

        @Expose
        @SerializedName("is_correct_answer")
        var isCorrectAnswer = ""

        // Has no @SerializedName and no @Expose, so it is not bound to a named response key, and
        // it starts as false on each new option.
        var isSelected = false
    }
}
