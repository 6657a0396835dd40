package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The envelope every response shares: {"success": …, "message": …, "response_code": …}. Response
 * models extend it and add their own "data" field.
 */
open class BaseResponseModel : Serializable {

    @SerializedName("success")
    @Expose
    var success: Boolean = false

    /**
     * Non-null by type because callers hand it straight to dialogs, but an explicit JSON null
     * still sets it to null.
     */
    @SerializedName("message")
    @Expose
    var message: String = ""

    // A missing key leaves 0, so a caller that demands 200 treats an absent code as a failure.
    @SerializedName("response_code")
    @Expose
    var responseCode: Int = 0
}
