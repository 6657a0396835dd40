/*
 * Gson maps "data" into PlanData, which groups the current plan, client branding and user
 * defaults. Each starts as an empty instance, so absent keys still leave non-null objects.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PlanDetails : BaseResponseModel(), Serializable {

    @SerializedName("data")
    @Expose
    var planData: PlanData = PlanData()

    class PlanData : Serializable {

        // The JSON key user_current_plan fills a property named subscription, so the property can
        // be renamed but the key must stay.
        @SerializedName("user_current_plan")
        @Expose
        var subscription: Subscription = Subscription()

        @SerializedName("client_branding")
        @Expose
        var clientBranding: UserCurrentClient = UserCurrentClient()

        @SerializedName("user_defaults")
        @Expose
        var userDefaults: UserDefaultsData = UserDefaultsData()
    }

    class UserDefaultsData : Serializable {

        @SerializedName("vehicle_type_id")
        @Expose
        var vehicleTypeId: Int = 0
    }
}
