/*
 * Gson model of a response whose data array holds advertisement entries; it extends
 * BaseResponseModel and is Serializable together with its nested entry type.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdvertisementQuestionResult : BaseResponseModel(), Serializable {
    /**
     * Starts as an empty list, so a response without a data key yields no entries.
     */
    @SerializedName("data")
    @Expose
    var adDataQuestionResult: ArrayList<AdtDataQuestionResult> = ArrayList()

    /**
     * One advertisement entry: integer ids and link target, plus string name, image path, url and
     * reward flag.
     */
    class AdtDataQuestionResult : Serializable {

        @SerializedName("ac_id")
        @Expose
        var acId: Int = 0

        @SerializedName("link_to")
        @Expose
        var linkTo: Int = 0

        @SerializedName("acam_id")
        @Expose
        var acamId: String = ""

        @SerializedName("ac_name")
        @Expose
        var acName: String = ""

        @SerializedName("image_path")
        @Expose
        var imagePath: String = ""

        @SerializedName("url")
        @Expose
        var url: String = ""

        @SerializedName("is_reward")
        @Expose
        var isReward: String = ""
    }
}
