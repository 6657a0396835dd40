/*
 * Parses a single-course response with Gson, mapping its "data" object onto one CourseData, which
 * defaults to a blank instance.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CourseDataResponse : BaseResponseModel(), Serializable {

    @SerializedName("data")
    @Expose
    var courseData: CourseData = CourseData()

}
