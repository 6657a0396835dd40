package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class CoursesPerformance : BaseResponseModel(), Serializable {

    @SerializedName("data")
    @Expose
    var performanceData: PerformanceData = PerformanceData()

    class PerformanceData : Serializable {

        // These keys are camelCase as sent. A friendID of 0 means no friend was compared.
        @SerializedName("friendID")
        @Expose
        var friendID: Int = 0

        @SerializedName("friendName")
        @Expose
        var friendName: String = ""

        @SerializedName("currentUser")
        @Expose
        var currentUser: ArrayList<CurrentUserData> = arrayListOf()

        @SerializedName("friend")
        @Expose
        var friend: ArrayList<FriendData> = arrayListOf()

        /**
         * One bar: the attempt number and its score. The attempt is a String because it also
         * becomes the axis label; a JSON number is read into it as text.
         */
        class CurrentUserData : Serializable {

            @SerializedName("course_taken")
            @Expose
            var currentUsercourseTaken: String = ""

            @SerializedName("score")
            @Expose
            var currentUserScore: Int = 0
        }

        // Same keys as CurrentUserData, for the friend's bars.
        class FriendData : Serializable {

            @SerializedName("course_taken")
            @Expose
            var friendCourseTaken: String = ""

            @SerializedName("score")
            @Expose
            var friendScore: Int = 0
        }
    }
}
