/*
 * Gson model of an authentication response whose data object carries the access token.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AuthResponse : BaseResponseModel(), Serializable {

    @SerializedName("data")
    @Expose
    var authData: AuthData = AuthData()

    /**
     * accessToken is a val initialized empty; Gson sets its value by reflection during parsing.
     */
    open class AuthData : Serializable {
        @SerializedName("access_token")
        @Expose
        val accessToken: String = ""
    }

}
