/*
 * Describes a paged activity-history reply for Gson, nested as data.data: the outer object also
 * carries the paging fields inherited from PagingResp, and the inner array lists entries of id,
 * title and date.
 */
package com.telrilor.library.model.response.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telrilor.library.model.response.BaseResponseModel
import com.telrilor.library.model.response.PagingResp
import java.io.Serializable

class TelematicsActivityHistory : BaseResponseModel(), Serializable {

    @Expose
    @SerializedName("data")
    var data: TelematicsHistoryData = TelematicsHistoryData()

    class TelematicsHistoryData : PagingResp(), Serializable {
        @Expose
        @SerializedName("data")
        var data: ArrayList<Data> = ArrayList()
    }
    class Data : Serializable {
        /**
         * These types are nullable, so an explicit JSON null is kept as null, while absent keys
         * keep 0 or empty text.
         */
        @Expose
        @SerializedName("id")
        var id: Int? = 0

        @Expose
        @SerializedName("activity_title")
        var activityTitle: String? = ""

        @Expose
        @SerializedName("activity_date")
        var activityDate: String? = ""
    }

}
