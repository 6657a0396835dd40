/*
 * Holds one product or plan that Gson parses from a JSON response, with nested Features and
 * CourseType objects for the feature flags and the course lists. Each property maps to its JSON
 * key through @SerializedName. Initial values remain wherever Gson builds the object through the
 * no-argument constructor and a key is absent. The whole object graph implements Serializable, so
 * a Subscription can be written with Java serialization as one unit.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every property has an initial value, so Kotlin emits a no-argument constructor. Gson uses it and
 * then overwrites only the keys present in the JSON.
 */
class Subscription : Serializable {
    @Expose
    @SerializedName(value = "prod_id")
    var prodId: String = ""
    @Expose
    @SerializedName(value = "prod_android_id")
    var androidId: String = ""
    @Expose
    @SerializedName(value = "prod_client_id")
    var prodClientId: String = ""
    @Expose
    @SerializedName(value = "prod_title")
    var prodTitle: String = ""
    /**
     * This flag and the other flags above prodRenewalCycle arrive as Strings, while later flags
     * such as prodIsComingSoon are Ints, so comparisons must match each field's declared type.
     */
    @Expose
    @SerializedName(value = "prod_is_subscription")
    var prodIsSubscription: String = ""
    @Expose
    @SerializedName(value = "prod_renewal_cycle")
    var prodRenewalCycle: Int = 0
    @Expose
    @SerializedName(value = "prod_description")
    var prodDescription: String = ""
    @Expose
    @SerializedName(value = "prod_price")
    var prodPrice: String = ""
    @Expose
    @SerializedName(value = "prod_image")
    var prodImage: String = ""
    @Expose
    @SerializedName(value = "prod_status")
    var prodStatus: String = ""
    @Expose
    @SerializedName(value = "prod_is_featured")
    var prodIsFeatured: String = ""
    @Expose
    @SerializedName(value = "prod_course_attempts")
    var prodCourseAttempts: String = ""
    @Expose
    @SerializedName(value = "prod_is_coming_soon")
    var prodIsComingSoon: Int = 0

    /**
     * Defaults to 1, unlike the other Int flags, so a response without is_promote leaves the plan
     * with the value 1.
     */
    @Expose
    @SerializedName(value = "is_promote")
    var isPromotePlan: Int = 1

    @Expose
    @SerializedName(value = "roadrating_display")
    var isDisplayRoadRating: Int = 0

    @Expose
    @SerializedName(value = "prod_basic_registration")
    var basicRegistration: Int = 0

    @Expose
    @SerializedName(value = "is_vehicle_required")
    var isVehicleRequired: Int = 0
    /**
     * Starts as an empty list rather than null, so callers can iterate it even when the key is
     * missing.
     */
    @Expose
    @SerializedName(value = "prod_description_formated")
    var alFormattedDesc: ArrayList<String> = ArrayList()

    /**
     * Nested objects default to fresh instances, so reading features.isRoadPerception needs no
     * null check when the key is absent. Each Subscription gets its own instance.
     */
    @Expose
    @SerializedName(value = "features")
    var features: Features = Features()

    @Expose
    @SerializedName(value = "course_model_setting")
    var courseModelSetting: Int = 0
        /**
         * The private setter gives outside code read-only access, while Gson still fills the
         * backing field by reflection.
         */
        private set

    @Expose
    @SerializedName(value = "can_pause")
    var canPause: Int = 0

    @Expose
    @SerializedName(value = "no_of_courses")
    var noOfCourses: Int = 0;

    @Expose
    @SerializedName(value = "user_current_client")
    var userCurrentClient: UserCurrentClient = UserCurrentClient()

    @Expose
    @SerializedName(value = "enable_boosts")
    var enableBoosts: Int = 0

    @Expose
    @SerializedName(value = "prod_course_type")
    var prodCourseType: CourseType = CourseType()

    @Expose
    @SerializedName(value = "upgradeFlag")
    var upgradeFlag: Int = 0

    @Expose
    @SerializedName("apply_platform_branding")
    var applyPlatformBranding: Int = 0


    var isSelected: Boolean = false


    /**
     * Holds one Int per feature key, and 0 stays for any key the response omits. It must stay
     * Serializable, because serializing a Subscription also writes this object and would throw
     * NotSerializableException otherwise.
     */
    class Features:Serializable {
        @Expose
        @SerializedName(value = "is_roadperception")
        var isRoadPerception: Int = 0

        @Expose
        @SerializedName(value = "is_willingness_to_learn")
        var isWTL: Int = 0

        @Expose
        @SerializedName(value = "is_strengths_and_weaknesses")
        var isStrengthAndWeakness: Int = 0

        @Expose
        @SerializedName(value = "is_forecasttrends")
        var isForecastTrends: Int = 0

        @Expose
        @SerializedName(value = "is_all_about_me")
        var isAllAboutMe: Int = 0

        @Expose
        @SerializedName(value = "is_notifications")
        var isNotifications: Int = 0

        @Expose
        @SerializedName(value = "is_my_courses")
        var isMyCourses: Int = 0

        @Expose
        @SerializedName(value = "is_friendsteams")
        var isFriendsTeams: Int = 0

        @Expose
        @SerializedName(value = "is_telrilor_rewards")
        var isTelriLorRewards: Int = 0

        @Expose
        @SerializedName(value = "is_roadknowledge")
        var isRoadKnowledge: Int = 0

        @Expose
        @SerializedName(value = "is_roadcheck")
        var isRoadCheck: Int = 0

        @Expose
        @SerializedName(value = "is_roadfix")
        var isRoadFix: Int = 0

        @Expose
        @SerializedName(value = "is_roadleague")
        var isRoadLeague: Int = 0

        @Expose
        @SerializedName(value = "is_get_boosts")
        var isGetBoosts: Int = 0

        @Expose
        @SerializedName(value = "is_roadtrip")
        var isRoadTrip: Int = 0

        @Expose
        @SerializedName(value = "is_roadrant")
        var isRoadRant: Int = 0

        @Expose
        @SerializedName(value = "is_roadrating")
        var isRoadRating: Int = 0

        @Expose
        @SerializedName(value = "is_glove_box")
        var isGloveBox: Int = 0
    }

    /**
     * Groups string lists under capitalised JSON keys, one list per hub. A missing key leaves an
     * empty list, and the class is Serializable for the same reason as Features.
     */
    class CourseType:Serializable {
        @Expose
        @SerializedName("TriviaHub")
        var triviaHub:ArrayList<String> = ArrayList()

        @Expose
        @SerializedName("LearnerDriverHub")
        var learnerDriverHub:ArrayList<String> = ArrayList()

        @Expose
        @SerializedName("TelriLorDriverHub")
        var telrilorDriverHub:ArrayList<String> = ArrayList()
    }
}
