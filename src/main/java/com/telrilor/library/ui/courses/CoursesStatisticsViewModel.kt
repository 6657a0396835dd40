/*
 * Connects the course-statistics screens to CoursesRepository. Each public method starts one
 * repository request and passes it an anonymous ApiCallBack. That callback writes the result into
 * a dedicated MutableLiveData, so the UI observes outcomes instead of receiving return values.
 * Every failure, whatever the request, lands in the one shared errorCodeLiveData. Five requests
 * also raise progressLiveData before the call and lower it in both callback branches; the
 * statistics, performance, friend-activity, leaderboard and badge loads leave it untouched.
 * Methods can be called in any order, and each overwrites only its own LiveData plus the shared
 * error and progress values.
 */
package com.telrilor.library.ui.courses

import android.app.Application
import android.app.Dialog

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.telrilor.library.TelriLor
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.request.SendFriendRequest
import com.telrilor.library.model.response.BaseResponseModel
import com.telrilor.library.model.response.CourseBadgeBreakDown
import com.telrilor.library.model.response.CourseFriendActivity
import com.telrilor.library.model.response.CourseStatistics
import com.telrilor.library.model.response.CoursesInvestHeaderBanner
import com.telrilor.library.model.response.CoursesPerformance
import com.telrilor.library.model.response.LeaderBoardUserProfileResp
import com.telrilor.library.model.response.Leaderboard
import com.telrilor.library.network.ApiCallBack
import com.telrilor.library.repository.CoursesRepository

/**
 * As an AndroidViewModel it outlives configuration changes, so observers that re-subscribe receive
 * the last posted values; the repository is built from the Application rather than an Activity
 * context.
 */
class CoursesStatisticsViewModel(application: Application) : AndroidViewModel(application) {

    private val courseRepository = CoursesRepository(application)
    val coursesStatisticsLiveData = MutableLiveData<CourseStatistics>()
    val coursesPerformanceStatisticsLiveData = MutableLiveData<CoursesPerformance>()
    val coursesFriendActivityLiveData = MutableLiveData<CourseFriendActivity>()
    val coursesStatisticsLeaderBoardLiveData = MutableLiveData<Leaderboard>()
    val courseBadgeBreakDownLiveData = MutableLiveData<CourseBadgeBreakDown>()
    /**
     * Shared by every request, so an observer sees the ApiError from whichever call failed last
     * and cannot tell which call it was; the value may be null because onError accepts ApiError?.
     */
    val errorCodeLiveData = MutableLiveData<ApiError>()
    val investBannerLiveData = MutableLiveData<CoursesInvestHeaderBanner>()
    val userProfileLiveData = MutableLiveData<LeaderBoardUserProfileResp>()
    val reportUserLiveData = MutableLiveData<BaseResponseModel>()
    val sendRequestLiveData = MutableLiveData<BaseResponseModel>()
    /**
     * One flag covers five requests; if they overlap, the first to complete sets it false while
     * the others are still running.
     */
    val progressLiveData = MutableLiveData<Boolean>()
    /**
     * Set by getUserProfile before the request is sent, so it holds the requested id even when
     * that request later fails.
     */
    val userIdLiveData = MutableLiveData<String>()
    val claimWTLRewardLiveData = MutableLiveData<BaseResponseModel>()

    fun getCourseStatistics(ucqId: String) {
        courseRepository.getCoursesStatistics(ucqId, object : ApiCallBack<CourseStatistics> {
            override fun onSuccess(data: CourseStatistics) {
                // MutableLiveData.value may only be set on the main thread, so ApiCallBack must
                // deliver onSuccess and onError there; the same holds for every callback in this
                // class.
                coursesStatisticsLiveData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }
        })
    }

    /**
     * Responses from successive calls all go to the same LiveData, so whichever response arrives
     * last is what observers keep, regardless of which friendId it was for.
     */
    fun getFriendsPerformanceData(ucqId: String, friendId: Int) {
        courseRepository.getCoursesPerformanceStatistics(ucqId, friendId, object : ApiCallBack<CoursesPerformance> {
            override fun onSuccess(data: CoursesPerformance) {
                coursesPerformanceStatisticsLiveData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }
        })
    }

    fun getCourseFriendActivity(ucqId: String) {
        courseRepository.getCourseFriendActivity(ucqId, object : ApiCallBack<CourseFriendActivity> {
            override fun onSuccess(data: CourseFriendActivity) {
                coursesFriendActivityLiveData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }
        })
    }

    fun getCourseStatisticsLeaderBoard(ucqId: String) {
        // Passes fixed zeros for the repository's two Int parameters between the id and the
        // callback.
        courseRepository.getStatisticsLeaderBoard(ucqId, 0, 0, object : ApiCallBack<Leaderboard> {
            override fun onSuccess(data: Leaderboard) {
                coursesStatisticsLeaderBoardLiveData.value = data
            }

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }
        })
    }

    fun getBadgeBreakDown(ucqId: String) {
        // If libFile or its deviceId is null, no request is made and neither the badge LiveData
        // nor errorCodeLiveData changes, so observers receive no signal at all.
        TelriLor.libFile?.deviceId?.let {
            courseRepository.getBadgeBreakDown(it, ucqId, object : ApiCallBack<CourseBadgeBreakDown> {
                override fun onSuccess(data: CourseBadgeBreakDown) {
                    courseBadgeBreakDownLiveData.value = data
                }

                override fun onError(error: ApiError?) {
                    errorCodeLiveData.value = error
                }
            })
        }
    }

    fun getInvestHeaderBanner() {
        // Raised before the call and cleared in both branches, so a request that completes either
        // way never leaves the progress state on.
        progressLiveData.value = true
        courseRepository.getInvestHeaderBanner(object : ApiCallBack<CoursesInvestHeaderBanner> {
            override fun onSuccess(data: CoursesInvestHeaderBanner) {
                progressLiveData.value = false
                investBannerLiveData.value = data
            }

            override fun onError(error: ApiError?) {
                progressLiveData.value = false
                errorCodeLiveData.value = error
            }
        })
    }

    fun getUserProfile(userId: String) {
        progressLiveData.value = true
        userIdLiveData.value = userId
        courseRepository.getUserProfile(userId, object : ApiCallBack<LeaderBoardUserProfileResp> {
            override fun onSuccess(data: LeaderBoardUserProfileResp) {
                progressLiveData.value = false
                userProfileLiveData.value = data
            }

            override fun onError(error: ApiError?) {
                progressLiveData.value = false
                errorCodeLiveData.value = error
            }
        })
    }

    fun reportUser(userId: String) {
        progressLiveData.value = true
        courseRepository.reportUser(userId, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                progressLiveData.value = false
                reportUserLiveData.value = data
            }

            override fun onError(error: ApiError?) {
                progressLiveData.value = false
                errorCodeLiveData.value = error
            }
        })
    }

    fun sendFriendRequest(userId: String, dialogQuery: Dialog) {
        progressLiveData.value = true
        // userId must be a decimal integer within Int range, for example "42" becomes 42;
        // otherwise toInt throws NumberFormatException here and no request is sent.
        val model = SendFriendRequest(userId.toInt())
        courseRepository.sendFriendRequest(model, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                progressLiveData.value = false
                sendRequestLiveData.value = data
            }

            override fun onError(error: ApiError?) {
                progressLiveData.value = false
                errorCodeLiveData.value = error
            }
        })
    }


    /**
     * str, courseId and competitionId are forwarded unchanged, and the outcome goes to
     * claimWTLRewardLiveData or the shared error LiveData.
     */
    fun claimWTLReward(str: String, courseId: Int, competitionId: Int) {
        progressLiveData.value = true
        courseRepository.claimWTLReward(str, courseId, competitionId, object : ApiCallBack<BaseResponseModel> {
            override fun onSuccess(data: BaseResponseModel) {
                progressLiveData.value = false
                claimWTLRewardLiveData.value = data
            }

            override fun onError(error: ApiError?) {
                progressLiveData.value = false
                errorCodeLiveData.value = error
            }
        })
    }
}
