/*
 * Gson-serialized body holding client credentials, user phone and device id, each starting as an
 * empty string.
 */
package com.telrilor.library.model.request

import com.google.gson.annotations.SerializedName

class AuthRequest {
    @SerializedName("client_id")
    var clientId: String = ""

    @SerializedName("client_secret")
    var clientSecret: String = ""

    @SerializedName("user_phone")
    var userPhone: String = ""

    @SerializedName("device_id")
    var deviceId: String = ""

}
