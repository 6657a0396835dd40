/*
 * Maps one vehicle type from API JSON onto properties by @SerializedName, with defaults filling
 * any missing key.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VehicleType : Serializable {

    @Expose
    @SerializedName("vt_country_id")
    var countryId: String = ""

    /**
     * Both icon fields are nullable, so readers must handle null as well as "".
     */
    @Expose
    @SerializedName("vt_icon")
    var icon: String? = ""

    @Expose
    @SerializedName("vt_icon_dvsa")
    var vtIconDvsa: String? = ""

    @Expose
    @SerializedName("vt_id")
    var id: String = ""

    @Expose
    @SerializedName("vt_is_default")
    var isDefault: Int = 0

    @Expose
    @SerializedName("vt_name")
    var name: String = ""
}
