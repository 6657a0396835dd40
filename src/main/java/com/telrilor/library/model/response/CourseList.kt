/*
 * Models a reply whose "data" key is a bare JSON array of courses, read straight into one list.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class CourseList : BaseResponseModel(), Serializable {

    @SerializedName("data")
    @Expose
    val alCourses: ArrayList<CourseData> = arrayListOf()
}
