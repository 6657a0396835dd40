/*
 * Maps the intervention detail response into one InterventionDetailsData object that carries
 * course fields, status values and a list of CoursePerformanceElement rows. Properties default to
 * zero, empty strings or an empty list, so absent keys never leave them null. Dates such as
 * completedDate, sentDate and ucCompletedAt stay as raw strings with no parsing here.
 */
package com.telrilor.library.model.response.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telrilor.library.model.response.BaseResponseModel
import java.io.Serializable

class InterventionDetailResponse : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    var data: InterventionDetailsData = InterventionDetailsData()

    class InterventionDetailsData : Serializable {
        @Expose
        @SerializedName("course_id")
        var courseId: Int = 0

        @Expose
        @SerializedName("uc_status")
        var ucStatus: Int = 0

        // The Kotlin name keeps the JSON key's underscore form, unlike its neighbours, so
        // references must use uc_id.
        @Expose
        @SerializedName("uc_id")
        var uc_id: Int = 0

        @Expose
        @SerializedName("completed_date")
        var completedDate: String = ""

        @Expose
        @SerializedName("course_description")
        var courseDescription: String = ""

        @Expose
        @SerializedName("course_name")
        var courseName: String = ""

        @Expose
        @SerializedName("course_image")
        var courseImage: String = ""

        @Expose
        @SerializedName("intervention_status")
        var interventionStatus: String = ""

        @Expose
        @SerializedName("intervention_type")
        var interventionType: String = ""

        @Expose
        @SerializedName("sent_date")
        var sentDate: String = ""

        // The property name differs from the JSON key course_performance, so renaming the property
        // keeps parsing intact only while the annotation still names that key.
        @Expose
        @SerializedName("course_performance")
        var coursePerformanceList: MutableList<CoursePerformanceElement> = ArrayList()

        @Expose
        @SerializedName("uc_completed_at")
        var ucCompletedAt: String = ""
    }

    class CoursePerformanceElement : Serializable {
        @Expose
        @SerializedName("actual_value")
        var actualValue: Int = 0

        @Expose
        @SerializedName("max")
        var max: Int = 0

        @Expose
        @SerializedName("text")
        var text: String = ""

        @Expose
        @SerializedName("value")
        var value: String = ""
    }
}
