/*
 * Gson body carrying the user question and user course ids as strings, both empty by default.
 */
package com.telrilor.library.model.request

import com.google.gson.annotations.SerializedName

class PauseExamRequest {
    @SerializedName("user_question_id")
    var userQuestionId: String = ""

    @SerializedName("user_course_id")
    var userCourseId: String = ""

}
