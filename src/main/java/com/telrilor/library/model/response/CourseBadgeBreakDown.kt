/*
 * Parses a course badge-breakdown response with Gson. The "data" object becomes a
 * BadgeBreakDownResp, whose "badges" array yields one BadgeData per badge, and each badge holds
 * its own list of BadgesEarnByList entries. Every field starts at zero, an empty string or an
 * empty list, so a key missing from the JSON leaves that default rather than null.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class CourseBadgeBreakDown : BaseResponseModel(), Serializable {

    @SerializedName("data")
    @Expose
    //use badgeBreakDownData.badges for iterate and data within these
    var badgeBreakDownData: BadgeBreakDownResp = BadgeBreakDownResp()

    class BadgeBreakDownResp : Serializable {
        @SerializedName("badges")
        @Expose
        var badges: ArrayList<BadgeData> = ArrayList()

        class BadgeData : Serializable {
            @SerializedName("badge_is_collected")
            @Expose
            var badgeIsCollected: Int = 0

            // The three percent values are stored exactly as sent; nothing here checks that the
            // value lies between min and max.
            @SerializedName("badge_percent_max")
            @Expose
            var badgePercentMax: Int = 0

            @SerializedName("badge_percent_min")
            @Expose
            var badgePercentMin: Int = 0

            @SerializedName("badge_percent_value")
            @Expose
            var badgePercentValue: Int = 0

            @SerializedName("badge_title")
            @Expose
            var badgeTitle: String = ""

            @SerializedName("badge_description")
            @Expose
            var badgeDescription: String = ""

            @SerializedName("badge_path")
            @Expose
            var badgePath: String = ""

            // Filled from the badge_friend_data key, so the property name and the JSON key differ;
            // each element of that array is parsed as a BadgesEarnByList.
            @SerializedName("badge_friend_data")
            @Expose
            var allBadgesEarnByList: ArrayList<BadgesEarnByList> = ArrayList()
        }

        class BadgesEarnByList : Serializable {
            @SerializedName("fullname")
            @Expose
            var fullName: String = ""

            @SerializedName("up_profile_image")
            @Expose
            var upProfileImage: String = ""

            /**
             * The date stays an unparsed string, and its key is camelCase unlike the snake_case
             * keys around it, so it must match the server's spelling exactly.
             */
            @SerializedName("badgeCollectedDate")
            @Expose
            var badgeCollectedDate: String = ""

            @SerializedName("rl_name")
            @Expose
            var roadLeagueName: String = ""
        }
    }
}
