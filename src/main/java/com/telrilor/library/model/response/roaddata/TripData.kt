/*
 * Describes a paged trip list as Gson reads it from JSON. The response's "data" object becomes a
 * TripElementData, and that object's own "data" array holds one TripElement per trip. Each class
 * has a no-argument constructor, so Gson keeps the initializer value for any key the JSON omits:
 * empty strings and lists, and zero numbers. All classes are Serializable, and the nested ones are
 * Kotlin nested rather than inner classes, so they hold no reference to an outer object.
 */
package com.telrilor.library.model.response.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telrilor.library.model.response.BaseResponseModel
import com.telrilor.library.model.response.PagingResp
import java.io.Serializable

class TripData : BaseResponseModel(), Serializable {
    @SerializedName("data")
    @Expose
    var tripElementData: TripElementData = TripElementData()


    /**
     * Paging fields come from PagingResp. The trip rows sit under a second "data" key, so the JSON
     * path to them is data.data.
     */
    class TripElementData : PagingResp(), Serializable {
        @SerializedName("data")
        @Expose
        var data: List<TripElement> = arrayListOf()

    }

    class TripElement : Serializable {
        @SerializedName("ut_miles")
        @Expose
        var utMiles: Double = 0.0

        /**
         * Gson needs a whole JSON number here, unlike the Double utMiles above; a fractional value
         * fails parsing.
         */
        @SerializedName("ut_miles_with_issues")
        @Expose
        var utMilesWithIssues: Int = 0

        @SerializedName("ut_times")
        @Expose
        var utTimes: Int = 0

        @SerializedName("ut_warnings")
        @Expose
        var utWarnings: Int = 0

        @SerializedName("utt_distance")
        @Expose
        var uttDistance: Double = 0.0

        @SerializedName("utt_id")
        @Expose
        var uttId: Int = 0

        @SerializedName("utt_issues")
        @Expose
        var uttIssues: Int = 0

        @SerializedName("utt_trip_id")
        @Expose
        var uttTripId: Int = 0

        @SerializedName("utt_user_id")
        @Expose
        var uttUserId: Int = 0

        @SerializedName("utt_ut_id")
        @Expose
        var uttUtId: Int = 0

        @SerializedName("utt_unique_code")
        @Expose
        var uttUniqueCode: String = ""

        @SerializedName("utt_start_time")
        @Expose
        var uttStartTime: String = ""

        @SerializedName("utt_end_time")
        @Expose
        var uttEndTime: String = ""

        @SerializedName("trip")
        @Expose
        var trip: String = ""

        @SerializedName("time")
        @Expose
        var time: String = ""

        @SerializedName("date")
        @Expose
        var date: String = ""

        @SerializedName("journey_date")
        @Expose
        var journeyDate: String = ""
    }
}
