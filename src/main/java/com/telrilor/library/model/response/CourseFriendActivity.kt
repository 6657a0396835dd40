/*
 * Models the reply listing friends who took a course. Its "data" object says whether the user has
 * a friend and gives each friend's name, score and completion date. Every class here implements
 * Serializable, so the whole object graph can go through Java serialization.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class CourseFriendActivity : BaseResponseModel(), Serializable {

    @SerializedName("data")
    @Expose
    var friendActivityData: FriendActivity = FriendActivity()

    class FriendActivity : Serializable {

        // This flag is an Int, not a Boolean, and stays 0 when the key is missing.
        @SerializedName("has_friend")
        @Expose
        var hasFriend: Int = 0

        @SerializedName("friend_course")
        @Expose
        var friendCourse: ArrayList<FriendCourse> = ArrayList()

        class FriendCourse : Serializable {

            @SerializedName("friend_id")
            @Expose
            var friendId: Int = 0

            @SerializedName("full_name")
            @Expose
            var fullName: String = ""

            @SerializedName("score")
            @Expose
            var score: String = ""

            @SerializedName("completed_date")
            @Expose
            var completedDate: String = ""
        }
    }
}
