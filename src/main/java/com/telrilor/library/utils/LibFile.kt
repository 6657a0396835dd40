/*
 * Persists the SDK's session and settings values: plain strings and ints go into one private
 * SharedPreferences file, while the client, subscription and master-data objects each go through
 * ComplexPreferences under their own store name and key. Getters and setters come in pairs, and
 * Kotlin properties wrap several of them for callers. A synchronized companion getInstance builds
 * one shared instance from the first context it receives and returns that instance on every later
 * call. The vehicle type is resolved by combining a user-chosen int with a stored string default.
 */
package com.telrilor.library.utils

import android.content.Context
import android.content.SharedPreferences

import com.telrilor.library.model.response.Master
import com.telrilor.library.model.response.Subscription
import com.telrilor.library.model.response.UserCurrentClient

class LibFile(context: Context) {
    /**
     * Assigned once at construction and never reassigned, yet every accessor still uses safe
     * calls; only the preferences object is kept, not the context.
     */
    private var settings: SharedPreferences? = context.getSharedPreferences(
        "RH_SDK.PREF",
        Context.MODE_PRIVATE
    )

    fun getUserAuthToken(): String? {
        // An absent key yields an empty string rather than null; on Android, putString with null
        // removes the key, so after setUserAuthToken(null) this returns "".
        return settings?.getString("USER_AUTH_TOKEN", "")
    }

    fun setUserAuthToken(token: String?) {
        // apply writes to disk asynchronously, but the new value is readable from the in-memory
        // map at once.
        settings?.edit()?.putString("USER_AUTH_TOKEN", token)?.apply()
    }

    fun getDeviceId(): String? {
        return settings?.getString("DEVICE_ID", "")
    }

    fun setDeviceId(token: String?) {
        settings?.edit()?.putString("DEVICE_ID", token)?.apply()
    }

    fun getUserAgent(): String? {
        return settings?.getString("user_agent", "")
    }

    fun setUserAgent(userAgent: String?) {
        settings?.edit()?.putString("user_agent", userAgent)?.apply()
    }

    /**
     * Each object method opens its store by name on every call, so set, clear and get must use the
     * same store name and key to meet.
     */
    fun setUserClientInfo(userClient: UserCurrentClient, ctx: Context) {
        val mUserClientPrefs = ComplexPreferences.getComplexPreferences(
            ctx, "userClient_prefs_RH",
            Context.MODE_PRIVATE
        )
        mUserClientPrefs?.putObject("userClient_RH", userClient)
        mUserClientPrefs?.commit()
    }

    fun clearUserClientInfo(ctx: Context) {
        val mUserClientPrefs = ComplexPreferences.getComplexPreferences(
            ctx, "userClient_prefs_RH",
            Context.MODE_PRIVATE
        )
        mUserClientPrefs?.clearObject()
        mUserClientPrefs?.commit()
    }

    fun getUserClientInfo(ctx: Context): UserCurrentClient? {
        val mUserClientPrefs = ComplexPreferences.getComplexPreferences(
            ctx, "userClient_prefs_RH",
            Context.MODE_PRIVATE
        )
        return mUserClientPrefs?.getObject(
            "userClient_RH",
            UserCurrentClient::class.java
        )
    }

    fun setSubscriptionInfo(subscription: Subscription, ctx: Context) {
        val mUserClientPrefs = ComplexPreferences.getComplexPreferences(
            ctx, "userSubscription_prefs_RH",
            Context.MODE_PRIVATE
        )
        mUserClientPrefs?.putObject("userSubscription_RH", subscription)
        mUserClientPrefs?.commit()
    }

    fun clearSubscriptionInfo(ctx: Context) {
        val mUserClientPrefs = ComplexPreferences.getComplexPreferences(
            ctx, "userSubscription_prefs_RH",
            Context.MODE_PRIVATE
        )
        mUserClientPrefs?.clearObject()
        mUserClientPrefs?.commit()
    }

    fun getSubscriptionInfo(ctx: Context): Subscription? {
        val mUserClientPrefs = ComplexPreferences.getComplexPreferences(
            ctx, "userSubscription_prefs_RH",
            Context.MODE_PRIVATE
        )
        return mUserClientPrefs?.getObject(
            "userSubscription_RH",
            Subscription::class.java
        )
    }

    /**
     * Master data uses its own store and key names, separate from the client and subscription
     * stores.
     */
    fun setMasterInfo(masterData: Master.MasterData, ctx: Context) {
        val mMasterPrefs =
            ComplexPreferences.getComplexPreferences(ctx, "masterData_prefs_RHSDK", Context.MODE_PRIVATE)
        mMasterPrefs?.putObject("masterData_RHSDK", masterData)
        mMasterPrefs?.commit()
    }

    fun clearMasterInfo(ctx: Context) {
        val mMasterPrefs =
            ComplexPreferences.getComplexPreferences(ctx, "masterData_prefs_RHSDK", Context.MODE_PRIVATE)
        mMasterPrefs?.clearObject()
        mMasterPrefs?.commit()
    }

    fun getMasterInfo(ctx: Context): Master.MasterData? {
        val mMasterPrefs =
            ComplexPreferences.getComplexPreferences(ctx, "masterData_prefs_RHSDK", Context.MODE_PRIVATE)
        return mMasterPrefs?.getObject("masterData_RHSDK", Master.MasterData::class.java)
    }

    fun getDefaultVehicleType(): String? {
        // Held as a string, while getDefaultVehicleType_2 turns it into an int for callers.
        return settings?.getString("defaultVehicleType", "").getMakeString()
    }

    fun setDefaultVehicleType(defaultVehicleType: String) {
        settings?.edit()?.putString("defaultVehicleType", defaultVehicleType)?.apply()
    }

    fun getUserDefaultVehicleType(): Int {
        return settings?.getInt("userDefaultVehicleType", 0).getMakeInt()
    }

    fun setUserDefaultVehicleType(defaultVehicleType: Int) {
        settings?.edit()?.putInt("userDefaultVehicleType", defaultVehicleType)?.apply()
    }

    // The user's own choice wins; otherwise fall back to the stored default type.
    fun getDefaultVehicleType_2(): Int {
        // A stored user value of 3 returns 3; a value of 0 counts as unset, so the string default,
        // for example "2", is converted by getMakeInt instead. A user choice of 0 can therefore
        // never override the default.
        return if (getUserDefaultVehicleType() != 0) getUserDefaultVehicleType() else getDefaultVehicleType().getMakeInt()
    }

    fun getCourseModeSetting(): Int? {
        // Unlike the other int getters, this result stays nullable.
        return settings?.getInt("course_mode_setting", 0)
    }

    fun setCourseModeSetting(courseModeSetting: Int) {
        // Uses commit, which writes synchronously, whereas setUserModeSetting writes the same key
        // with apply.
        settings?.edit()?.putInt("course_mode_setting", courseModeSetting)?.commit()
    }

    fun getUserModeSetting(): Int {
        // Reads the same "course_mode_setting" key as getCourseModeSetting, so course mode and
        // user mode are a single stored value.
        return settings?.getInt("course_mode_setting", 0).getMakeInt()
    }

    fun setUserModeSetting(courseModeSetting: Int) {
        settings?.edit()?.putInt("course_mode_setting", courseModeSetting)?.apply()
    }

    fun getCourseDefaultMode(): Int {
        // Stored under "default_mode", a key separate from course_mode_setting.
        return settings?.getInt("default_mode", 0).getMakeInt()
    }

    fun setCourseDefaultMode(defaultMode: Int) {
        settings?.edit()?.putInt("default_mode", defaultMode)?.apply()
    }

    // The accessors above in the property form that the callers use.
    var userAuthToken: String?
        @JvmName("userAuthTokenOf") get() = getUserAuthToken()
        /**
         * The JvmName annotations are required here because the default accessor names would share
         * JVM signatures with the explicit getUserAuthToken and setUserAuthToken functions and
         * fail to compile.
         */
        @JvmName("userAuthTokenTo") set(value) = setUserAuthToken(value)

    var deviceId: String?
        @JvmName("deviceIdOf") get() = getDeviceId()
        @JvmName("deviceIdTo") set(value) = setDeviceId(value)

    var userAgent: String?
        @JvmName("userAgentOf") get() = getUserAgent()
        @JvmName("userAgentTo") set(value) = setUserAgent(value)

    var userDefaultVehicleType: Int
        @JvmName("userDefaultVehicleTypeOf") get() = getUserDefaultVehicleType()
        @JvmName("userDefaultVehicleTypeTo") set(value) = setUserDefaultVehicleType(value)

    var userModeSetting: Int
        @JvmName("userModeSettingOf") get() = getUserModeSetting()
        @JvmName("userModeSettingTo") set(value) = setUserModeSetting(value)

    val defaultVehicleType_2: Int
        /**
         * Read-only and recomputed from preferences on each access.
         */
        @JvmName("defaultVehicleType2Of") get() = getDefaultVehicleType_2()

    companion object {

        private var mInstance: LibFile? = null

        @Synchronized
        fun getInstance(context: Context): LibFile? {
            // Synchronized on the companion, so concurrent first calls cannot build two instances;
            // any context passed after the first is ignored.
            if (mInstance == null) {
                mInstance =
                    LibFile(context)
            }
            return mInstance
        }
    }

}
