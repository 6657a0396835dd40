/*
 * Gson maps the response's "data" object onto UserData, whose fields keep their initial values
 * when a key is absent. Both classes are Serializable, so Java serialization can write the whole
 * object graph.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LeaderBoardUserProfileResp : BaseResponseModel(),  Serializable {

    @SerializedName("data")
    @Expose
    var userData: UserData = UserData()

    class UserData : Serializable {
        // isFriend arrives as an Int flag, not a Boolean, while friendRequestStatus below carries
        // the request state as a raw string.
        @SerializedName("is_friend")
        @Expose
        var isFriend: Int = 0

        @SerializedName("road_rating_score")
        @Expose
        var roadRatingScore: Int = 0

        @SerializedName("total_badges")
        @Expose
        var totalBadges: Int = 0

        @SerializedName("total_questions_taken")
        @Expose
        var totalQuestionsTaken: Int = 0

        @SerializedName("friend_request_status")
        @Expose
        var friendRequestStatus: String = ""

        @SerializedName("roadleague_name")
        @Expose
        var roadleagueName: String = ""

        @SerializedName("name")
        @Expose
        var name: String = ""

        @SerializedName("social_image")
        @Expose
        var socialImage: String = ""
    }

}
