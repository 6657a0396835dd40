/*
 * Carries one QuestionList under the response's "data" key, reusing the question model for a
 * review reply.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class QuizQuestionReview : BaseResponseModel(), Serializable {
    @Expose
    @SerializedName("data")
    var quizFeedback: QuestionList = QuestionList()
}
