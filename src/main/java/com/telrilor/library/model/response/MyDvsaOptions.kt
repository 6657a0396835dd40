/*
 * Gson maps "data" into MyDvsaHubData: a "tiles" array of DvsaDATA entries and a courses_remaining
 * value. Absent keys keep an empty list and empty strings.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class MyDvsaOptions : BaseResponseModel(), Serializable {

    @SerializedName("data")
    @Expose
    var data: MyDvsaHubData = MyDvsaHubData()

    class MyDvsaHubData : Serializable {

        // The type is List but the initial value is an ArrayList, and Gson also builds an
        // ArrayList when it fills a List field.
        @SerializedName("tiles")
        @Expose
        var list: List<DvsaDATA> = ArrayList()

        @SerializedName("courses_remaining")
        @Expose
        var courses_remaining: String? = ""

        class DvsaDATA : Serializable {
            @SerializedName("title")
            @Expose
            var title: String?= ""

            @SerializedName("description")
            @Expose
            var description: String?= ""

            /**
             * count is text rather than a number, and may be null.
             */
            @SerializedName("count")
            @Expose
            var count: String?= ""

            @SerializedName("icon")
            @Expose
            var icon: String?= ""
        }
    }
}
