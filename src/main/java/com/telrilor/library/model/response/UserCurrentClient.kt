/*
 * Holds one client record as Gson reads it from API JSON. Each property is bound to a snake_case
 * key by @SerializedName. Every property is a String that defaults to "", so a key missing from
 * the payload leaves an empty string. @Expose is on every field, which only matters when the Gson
 * instance excludes unannotated fields. Being Serializable, the parsed object can be stored or
 * passed as one unit.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model class for client detail coming in APIs.
 */
class UserCurrentClient : Serializable {

    @Expose
    @SerializedName("client_banner_brand_color")
    var clientBannerBrandColor: String = ""

    @Expose
    @SerializedName("client_branding_name")
    var clientBrandingName: String = ""

    @Expose
    @SerializedName("client_course_manage")
    var clientCourseManage: String = ""

    @Expose
    @SerializedName("client_id")
    var clientId: String = ""

    @Expose
    @SerializedName("client_logo")
    var clientLogo: String = ""

    @Expose
    @SerializedName("client_parent_id")
    var clientParentId: String = ""

    @Expose
    @SerializedName("client_primary_brand_color")
    var clientPrimaryBrandColor: String = ""

    @Expose
    @SerializedName("client_relation")
    var clientRelation: String = ""

    @Expose
    @SerializedName("client_secondary_brand_color")
    var clientSecondaryBrandColor: String = ""

    @Expose
    @SerializedName("client_status")
    var clientStatus: String = ""

    @Expose
    @SerializedName("client_tertiary_brand_color")
    var clientTertiaryBrandColor: String = ""

    @Expose
    @SerializedName("client_text_brand_color")
    var clientTextBrandColor: String = ""

    @Expose
    @SerializedName("client_type")
    var clientType: String = ""

    @Expose
    @SerializedName("client_unique_id")
    var clientUniqueId: String = ""

    @Expose
    @SerializedName("created_at")
    var createdAt: String = ""

    @Expose
    @SerializedName("deleted_at")
    var deletedAt: String = ""

    /**
     * This flag, like the two show_ fields, is kept as a raw string with no boolean mapping, so
     * checks depend on the exact text the server sends.
     */
    @Expose
    @SerializedName("is_system_branding")
    var isSystemBranding: String = ""

    /**
     * This count, like the seat count, password expiry and session timeout, arrives as text, so
     * any arithmetic needs a parse that handles the empty default.
     */
    @Expose
    @SerializedName("login_attempt")
    var loginAttempt: String = ""

    @Expose
    @SerializedName("no_of_seats")
    var noOfSeats: String = ""

    @Expose
    @SerializedName("password_expiry_days")
    var passwordExpiryDays: String = ""

    @Expose
    @SerializedName("session_timeout")
    var sessionTimeout: String = ""

    @Expose
    @SerializedName("show_custom_course")
    var showCustomCourse: String = ""

    @Expose
    @SerializedName("show_welcome_screen")
    var showWelcomeScreen: String = ""

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String = ""

    @Expose
    @SerializedName("client_feature_brand_color")
    var featureColor: String = ""

    /**
     * Builds a debug string of name='value' pairs from the stored values and plays no part in
     * parsing.
     */
    override fun toString(): String =
        "UserCurrentClient(clientBannerBrandColor='$clientBannerBrandColor', clientBrandingName='$clientBrandingName', clientCourseManage='$clientCourseManage', clientId='$clientId', clientLogo='$clientLogo', clientParentId='$clientParentId', clientPrimaryBrandColor='$clientPrimaryBrandColor', clientRelation='$clientRelation', clientSecondaryBrandColor='$clientSecondaryBrandColor', clientStatus='$clientStatus', clientTertiaryBrandColor='$clientTertiaryBrandColor', clientTextBrandColor='$clientTextBrandColor', clientType='$clientType', clientUniqueId='$clientUniqueId', createdAt='$createdAt', deletedAt='$deletedAt', isSystemBranding='$isSystemBranding', loginAttempt='$loginAttempt', noOfSeats='$noOfSeats', passwordExpiryDays='$passwordExpiryDays', sessionTimeout='$sessionTimeout', showCustomCourse='$showCustomCourse', showWelcomeScreen='$showWelcomeScreen', updatedAt='$updatedAt')"
}
