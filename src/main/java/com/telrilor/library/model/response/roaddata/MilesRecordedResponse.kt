/*
 * Parses the miles recorded response into distance and duration values, each as a text and value
 * string pair, plus graph points that reuse TelematicsResponse.TelematicsData as their element
 * type.
 */
package com.telrilor.library.model.response.roaddata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telrilor.library.model.response.BaseResponseModel
import java.io.Serializable

class MilesRecordedResponse : BaseResponseModel(), Serializable {
    @Expose
    @SerializedName("data")
    var data: MilesRecordedData = MilesRecordedData()

    class MilesRecordedData: Serializable {
        @Expose
        @SerializedName("distance_text")
        var distanceText: String = ""

        @Expose
        @SerializedName("distance_value")
        var distanceValue: String = ""

        // Each graph_data entry is read with TelematicsData's own field mappings, so changes to
        // that class change how this list is parsed.
        @Expose
        @SerializedName("graph_data")
        var graphData: MutableList<TelematicsResponse.TelematicsData> = ArrayList()

        @Expose
        @SerializedName("duration_text")
        var durationText: String = ""

        @Expose
        @SerializedName("duration_value")
        var durationValue: String = ""

    }
}
