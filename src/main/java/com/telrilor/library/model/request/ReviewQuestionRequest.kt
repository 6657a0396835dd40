/*
 * Gson body for reviewing one user course question; the time taken and the learn-more and explain
 * selections are integers under ucq_reviewed_ keys, zero by default.
 */
package com.telrilor.library.model.request

import com.google.gson.annotations.SerializedName

class ReviewQuestionRequest {

    @SerializedName("user_course_question_id")
    var userCourseQuestionId: String = ""

    @SerializedName("ucq_reviewed_time_taken")
    var reviewTimeTaken: Int = 0

    @SerializedName("ucq_reviewed_selected_learnmore")
    var selectedLearnMore: Int = 0

    @SerializedName("ucq_reviewed_selected_explain")
    var selectedExplain: Int = 0

}
