package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class CoursesInvestHeaderBanner : BaseResponseModel(), Serializable {

    /**
     * The list is passed whole in a Bundle (FragmentTelrilorCourseDynamic.createInstance), so its
     * elements must stay Serializable.
     */
    @SerializedName("data")
    @Expose
    var headerBannerData: ArrayList<CourseHeaderBannerData> = arrayListOf()

    class CourseHeaderBannerData : Serializable {

        // The image URL of the banner.
        @SerializedName("banner_name")
        @Expose
        var bannerName: String = ""

        @SerializedName("hub_content_type")
        @Expose
        var hubContentType: Int = 0

        @SerializedName("hub_type")
        @Expose
        var hubType: Int = 0
    }
}
