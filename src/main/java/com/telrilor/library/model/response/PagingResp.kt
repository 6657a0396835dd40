/*
 * Holds the pagination fields of a paged response under the names the server sends. The class is
 * open so other response classes can extend it.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class PagingResp {
    /**
     * Every field is nullable and copied as given. Nothing here derives lastPage or the page URLs,
     * and the class is not Serializable.
     */
    @SerializedName("current_page")
    @Expose
    var currentPage: Int? = 0

    @SerializedName("first_page_url")
    @Expose
    var firstPageUrl: String? = ""

    @SerializedName("from")
    @Expose
    var from: Int? = 0

    @SerializedName("last_page")
    @Expose
    var lastPage: Int? = 0

    @SerializedName("last_page_url")
    @Expose
    var lastPageUrl: String? = ""

    @SerializedName("next_page_url")
    @Expose
    var nextPageUrl: String? = ""

    @SerializedName("path")
    @Expose
    var path: String? = ""

    @SerializedName("per_page")
    @Expose
    var perPage: Int? = 0

    @SerializedName("prev_page_url")
    @Expose
    var prevPageUrl: String? = ""

    @SerializedName("to")
    @Expose
    var to: Int? = 0

    @SerializedName("total")
    @Expose
    var total: Int? = 0
}
