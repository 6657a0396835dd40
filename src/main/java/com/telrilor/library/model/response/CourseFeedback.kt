/*
 * Models the Gson-parsed reply with a user's results for one course. The outer object wraps the
 * "data" payload, which holds the course dates, the course details and the list of answered
 * questions. Every property has a default, so a key missing from the JSON leaves an empty string,
 * zero or empty list in place.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class CourseFeedback : BaseResponseModel(), Serializable {

    @SerializedName("data")
    @Expose
    var feedbackData: FeedbackData = FeedbackData()

    class FeedbackData : Serializable {

        @SerializedName("course_title")
        @Expose
        var courseTitle: String = ""

        @SerializedName("start_date")
        @Expose
        var startDate: String = ""

        @SerializedName("finish_date")
        @Expose
        var finishDate: String = ""

        @SerializedName("user_course_id")
        @Expose
        var userCourseId: String = ""

        @SerializedName("course_details")
        @Expose
        var courseData: CourseData = CourseData()

        @SerializedName("questions")
        @Expose
        var alQuestion: ArrayList<Question> = ArrayList()

        // Represents one answered question. Both flags are plain Ints that stay 0 when their key
        // is absent, and the submitted answers form a list, so more than one answer can be held.
        class Question : Serializable {

            @SerializedName("ucq_is_reviewed")
            @Expose
            var isQuestionReviewed: Int = 0

            @SerializedName("ucq_answer_is_correct")
            @Expose
            var ucqAnswerIsCorrect: Int = 0

            @SerializedName("question")
            @Expose
            var questionData: QuestionList = QuestionList()

            @SerializedName("user_submitted_answers")
            @Expose
            var userSubmittedAnswers: ArrayList<String> = ArrayList()

            @SerializedName("user_course_question_id")
            @Expose
            var userCourseQuestionId: String = ""
        }
    }
}
