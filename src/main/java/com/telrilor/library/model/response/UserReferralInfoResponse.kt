/*
 * Wraps a referral payload: the response's "data" object is parsed into the nested ReferralInfo,
 * which holds a saved count, Int flags, and the referral code and link.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserReferralInfoResponse : BaseResponseModel(), Serializable {

    /**
     * Starts as an empty ReferralInfo, so a response with no "data" gives zeros and empty strings
     * instead of null.
     */
    @Expose
    @SerializedName("data")
    var referralInfo: ReferralInfo = ReferralInfo()

    class ReferralInfo : Serializable {

        @Expose
        @SerializedName("drivers_saved")
        var driversSaved: Long = 0

        @Expose
        @SerializedName("is_referral_change_allowed")
        var isReferralChangeAllowed: Int = 0

        @Expose
        @SerializedName("is_trial")
        var isTrial: Int = 0

        @Expose
        @SerializedName("reward_purchase_status")
        var rewardPurchaseStatus: Int = 0

        @Expose
        @SerializedName("trial_days_remaining")
        var trialDaysRemaining: Int = 0

        @Expose
        @SerializedName("referral_code")
        var referralCode: String = ""

        @Expose
        @SerializedName("referral_url")
        var referralURL: String = ""
    }
}
