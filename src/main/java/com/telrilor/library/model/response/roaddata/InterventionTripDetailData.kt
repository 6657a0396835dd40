/*
 * Deserializes a response whose data key holds a plain list of trip entries rather than an object,
 * each giving a trip id, its issue codes, and date and time strings.
 */
package com.telrilor.library.model.response.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telrilor.library.model.response.BaseResponseModel
import java.io.Serializable

class InterventionTripDetailData : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    var data: MutableList<TripDetailElement> = ArrayList()

    class TripDetailElement : Serializable {
        @Expose
        @SerializedName("trip_id")
        var tripId: Int = 0

        // Issue entries are kept as bare integers, with an empty list when the key is absent.
        @Expose
        @SerializedName("utt_trip_issues")
        var tripIssues: MutableList<Int> = ArrayList()

        @Expose
        @SerializedName("time")
        var time: String = ""

        @Expose
        @SerializedName("date")
        var date: String = ""

        @Expose
        @SerializedName("journey_date")
        var journeyDate: String = ""
    }


}
