/*
 * Holds one course as parsed by Gson, with each property bound to a JSON key and starting at zero
 * or an empty string, so absent keys keep those defaults. Flags and counts arrive as Int, while
 * several numeric-looking values, such as the passing threshold and the amount, stay strings.
 * copy() builds an independent duplicate by assigning every property, including courseDSVAIndex,
 * which has no @SerializedName.
 */
package com.telrilor.library.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CourseData : Serializable {
    /*
     * THIS CLASS USED FOR COURSE ITEM
     */

    @SerializedName("course_id")
    @Expose
    var courseId: String = ""
    /**
     * resume_course_id is an Int while course_id above is a String, so comparing the two needs a
     * conversion first.
     */
    @SerializedName("resume_course_id")
    @Expose
    var resumeCourseId: Int = 0
    @SerializedName("user_id")
    @Expose
    var userId: String = ""

    /**
     * This and the other is_, restrict and mode fields are plain Int values rather than Boolean,
     * so any check against them is a numeric comparison, and an absent key reads as 0.
     */
    @SerializedName("is_allowed_review")
    @Expose
    var isAllowReview: Int = 0

    @SerializedName("is_quiz_mode")
    @Expose
    var isQUizMode: Int = 0

    @SerializedName("uns_default_exam_mode")
    @Expose
    var defaultMode: Int = 0

    @SerializedName("restrict_but_show")
    @Expose
    var restrictButShow: Int = 0

    @SerializedName("course_client_id")
    @Expose
    var courseClientId: String = ""
    @SerializedName("course_unique_code")
    @Expose
    var courseUniqueCode: String = ""
    @SerializedName("course_type")
    @Expose
    var courseType: String = ""
    @SerializedName("course_show_introduction")
    @Expose
    var isShowIntroduction: Int = 0
    @SerializedName("course_exam_type")
    @Expose
    var courseExamType: Int = 0

    @SerializedName("course_show_introduction_image_path")
    @Expose
    var courseIntroductionImage: String = ""

    @SerializedName("course_title")
    @Expose
    var courseTitle: String = ""
    @SerializedName("course_slug")
    @Expose
    var courseSlug: String = ""

    @SerializedName("course_description")
    @Expose
    var courseDescription: String = ""

    @SerializedName("course_no_of_questions")
    @Expose
    var courseNoOfQuestions: Int = 0

    /**
     * Threshold and amount come in as strings, so any arithmetic on them needs a parse step
     * outside this class.
     */
    @SerializedName("course_passing_threshold")
    @Expose
    var coursePassingThreshold: String = ""

    @SerializedName("course_amount")
    @Expose
    var courseAmount: String = ""

    @SerializedName("course_meta_title")
    @Expose
    var courseMetaTitle: String = ""

    @SerializedName("course_meta_description")
    @Expose
    var courseMetaDescription: String = ""

    @SerializedName("course_meta_keywords")
    @Expose
    var courseMetaKeyword: String = ""

    @SerializedName("course_is_index")
    @Expose
    var courseIsIndes: String = ""

    @SerializedName("course_is_follow")
    @Expose
    var courseIsFollow: String = ""

    @SerializedName("created_at")
    @Expose
    var createdAt: String = ""

    @SerializedName("course_image")
    @Expose
    var courseImage: String = ""

    @SerializedName("course_audio")
    @Expose
    var courseAudio: String = ""

    @SerializedName("course_video")
    @Expose
    var courseVideo: String = ""

    @SerializedName("live_questions_count")
    @Expose
    var liveQuestionCount: Int = 0

    /**
     * The average review is a Float while total_review is an Int count; both stay 0 when their
     * keys are absent from the response.
     */
    @SerializedName("avg_review")
    @Expose
    var avgReview: Float = 0.0f

    @SerializedName("total_review")
    @Expose
    var totalReview: Int = 0

    @SerializedName("user_course_taken")
    @Expose
    var userCourseTaken: Int = 0
    @SerializedName("course_in_queue")
    @Expose
    var courseInQueue: Int = 0
    @SerializedName("course_lock_last_attempt")
    @Expose
    var courseLockLastAttempt: Int = 0
    @SerializedName("course_is_lock")
    @Expose
    var courseIsLock: Int = 0
    @SerializedName("is_mandatory")
    @Expose
    var isMandatory: Int = 0

    var courseDSVAIndex: Int = 0

    /**
     * Returns a new CourseData with every property assigned from this one. All properties are
     * String, Int or Float, so the copy shares no mutable state, and editing it leaves the source
     * unchanged. Any property added to the class must also be assigned here, or copies will
     * silently carry its default instead.
     */
    fun copy(): CourseData {
        val courseData = CourseData()
        courseData.courseId = this.courseId
        courseData.userId = this.userId
        courseData.courseClientId = this.courseClientId
        courseData.courseUniqueCode = this.courseUniqueCode
        courseData.courseType = this.courseType
        courseData.isShowIntroduction = this.isShowIntroduction
        courseData.courseIntroductionImage = this.courseIntroductionImage
        courseData.courseTitle = this.courseTitle
        courseData.courseSlug = this.courseSlug
        courseData.courseDescription = this.courseDescription
        courseData.courseNoOfQuestions = this.courseNoOfQuestions
        courseData.coursePassingThreshold = this.coursePassingThreshold
        courseData.courseAmount = this.courseAmount
        courseData.courseMetaTitle = this.courseMetaTitle
        courseData.courseMetaDescription = this.courseMetaDescription
        courseData.courseMetaKeyword = this.courseMetaKeyword
        courseData.courseIsIndes = this.courseIsIndes
        courseData.courseIsFollow = this.courseIsFollow
        courseData.createdAt = this.createdAt
        courseData.courseImage = this.courseImage
        courseData.courseAudio = this.courseAudio
        courseData.courseVideo = this.courseVideo
        courseData.liveQuestionCount = this.liveQuestionCount
        courseData.avgReview = this.avgReview
        courseData.totalReview = this.totalReview
        courseData.courseExamType = this.courseExamType
        courseData.userCourseTaken = this.userCourseTaken
        courseData.resumeCourseId = this.resumeCourseId
        courseData.isAllowReview = this.isAllowReview
        courseData.restrictButShow = this.restrictButShow
        courseData.isQUizMode = this.isQUizMode
        courseData.defaultMode = this.defaultMode
        courseData.courseInQueue = this.courseInQueue
        courseData.courseLockLastAttempt = this.courseLockLastAttempt
        courseData.courseIsLock = this.courseIsLock
        courseData.courseDSVAIndex = this.courseDSVAIndex
        courseData.isMandatory = this.isMandatory
        return courseData
    }
}
