/*
 * Parses a list of course categories with Gson from the "data" array; each Category carries its
 * id, its name and its own CourseData list, and starts with empty or zero values when keys are
 * missing.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class CourseCategory : BaseResponseModel(), Serializable {

    @SerializedName("data")
    @Expose
    var alCategory: ArrayList<Category> = ArrayList()

    class Category : Serializable {
        @SerializedName("cc_id")
        @Expose
        var id: Int = 0

        //used in client side only
        var isSelected: Boolean = false

        @SerializedName("courses")
        @Expose
        var alCourses: ArrayList<CourseData> = ArrayList()

        @SerializedName("cc_name")
        @Expose
        var name: String = ""
    }
}
