/*
 * Holds one trip's detail as Gson reads it. The response's "data" object becomes a
 * TripDetailElement, which carries the route points, issue codes, display time and date, and
 * street view images. The nested classes are static and Serializable, and each keeps its
 * initializer value when a key is absent.
 */
package com.telrilor.library.model.response.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telrilor.library.model.response.BaseResponseModel
import java.io.Serializable

class TripDetailData : BaseResponseModel(), Serializable {

    /**
     * Lists start empty, so a JSON reply that leaves out "routes", "utt_trip_issues" or
     * "street_view_images" still yields a list to iterate.
     */
    class TripDetailElement : Serializable {
        @SerializedName("routes")
        @Expose
        var routes: List<TripRouteElement> = arrayListOf()

        @SerializedName("utt_trip_issues")
        @Expose
        var tripIssues: List<Int> = arrayListOf()

        @SerializedName("time")
        @Expose
        var time: String = ""

        @SerializedName("date")
        @Expose
        var date: String = ""

        @SerializedName("journey_date")
        @Expose
        var journeyDate: String = ""

        @SerializedName("street_view_images")
        @Expose
        var streetViewImages: List<StreetViewImagesElement> = arrayListOf()
    }

    class TripRouteElement : Serializable {
        @SerializedName("utr_issues")
        @Expose
        var utrIssue: Int = 0

        /**
         * Coordinates default to 0.0, so a point missing latitude or longitude reads as 0.0
         * instead of failing.
         */
        @SerializedName("utr_latitude")
        @Expose
        var utrLatitude: Double = 0.0

        @SerializedName("utr_longitude")
        @Expose
        var utrLongitude: Double = 0.0

        @SerializedName("created_at")
        @Expose
        var createdAt: String = ""

        @SerializedName("updated_at")
        @Expose
        var updatedAt: String = ""
    }

    class StreetViewImagesElement : Serializable {
        @SerializedName("issue_route")
        @Expose
        var issueRoute: Long = 0L

        @SerializedName("issue_image")
        @Expose
        var issueImage: String = ""

        @SerializedName("issue_date_time")
        @Expose
        var issueDateTime: String = ""
    }

    @SerializedName("data")
    @Expose
    var data: TripDetailElement = TripDetailElement()

}
