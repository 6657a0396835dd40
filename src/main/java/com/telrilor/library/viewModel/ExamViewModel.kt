/*
 * Exposes exam, review, statistics, advertisement and reward requests to the UI by forwarding each
 * call to one ExamRepository with an anonymous ApiCallBack. On success, that callback writes the
 * result into a LiveData kept for that request alone. Failures from every request except pauseExam
 * go to the shared errorCodeLiveData, so an observer of that LiveData alone cannot tell which call
 * failed. pauseExam failures go to pauseErrorData instead. The methods keep no state between
 * calls, and nothing here orders them.
 */
package com.telrilor.library.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.telrilor.library.TelriLor
import com.telrilor.library.model.ApiError
import com.telrilor.library.model.request.PauseExamRequest
import com.telrilor.library.model.request.ReviewQuestionRequest
import com.telrilor.library.model.request.SubmitAnswerRequest
import com.telrilor.library.model.response.AdvertisementQuestionResult
import com.telrilor.library.model.response.BaseResponseModel
import com.telrilor.library.model.response.CourseFeedback
import com.telrilor.library.model.response.CourseStatisticInfoResponse
import com.telrilor.library.model.response.Questions
import com.telrilor.library.model.response.QuizQuestionReview
import com.telrilor.library.model.response.SubmitAnswer
import com.telrilor.library.model.response.UserReferralInfoResponse
import com.telrilor.library.network.ApiCallBack
import com.telrilor.library.repository.ExamRepository

class ExamViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built once per view model from the application, and every public method sends its request
     * through this one instance.
     */
    private val examRepository = ExamRepository(application)

    /**
     * Each LiveData keeps only its latest value, so an observer attached later, for example after
     * a configuration change, still receives the last result.
     */
    val questionsData = MutableLiveData<Questions>()
    val submitAnswerData = MutableLiveData<SubmitAnswer>()
    val exitExamData = MutableLiveData<BaseResponseModel>()
    val pauseExamData = MutableLiveData<BaseResponseModel>()
    /**
     * Only pauseExam writes here, so a screen can treat a failed pause apart from the other
     * failures.
     */
    val pauseErrorData = MutableLiveData<ApiError>()
    val updateReviewStatusExamData = MutableLiveData<BaseResponseModel>()
    val reviewExamData = MutableLiveData<CourseFeedback>()
    val updateQuestionStatusExamData = MutableLiveData<BaseResponseModel>()
    val finishCourseReviewData = MutableLiveData<BaseResponseModel>()
    val courseStatsInfoData = MutableLiveData<CourseStatisticInfoResponse>()
    val submitHazardAnswerData = MutableLiveData<SubmitAnswer>()
    val advertisementQuestionResultData = MutableLiveData<AdvertisementQuestionResult>()
    /**
     * This is the error sink for all requests but pauseExam. The stored ApiError can be null,
     * because onError takes a nullable value and stores it as it comes.
     */
    val errorCodeLiveData = MutableLiveData<ApiError>()
    val userReferralInfoLiveData = MutableLiveData<UserReferralInfoResponse>()
    val checkAccessRewardLiveData = MutableLiveData<JsonObject>()
    val rewardURLLiveData = MutableLiveData<JsonObject>()
    val quizQuestionReviewLiveData = MutableLiveData<QuizQuestionReview>()
    val updateQuizQuestionReviewStatusLiveData = MutableLiveData<JsonObject>()

    /**
     * The repository call is named beginCourse, and courseLockAttempt is passed through unchanged.
     */
    fun getQuestions(courseId: String, courseLockAttempt: Int) {
        examRepository.beginCourse(courseId, courseLockAttempt,
            object : ApiCallBack<Questions> {
                override fun onError(error: ApiError?) {
                    // Assigning value is LiveData's main-thread setter, so these callbacks must
                    // arrive on the main thread.
                    errorCodeLiveData.value = error
                }

                override fun onSuccess(data: Questions) {
                    questionsData.value = data
                }

            })
    }

    fun submitAnswer(query: SubmitAnswerRequest) {
        examRepository.submitAnswer(query,
            object : ApiCallBack<SubmitAnswer> {
                override fun onSuccess(data: SubmitAnswer) {
                    submitAnswerData.value = data
                }

                override fun onError(error: ApiError?) {
                    errorCodeLiveData.value = error
                }
            })
    }

    /**
     * exitExam and pauseExam take the same request type, but their results land in different
     * LiveData and their failures in different sinks.
     */
    fun exitExam(query: PauseExamRequest) {
        examRepository.exitExam(query,
            object : ApiCallBack<BaseResponseModel> {
                override fun onSuccess(data: BaseResponseModel) {
                    exitExamData.value = data
                }

                override fun onError(error: ApiError?) {
                    errorCodeLiveData.value = error
                }
            })
    }

    fun pauseExam(query: PauseExamRequest) {
        examRepository.pauseExam(query,
            object : ApiCallBack<BaseResponseModel> {
                override fun onSuccess(data: BaseResponseModel) {
                    pauseExamData.value = data
                }

                override fun onError(error: ApiError?) {
                    pauseErrorData.value = error
                }
            })
    }

    /**
     * ucqId and response go to the repository as strings without any checks here.
     */
    fun updateCourseReviewStatus(ucqId: String, response: String) {
        examRepository.updateCourseReviewStatus(ucqId, response,
            object : ApiCallBack<BaseResponseModel> {
                override fun onSuccess(data: BaseResponseModel) {
                    updateReviewStatusExamData.value = data
                }

                override fun onError(error: ApiError?) {
                    errorCodeLiveData.value = error
                }
            })
    }

    fun reviewCourse(ucqId: String) {
        examRepository.reviewCourse(ucqId,
            object : ApiCallBack<CourseFeedback> {
                override fun onSuccess(data: CourseFeedback) {
                    reviewExamData.value = data
                }

                // Failures here go to errorCodeLiveData, and pauseErrorData is left to pauseExam
                // alone.
                override fun onError(error: ApiError?) {
                    errorCodeLiveData.value = error
                }
            })
    }

    /**
     * This overload takes a ReviewQuestionRequest and reports to updateQuestionStatusExamData. The
     * four-Int overload below reports to a different LiveData.
     */
    fun updateQuestionReviewStatus(reviewQuestionRequest: ReviewQuestionRequest) {
        examRepository.updateQuestionReviewStatus(reviewQuestionRequest,
            object : ApiCallBack<BaseResponseModel> {
                override fun onSuccess(data: BaseResponseModel) {
                    updateQuestionStatusExamData.value = data
                }

                override fun onError(error: ApiError?) {
                    errorCodeLiveData.value = error
                }
            })
    }

    /**
     * Only the success result is recorded, and nothing here resets the other review LiveData.
     */
    fun finishCourseReview(ucqId: String) {
        examRepository.finishCourseReview(ucqId,
            object : ApiCallBack<BaseResponseModel> {
                override fun onSuccess(data: BaseResponseModel) {
                    finishCourseReviewData.value = data
                }

                override fun onError(error: ApiError?) {
                    errorCodeLiveData.value = error
                }
            })
    }

    /**
     * The public name differs from the repository's getCourseStatisticsInfo, and the result goes
     * to courseStatsInfoData.
     */
    fun getStatsInfo(ucqId: String) {
        examRepository.getCourseStatisticsInfo(ucqId,
            object : ApiCallBack<CourseStatisticInfoResponse> {
                override fun onSuccess(data: CourseStatisticInfoResponse) {
                    courseStatsInfoData.value = data
                }

                override fun onError(error: ApiError?) {
                    errorCodeLiveData.value = error
                }
            })
    }

    /**
     * Uses the same request type as submitAnswer, but writes to its own LiveData, so observers of
     * ordinary answers never receive hazard results.
     */
    fun submitHazardAnswer(query: SubmitAnswerRequest) {
        examRepository.submitHazardAnswer(query,
            object : ApiCallBack<SubmitAnswer> {
                override fun onSuccess(data: SubmitAnswer) {
                    submitHazardAnswerData.value = data
                }

                override fun onError(error: ApiError?) {
                    errorCodeLiveData.value = error
                }
            })
    }

    /**
     * Advertisements are fetched per course, and the latest response replaces any earlier one in
     * advertisementQuestionResultData.
     */
    fun getQuestionResultAdvertisements(courseId: String) {
        examRepository.getQuestionResultAdvertisements(courseId,
            object : ApiCallBack<AdvertisementQuestionResult> {
                override fun onSuccess(data: AdvertisementQuestionResult) {
                    advertisementQuestionResultData.value = data
                }

                override fun onError(error: ApiError?) {
                    errorCodeLiveData.value = error
                }
            })
    }

    /**
     * This only records a click. Its success body is ignored, so callers learn of the outcome only
     * through errorCodeLiveData on failure.
     */
    fun getAdvertisementUserClick(acId: String, advertType: String, acamId: String) {
        examRepository.getAdvertisementUserClick(acId, advertType, acamId, object :
            ApiCallBack<JsonObject> {
            override fun onSuccess(data: JsonObject) {}

            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }
        })
    }

    /**
     * Unlike the String ucqId used by reviewCourse and finishCourseReview, this takes an Int.
     */
    fun quizQuestionReview(ucqId: Int) {
        examRepository.quizQuestionReview(ucqId,
            object : ApiCallBack<QuizQuestionReview> {
                override fun onSuccess(data: QuizQuestionReview) {
                    quizQuestionReviewLiveData.value = data
                }

                override fun onError(error: ApiError?) {
                    errorCodeLiveData.value = error
                }
            })
    }

    /**
     * Overload resolution picks this method when it gets four Ints. For example,
     * updateQuestionReviewStatus(12, 30, 1, 0) comes here and fills
     * updateQuizQuestionReviewStatusLiveData, while a ReviewQuestionRequest argument goes to the
     * other overload.
     */
    fun updateQuestionReviewStatus(
        ucqId: Int,
        reviewTimeTaken: Int,
        selectedExplain: Int,
        selectedLearnMore: Int,
    ) {
        examRepository.updateQuestionReviewStatus(ucqId, reviewTimeTaken, selectedExplain,
            selectedLearnMore, object :
                ApiCallBack<JsonObject> {
                override fun onSuccess(data: JsonObject) {
                    updateQuizQuestionReviewStatusLiveData.value = data
                }

                override fun onError(error: ApiError?) {
                    errorCodeLiveData.value = error
                }

            })
    }

    /**
     * When TelriLor.libFile or its deviceId is null, no request is made and neither the result nor
     * the error LiveData changes, so the caller gets no signal.
     */
    fun callLearnMoreWrongQuestionBadge(ucqId: Int) {
        // Reading the property into a local once means the null check and the use below see the
        // same object, even if TelriLor.libFile is changed meanwhile.
        val libFile = TelriLor.libFile

        libFile?.let {
            // A present libFile is not enough: deviceId must also be non-null before the badge is
            // posted.
            it.deviceId?.let { deviceId ->
                examRepository.postLearnMoreWrongAnswerBadge(ucqId, deviceId, object : ApiCallBack<JsonObject> {
                    // The success payload is dropped: the review status LiveData would take it
                    // for a reviewed question and move the review on. Only a failure is shown.
                    override fun onSuccess(data: JsonObject) {}

                    override fun onError(error: ApiError?) {
                        errorCodeLiveData.value = error
                    }

                })
            }
        }
    }

    /**
     * Takes no arguments, so the repository alone decides which reward URL to fetch. Each response
     * overwrites the previous one in rewardURLLiveData.
     */
    fun getRewardsURL() {
        examRepository.getRewardUrl(object :
            ApiCallBack<JsonObject> {
            override fun onSuccess(data: JsonObject) {
                rewardURLLiveData.value = data
            }

            // A failure leaves rewardURLLiveData at its last value, so observers of it see no
            // change.
            override fun onError(error: ApiError?) {
                errorCodeLiveData.value = error
            }
        })
    }
}
