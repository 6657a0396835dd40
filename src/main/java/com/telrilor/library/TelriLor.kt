/*
 * Keeps the library's shared state in companion-object fields and opens its screens from a host
 * app. When the process starts, onCreate fills appContext, LibFile, AppData, the device id and the
 * branding preference. init repeats part of this, checks the credentials, then asks
 * AuthorizationRepository for an access token and stores it in LibFile before the caller's
 * callback runs. courseList and dvsaHubPage store a given token, fetch the current plan, copy
 * branding and subscription data into LibFile, and only then start an activity; courseTaken and
 * telematics start theirs directly. simpleCache builds one media cache from appContext, so
 * appContext must already be set.
 */
package com.telrilor.library

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.AppData
import com.telrilor.library.model.request.AuthRequest
import com.telrilor.library.model.response.AuthResponse
import com.telrilor.library.model.response.PlanDetails
import com.telrilor.library.network.ApiCallBack
import com.telrilor.library.repository.AuthorizationRepository
import com.telrilor.library.ui.course_taken.ActivityCourseTaken
import com.telrilor.library.ui.courses.activities.ActivityCourseHubTypeList
import com.telrilor.library.ui.courses.activities.ActivityTelematics
import com.telrilor.library.ui.dvsa.ActivityDVSAOptionPage
import com.telrilor.library.utils.BrandingPreference
import com.telrilor.library.utils.ClientName
import com.telrilor.library.utils.LibFile
import java.io.File
import java.io.Serializable

class TelriLor : Application() {
    companion object {
        /**
         * The JvmName on the getter keeps the generated accessor from clashing with the explicit
         * getLibFile function below, which would compile to the same JVM signature.
         */
        @get:JvmName("libFileOf")
        var libFile: LibFile? = null
        @get:JvmName("appDataOf")
        var appData: AppData? = null
        /**
         * Both accessors are renamed because getBrandingPreference and setBrandingPreference are
         * also declared by hand below.
         */
        @get:JvmName("brandingPreferenceOf") @set:JvmName("brandingPreferenceTo")
        var brandingPreference: BrandingPreference? = null
        /**
         * It is assigned by onCreate or init; any read before either, including through
         * simpleCache, throws UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
        /**
         * Backing value for simpleCache; it stays null until simpleCache is first read.
         */
        private var cache: SimpleCache? = null

        // Getter forms that some callers use
        fun getLibFile() = libFile
        fun getAppData() = appData
        fun getBrandingPreference() = brandingPreference
        fun setBrandingPreference(preference: BrandingPreference?) {
            brandingPreference = preference
        }

        /**
         * It reports results only through apiCallBack: either one validation error, or the outcome
         * of the authorization request.
         */
        fun init(context: Context, clientId: String, clientSecret: String, phoneNumber: String,
                 apiCallBack: ApiCallBack<AuthResponse>) {

            appContext = context
            val authorizationRepository = AuthorizationRepository(context)
            libFile = LibFile.getInstance(context)
            try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // The result looks like "android#<manufacturer>#<model>#<versionName>#<OS
                // release>", with the fields joined by '#'.
                libFile?.userAgent =
                    "android#" + Build.MANUFACTURER + "#" + Build.MODEL + "#" + pInfo.versionName + "#" + Build.VERSION.RELEASE
                // Only an empty stored id is replaced by ANDROID_ID; a null libFile or a null id
                // makes the comparison false, so the value is left as it is.
                if (libFile?.deviceId.equals("")) {
                    libFile?.deviceId =
                        Settings.Secure.getString(
                            context.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                }
            } catch (e: Exception) {
                // If getPackageInfo fails, the error is printed and init goes on, keeping whatever
                // userAgent and deviceId were already stored.
                e.printStackTrace()
            }

            val request = AuthRequest()
            val apiError = ApiError()
            // The fields are checked in this order, and blank also covers whitespace-only text;
            // the first blank one yields exactly one error and no request is sent.
            when {
                clientId.isBlank() -> {
                    apiError.message = "Please provide client id"
                    apiCallBack.onError(apiError)
                }
                clientSecret.isBlank() -> {
                    apiError.message = "Please provide client secret"
                    apiCallBack.onError(apiError)
                }
                phoneNumber.isBlank() -> {
                    apiError.message = "Please provide phone number"
                    apiCallBack.onError(apiError)
                }
                else -> {
                    request.clientId = clientId
                    request.clientSecret = clientSecret
                    request.userPhone = phoneNumber
                    request.deviceId = libFile?.deviceId!!
                    authorizationRepository.getAuthorizationCode(request,
                        object : ApiCallBack<AuthResponse> {
                            override fun onSuccess(data: AuthResponse) {
                                // The token, AppData and branding are all set before the caller's
                                // onSuccess runs, so the caller sees them already loaded.
                                libFile?.userAuthToken = data.authData.accessToken
                                appData = AppData.getInstance(context)
                                brandingPreference = BrandingPreference.getInstance(context)
                                apiCallBack.onSuccess(data)
                            }

                            override fun onError(apiError: ApiError?) {
                                // Errors from the repository are forwarded unchanged to the
                                // caller.
                                apiCallBack.onError(apiError)
                            }
                        })
                }
            }
        }

        /**
         * LibFile is not reloaded here, unlike in courseTaken and dvsaHubPage, so if libFile is
         * still null the token assignment is skipped.
         */
        fun courseList(context: Context, authToken: String, isDVSACourse: Boolean) {
            libFile?.userAuthToken = authToken
            val authorizationRepository = AuthorizationRepository(context)
            authorizationRepository.getCurrentPlan(object : ApiCallBack<PlanDetails> {
                override fun onSuccess(data: PlanDetails) {
                    libFile?.setUserClientInfo(data.planData.clientBranding, context)
                    libFile?.setSubscriptionInfo(data.planData.subscription, context)
                    libFile?.userModeSetting = data.planData.subscription.courseModelSetting
                    libFile?.userDefaultVehicleType = data.planData.userDefaults.vehicleTypeId
                    // These static fields are set before startActivity so the hub screen can read
                    // them; for example, isDVSACourse = true gives coursesExamType 2, and false
                    // gives 1.
                    ActivityCourseHubTypeList.hubType = 1
                    ActivityCourseHubTypeList.coursesExamType = if (isDVSACourse) 2 else 1

                    val intent = if (isDVSACourse) {
                        Intent(context, ActivityDVSAOptionPage::class.java)
                            .apply { putExtra("clientNane", ClientName.TOTAL_DRIVE as Serializable) }
                    } else {
                        Intent(context, ActivityCourseHubTypeList::class.java)
                            .apply { putExtra("clientNane", ClientName.TOTAL_DRIVE as Serializable) }
                    }
                    // NEW_TASK is needed because context may be a non-Activity context, and
                    // Android requires this flag to start an activity from one.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }

                // On failure no screen is opened and the caller receives no signal.
                override fun onError(apiError: ApiError?) {}
            })
        }

        fun courseTaken(context: Context, authToken: String) {
            // LibFile is reloaded from context so the token is stored even if neither onCreate nor
            // init has run.
            libFile = LibFile.getInstance(context)
            libFile?.userAuthToken = authToken
            val intent = Intent(context, ActivityCourseTaken::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun dvsaHubPage(context: Context, authToken: String) {
            libFile = LibFile.getInstance(context)
            libFile?.userAuthToken = authToken
            val authorizationRepository = AuthorizationRepository(context)
            authorizationRepository.getCurrentPlan(object : ApiCallBack<PlanDetails> {
                // Branding and subscription are saved before the launch, so the option page starts
                // with them already in LibFile.
                override fun onSuccess(data: PlanDetails) {
                    libFile?.setUserClientInfo(data.planData.clientBranding, context)
                    libFile?.setSubscriptionInfo(data.planData.subscription, context)
                    val intent = Intent(context, ActivityDVSAOptionPage::class.java)
                        .apply { putExtra("clientNane", ClientName.TOTAL_DRIVE as Serializable) }
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }

                override fun onError(apiError: ApiError?) {}
            })
        }

        /**
         * Needs no token or plan fetch and opens the telematics screen straight away.
         */
        fun telematics(context: Context) {
            val intent = Intent(context, ActivityTelematics::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        // Media cache in filesDir/media, bounded to an eighth of the max heap size
        val simpleCache: SimpleCache
            get() {
                // The cache is built on the first read only; every later read returns that same
                // instance.
                if (cache == null) {
                    val leastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor(
                        Runtime.getRuntime().maxMemory() / 8
                    )
                    val databaseProvider = StandaloneDatabaseProvider(
                        appContext
                    )
                    cache = SimpleCache(
                        File(appContext.filesDir, "media"),
                        leastRecentlyUsedCacheEvictor, databaseProvider
                    )
                }
                return cache!!
            }
    }

    /**
     * Runs when the process starts, before any of the companion methods are called by the host.
     */
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        libFile = LibFile.getInstance(applicationContext)
        appData = AppData.getInstance(applicationContext)
        // Unlike init, this always overwrites deviceId with ANDROID_ID, whatever value was stored
        // before.
        libFile?.deviceId =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        brandingPreference =
            BrandingPreference.getInstance(applicationContext)
    }


}
