/*
 * Declares the app's backend calls as a Retrofit service; APIClient builds one proxy from it, and
 * that proxy turns each method into an HTTP request against baseUrl. Paths are relative, so every
 * call but login lands under client/, and SupportInterceptor adds the bearer token to all of them
 * except the login path. Form-encoded methods send their @Field arguments as a URL-encoded body,
 * and @Body methods send a JSON object written by the Gson converter, which also decodes the
 * replies. Most methods return a Call, which runs only on execute or enqueue; the Observable
 * methods run on subscription through the RxJava2 adapter, and the one suspend method returns the
 * body directly.
 */
package com.telrilor.library.network

import com.google.gson.JsonObject
import com.telrilor.library.model.request.AuthRequest
import com.telrilor.library.model.request.PauseExamRequest
import com.telrilor.library.model.request.ReviewQuestionRequest
import com.telrilor.library.model.request.SendFriendRequest
import com.telrilor.library.model.request.SubmitAnswerRequest
import com.telrilor.library.model.response.AdvertisementQuestionResult
import com.telrilor.library.model.response.AuthResponse
import com.telrilor.library.model.response.BaseResponseModel
import com.telrilor.library.model.response.CourseBadgeBreakDown
import com.telrilor.library.model.response.CourseDataResponse
import com.telrilor.library.model.response.CourseFeedback
import com.telrilor.library.model.response.CourseFriendActivity
import com.telrilor.library.model.response.CourseList
import com.telrilor.library.model.response.CourseListing
import com.telrilor.library.model.response.CourseStatisticInfoResponse
import com.telrilor.library.model.response.CourseStatistics
import com.telrilor.library.model.response.CourseSummaryResp
import com.telrilor.library.model.response.CoursesInvestHeaderBanner
import com.telrilor.library.model.response.CoursesPerformance
import com.telrilor.library.model.response.CoursesTaken
import com.telrilor.library.model.response.LeaderBoardUserProfileResp
import com.telrilor.library.model.response.Leaderboard
import com.telrilor.library.model.response.Master
import com.telrilor.library.model.response.MyDvsaOptions
import com.telrilor.library.model.response.PlanDetails
import com.telrilor.library.model.response.Questions
import com.telrilor.library.model.response.QuizQuestionReview
import com.telrilor.library.model.response.SubmitAnswer
import com.telrilor.library.model.response.roaddata.InterventionDetailResponse
import com.telrilor.library.model.response.roaddata.InterventionTriggerResponse
import com.telrilor.library.model.response.roaddata.InterventionTripDetailData
import com.telrilor.library.model.response.roaddata.TripDetailData
import com.telrilor.library.model.response.telematics.TelematicsResponse
import com.telrilor.model.roaddata.InterventionDetailRequest
import com.telrilor.model.roaddata.InterventionRequest
import io.reactivex.Observable
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiInterface {

    /**
     * Login is the only path outside client/. SupportInterceptor matches this exact URL to send it
     * with only a user agent, so renaming the path would make login calls demand a stored token.
     */
    @POST("client-user-login")
    fun getAuthToken(@Body query: AuthRequest): Call<AuthResponse>

    @GET("client/master")
    fun getMasterData(): Call<Master>

    /**
     * The reply is org.json JSONObject rather than the Gson JsonObject used elsewhere. It is only
     * readable because of the JSONObject adapter registered in APIClient, so that converter setup
     * must keep it.
     */
    @FormUrlEncoded
    @POST("client/user-skill-aspiration")
    fun getDrivingSkillData(
            @Field("skill_id")
            skillId: Int,
            @Field("aspiration_id")
            aspirationId: Int,
            @Field("theory_test_date")
            theoryTestDate: String,
            @Field("vehicle_type_id")
            vehicleTypeId: Int,
            @Field("driving_country_id")
            countryRelatedId: Int
    ): Call<JSONObject>

    /**
     * submitAnswer and submitHazardAnswers post the same SubmitAnswerRequest JSON and decode the
     * same reply type; only the path differs.
     */
    @POST("client/submit-answer")
    fun submitAnswer(@Body query: SubmitAnswerRequest): Call<SubmitAnswer>

    @POST("client/submit-hazard-answer")
    fun submitHazardAnswers(@Body query: SubmitAnswerRequest): Call<SubmitAnswer>

    /**
     * Kotlin fills these defaults at the call site before Retrofit sees the arguments. A call with
     * only courseId therefore still sends notification_id and course_lock_attempt=0.
     */
    @POST("client/begin-course")
    @FormUrlEncoded
    fun beginCourse(@Field("course_id")
                    courseId: String,
                    @Field("notification_id")
                    notificationId: String = "",
                    @Field("course_lock_attempt")
                    courseLockAttempt: Int = 0): Call<Questions>

    @FormUrlEncoded
    @POST("client/course-statistics")
    fun getCourseStatistics(
            @Field("course_id")
            courseId: String): Call<CourseStatistics>

    @FormUrlEncoded
    @POST("client/course-statistics-leaderboard")
    fun getStatisticsLeaderBoard(@Field("course_id") courseId: String, @Field("competition_id") competitionId: Int, @Field("filter_time") filterType: Int): Call<Leaderboard>

    @FormUrlEncoded
    @POST("client/review-quiz-question")
    fun quizQuestionReview(@Field("ucq_id") userCourseId: Int): Call<QuizQuestionReview>

    @FormUrlEncoded
    @POST("client/update-review-status")
    fun updateCourseReviewStatus(@Field("user_course_id") userCourseId: String, @Field("response") response: String): Call<BaseResponseModel>

    @POST("client/send-friend-request")
    fun sendFriendRequest(@Body friendRequest: SendFriendRequest): Call<BaseResponseModel>

    @FormUrlEncoded
    @POST("client/user-statistics-information")
    fun getCourseStatisticsInfo(
            @Field("course_id")
            userCourseId: String
    ): Call<CourseStatisticInfoResponse>

    @FormUrlEncoded
    @POST("client/course-performance-statistics")
    fun getCoursePerformanceStatistics(@Field("course_id") courseId: String, @Field("friend_id") friendId: Int): Call<CoursesPerformance>

    @FormUrlEncoded
    @POST("client/course-statistics-badges-breakdown")
    fun getBadgeBreakDown(@Field("user_id") userId: String, @Field("course_id") courseId: String): Call<CourseBadgeBreakDown>

    /**
     * Returns a raw Gson JsonObject, so callers read reply keys by name rather than through a
     * model class. The same holds for the other JsonObject calls below.
     */
    @FormUrlEncoded
    @POST("client/update-user-course-model-setting")
    fun updateCourseModeSetting(
            @Field("user_id")
            userId: String,
            @Field("model_option")
            modelOption: Int
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("client/review-course")
    suspend fun getCourseReviewStatus(
            @Field("user_id")
            userId: String? = null,
            @Field("user_course_id")
            userCourseId: String,
            @Field("ucq_id")
            uniqueQuestionId: String? = null,
            @Field("show_all")
            showAll: Int? = null
    ): CourseFeedback

    @FormUrlEncoded
    @POST("client/review-course")
    fun reviewCourse(
            @Field("user_course_id")
            userCourseId: String
    ): Call<CourseFeedback>

    @POST("client/finish-course-review")
    @FormUrlEncoded
    fun finishCourseReview(
            @Field("user_course_id")
            userCourseId: String
    ): Call<BaseResponseModel>

    @FormUrlEncoded
    @POST("client/fraud-report")
    fun getLeaderBoardReportUser(
            @Field("report_for_user_id")
            userId: String,
            @Field("note")
            note: String
    ): Call<BaseResponseModel>

    @FormUrlEncoded
    @POST("client/friend-course-data")
    fun getCourseFriendActivity(
            @Field("course_id")
            courseId: String
    ): Call<CourseFriendActivity>

    @FormUrlEncoded
    @POST("client/user-leaderboard-profile")
    fun getLeaderBoardUserProfile(
            @Field("user_id")
            userId: String
    ): Call<LeaderBoardUserProfileResp>

    @POST("client/question-review")
    fun updateQuestionReview(@Body query: ReviewQuestionRequest): Call<BaseResponseModel>

    @FormUrlEncoded
    @POST("client/question-reviewed")
    fun updateQuestionReviewStatus(
            @Field("user_course_question_id")
            userCourseQuestionId: String,
            @Field("ucq_reviewed_time_taken")
            reviewTimeTaken: Int,
            @Field("ucq_reviewed_selected_explain")
            selectedExplain: Int,
            @Field("ucq_reviewed_selected_learnmore")
            selectedLearnMore: Int
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("client/user-question-result-advertisement")
    fun getQuestionResultAdvertisements(
            @Field("course_id")
            courseId: String
    ): Call<AdvertisementQuestionResult>

    @FormUrlEncoded
    @POST("client/update-quiz-mode")
    fun updateQuizModeStatus(
            @Field("cq_course_id")
            courseId: String,
            @Field("cq_status")
            status: String
    ): Call<JsonObject>


    @FormUrlEncoded
    @POST("client/learn-more-wrong-answer-badge")
    fun postLearnMoreWrongAnswerBadge(
            @Field("user_id")
            userId: String,
            @Field("ucq_id")
            ucqId: String
    ): Call<JsonObject>

    @FormUrlEncoded
    @POST("client/user-advertisement-click")
    fun getAdvertisementUserClick(
            @Field("ac_id")
            acId: String,
            @Field("advert_type")
            advertType: String,
            @Field("acam_id")
            acamId: String
    ): Call<JsonObject>

    @GET("client/rewards/url")
    fun getRewardsUrl(): Call<JsonObject>

    /**
     * courseId and competitionId default to 0, so a call passing only rewardType still sends
     * course_id=0 and competition_id=0 rather than leaving them out.
     */
    @FormUrlEncoded
    @POST("client/claim-reward")
    fun claimWTLRewards(
            @Field("reward_type")
            rewardType: String,
            @Field("course_id")
            courseId: Int = 0,
            @Field("competition_id")
            competitionId: Int = 0
    ): Call<BaseResponseModel>

    @FormUrlEncoded
    @POST("client/courses-taken")
    fun getCourseTaken(
            @Field("course_exam_type") courseExamType: Int = 1
    ): Call<CoursesTaken>

    /**
     * A POST with no parameters, so the request carries no body fields, only the headers
     * SupportInterceptor adds.
     */
    @POST("client/course-summary")
    fun getCourseSummaryInfo(): Call<CourseSummaryResp>

    /**
     * getCourses and getPopularCourses take the same four fields but decode into different types,
     * CourseList and CourseListing. categoryId defaults to 0 and is still sent; the other three
     * have no default, so they must be passed by name when categoryId is skipped.
     */
    @FormUrlEncoded
    @POST("client/courses")
    fun getCourses(
            @Field("category_id") categoryId: Int = 0,
            @Field("course_vehicle_type") vehicleType: Int,
            @Field("course_hub_type") courseHubType: Int,
            @Field("course_content_type") courseContentType: Int
    ): Call<CourseList>


    @FormUrlEncoded
    @POST("client/popular-courses")
    fun getPopularCourses(
            @Field("category_id") categoryId: Int = 0,
            @Field("course_vehicle_type") vehicleType: Int,
            @Field("course_hub_type") courseHubType: Int,
            @Field("course_content_type") courseContentType: Int
    ): Call<CourseListing>

    /**
     * Builds the same request, with the same reply type, as getInvestBanners below.
     */
    @GET("client/invest-in-your-banner")
    fun getCoursesInvestHeaderBannerData(): Call<CoursesInvestHeaderBanner>

    @GET("client/invest-in-your-banner")
    fun getInvestBanners(): Call<CoursesInvestHeaderBanner>

    @GET("client/telematics/weekly-data")
    fun getTelematicsData(): Call<TelematicsResponse>

    @GET("client/current-plan")
    fun getCurrentPlanDetails(): Call<PlanDetails>

    @POST("client/exit-exam")
    fun exitExam(@Body query: PauseExamRequest): Call<BaseResponseModel>

    @POST("client/pause-exam")
    fun pauseExam(@Body query: PauseExamRequest): Call<BaseResponseModel>

    /**
     * The only GET with a parameter: vehicle_type goes in the query string, so vehicleType 2 gives
     * client/dvsa-hub?vehicle_type=2.
     */
    @GET("client/dvsa-hub")
    fun getDvsaHub(
            @Query("vehicle_type") vehicleType: Int
    ): Call<MyDvsaOptions>

    /**
     * Returns an Observable. Nothing is sent until subscription; the body is emitted once, and a
     * non-2xx status arrives as an error. The request runs on the subscribing thread unless the
     * caller moves it.
     */
    @FormUrlEncoded
    @POST("client/telematics/trip-details-data")
    fun getTelelmaticTripDetail(
            @Field("utt_id")
            uttId: Int
    ): Observable<TripDetailData>


    /**
     * Two overloads share this path. Kotlin prefers the candidate that needs no default argument,
     * so getCourseDetails(id) resolves to this Call form. The Observable form is chosen only when
     * interventionId is passed, and a null interventionId leaves it_id out of the query.
     */
    @GET("client/course/{id}/details")
    fun getCourseDetails(@Path("id") courseId: String): Call<CourseDataResponse>

    @GET("client/course/{id}/details")
    fun getCourseDetails(@Path("id") courseId: String, @Query("it_id") interventionId: Int? = null): Observable<CourseDataResponse>

    /**
     * The three intervention calls post their request objects as JSON bodies and return
     * Observables. The two detail calls share InterventionDetailRequest but decode different reply
     * types.
     */
    @POST("client/intervention/pending-triggered-data")
    fun getInterventionData(@Body request: InterventionRequest): Observable<InterventionTriggerResponse>

    @POST("client/intervention/triggered-details")
    fun getInterventionDetails(@Body request: InterventionDetailRequest): Observable<InterventionDetailResponse>

    @POST("client/intervention/triggered-trips-detail")
    fun getInterventionTripDetails(@Body request: InterventionDetailRequest): Observable<InterventionTripDetailData>

}
