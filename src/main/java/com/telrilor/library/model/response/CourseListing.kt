/*
 * Models a course-listing reply whose "data" is an object holding the course list together with
 * the user's current course, which is kept as a String.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class CourseListing : BaseResponseModel(), Serializable {

    @SerializedName("data")
    @Expose
    var courseData: CourseObj = CourseObj()

    class CourseObj : Serializable {

        @SerializedName("courses")
        @Expose
        var alCourses: ArrayList<CourseData> = arrayListOf()

        @SerializedName("user_current_course")
        @Expose
        var userCurrentCourse: String = ""
    }
}
