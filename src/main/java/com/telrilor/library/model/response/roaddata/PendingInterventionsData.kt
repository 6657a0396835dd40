/*
 * Holds one page of intervention records together with the paging fields the server sends, and
 * serves as the type for both the completed and pending lists in InterventionTriggerResponse.
 * Nothing here computes or cross-checks the counts or page numbers; they are stored exactly as
 * received.
 */
package com.telrilor.library.model.response.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PendingInterventionsData: Serializable {
    @Expose
    @SerializedName("current_page")
    var currentPage: Int = 0

    @Expose
    @SerializedName("from")
    var from: Int = 0

    @Expose
    @SerializedName("last_page")
    var lastPage: Int = 0

    @Expose
    @SerializedName("per_page")
    var perPage: Int = 0

    @Expose
    @SerializedName("to")
    var to: Int = 0

    @Expose
    @SerializedName("total")
    var total: Int = 0

    @Expose
    @SerializedName("data")
    var data: MutableList<InterventionsData> = ArrayList()

    @Expose
    @SerializedName("first_page_url")
    var firstPageUrl: String = ""

    @Expose
    @SerializedName("last_page_url")
    var lastPageUrl: String = ""

    /**
     * Page links default to an empty string, so a missing key reads as empty rather than null.
     */
    @Expose
    @SerializedName("next_page_url")
    var nextPageUrl: String = ""

    @Expose
    @SerializedName("path")
    var path: String = ""

    @Expose
    @SerializedName("prev_page_url")
    var prevPageUrl: String = ""

}
