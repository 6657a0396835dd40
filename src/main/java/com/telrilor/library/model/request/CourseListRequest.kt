/*
 * Gson-serialized filter for a course list request: four integer fields under snake_case JSON
 * keys, each zero unless set.
 */
package com.telrilor.library.model.request

import com.google.gson.annotations.SerializedName

class CourseListRequest {
    @SerializedName("category_id")
    var categoryId: Int = 0

    @SerializedName("course_vehicle_type")
    var courseVehicleType: Int = 0

    @SerializedName("course_hub_type")
    var courseHubType: Int = 0

    @SerializedName("course_content_type")
    var courseContentType: Int = 0

    /**
     * Lists all four filters by name, giving for example CourseListRequest(categoryId=0,
     * courseVehicleType=0, ...) when nothing was set.
     */
    override fun toString(): String {
        return "CourseListRequest(categoryId=$categoryId, courseVehicleType=$courseVehicleType, courseHubType=$courseHubType, courseContentType=$courseContentType)"
    }
}
