/*
 * Gson maps "data" into MasterData, which pairs the category list with vehicle_info. Its
 * vehicle_type array fills alVehicleType, and missing keys leave empty lists.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class Master : BaseResponseModel(), Serializable {

    @SerializedName("data")
    @Expose
    var masterData: MasterData = MasterData()

    class MasterData : Serializable {

        @SerializedName("vehicle_info")
        @Expose
        var vehicleInfo: VehicleInfo = VehicleInfo()

        @SerializedName("categories")
        @Expose
        var alCategories: ArrayList<CourseCategory.Category> = ArrayList()

        class VehicleInfo : Serializable {
            // This field is declared val but is still filled, because Gson writes fields by
            // reflection.
            @SerializedName("vehicle_type")
            @Expose
            val alVehicleType: ArrayList<VehicleType> = ArrayList()
        }
    }
}
