/*
 * Gson fills LeaderBoardData from the "data" key: the current user's rank and score, several
 * integer flags, the ranked rows in leaderBoardList and an optional Competition. Every nested
 * class is Serializable, which Java serialization needs for the whole graph. Absent keys keep the
 * initial values, so an empty response yields zeros, empty strings and an empty list.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class Leaderboard : BaseResponseModel(), Serializable {
    @SerializedName("data")
    @Expose
    var leaderBoardData =
        LeaderBoardData()

    class LeaderBoardData : Serializable {
        @SerializedName("currentUserRank")
        @Expose
        var currentUserRank = 0

        @SerializedName("currentUserScore")
        @Expose
        var currentUserScore = 0

        @SerializedName("firstRankUsers")
        @Expose
        var firstRankUsers = 0

        // isWinner, rewardAlreadyClaimed and rewardClaim are integers, so callers compare them
        // with numbers rather than booleans.
        @SerializedName("isWinner")
        @Expose
        var isWinner = 0

        @SerializedName("rewardAlreadyClaimed")
        @Expose
        var rewardAlreadyClaimed = 0

        @SerializedName("rewardClaim")
        @Expose
        var rewardClaim = 0

        @SerializedName("leaderboard")
        @Expose
        var leaderBoardList =
            ArrayList<LeaderBoardItem>()

        // A missing key keeps this default instance, but an explicit JSON null sets it to null, so
        // readers must null-check it.
        @SerializedName("competition")
        @Expose
        var competition: Competition? = Competition()
    }

    class Competition : Serializable {

        @SerializedName("boosts_type_id")
        @Expose
        var boostTypeId = 0

        @SerializedName("boosts_quantity")
        @Expose
        var boostsQuantity = 0

        @SerializedName("competition_id")
        @Expose
        var competitionId = 0

        @SerializedName("reward_type")
        @Expose
        var rewardType = 0

        @SerializedName("banner")
        @Expose
        var banner = ""

        @SerializedName("description")
        @Expose
        var description = ""

        @SerializedName("end_date")
        @Expose
        var endDate = ""

        @SerializedName("reward_title")
        @Expose
        var rewardTitle = ""
    }

    class LeaderBoardItem : Serializable {
        @SerializedName("rank")
        @Expose
        var rank = 0

        /**
         * userId and roadLeagueScore are strings, so a score must be parsed before numeric
         * sorting, while rank is already an Int.
         */
        @SerializedName("user_id")
        @Expose
        var userId = ""

        @SerializedName("roadleague_name")
        @Expose
        var roadLeagueName = ""

        @SerializedName("roadleague_score")
        @Expose
        var roadLeagueScore = ""

    }
}
