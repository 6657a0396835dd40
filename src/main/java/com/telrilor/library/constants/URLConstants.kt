/*
 * Endpoint paths relative to the API root, with no leading slash; most sit under "client/", and
 * URL_GET_AUTH is the only one outside it. Telematics and intervention calls use nested paths
 * under their own segment.
 */
package com.telrilor.library.constants

object URLConstants {
    const val URL_GET_AUTH = "client-user-login"
    const val URL_COURSES_LIST = "client/courses"
    const val URL_FINISH_COURSE_REVIEW = "client/finish-course-review"
    const val URL_BEGIN_COURSE = "client/begin-course"
    const val URL_COURSE_SUMMERY = "client/course-summary"
    const val URL_QUIZ_QUESTION_REVIEW = "client/review-quiz-question"
    const val URL_MASTER_DATA = "client/master"
    const val URL_SUBMIT_ANSWER = "client/submit-answer"
    const val URL_LEARN_MORE_WRONG_ANSWER_BADGE = "client/learn-more-wrong-answer-badge"
    const val URL_EXIT_EXAM = "client/exit-exam"
    const val URL_UPDATE_QUESTION_REVIEW_STATUS = "client/question-reviewed"
    const val URL_DVSA_HUB = "client/dvsa-hub"
    const val URL_BADGE_BREAKDOWN = "client/course-statistics-badges-breakdown"
    const val URL_COURSE_STATISTICS = "client/course-statistics"
    const val URL_COURSE_PERFORMANCE_STATISTICS = "client/course-performance-statistics"
    const val URL_TELEMATICS_DATA = "client/telematics/weekly-data"
    const val URL_TELEMATICS_TRIP_DETAIL = "client/telematics/trip-details-data"
    const val URL_INTERVENTION_TRIGGERED_DATA = "client/intervention/pending-triggered-data"
    const val URL_INTERVENTION_TRIGGERED_TRIP_DETAILS = "client/intervention/triggered-trips-detail"
    const val URL_INTERVENTION_TRIGGERED_DETAILS = "client/intervention/triggered-details"
    const val URL_COURSE_TAKEN = "client/courses-taken"
    /**
     * Same path as URL_REVIEW_COURSE, so both constants hit one endpoint; changing one does not
     * change the other.
     */
    const val URL_COURSE_REVIEW_STATUS = "client/review-course"
    const val URL_PAUSE_EXAM = "client/pause-exam"
    const val URL_WTL_CLAIM_REWARDS = "client/claim-reward"
    const val URL_GET_ADVERTISEMENT_QUESTION_RESULT = "client/user-question-result-advertisement"
    const val URL_GET_ADVERTISEMENT_USER_CLICK = "client/user-advertisement-click"
    const val URL_DRIVING_ASPIRATION_SKILLS = "client/user-skill-aspiration"
    const val URL_UPDATE_COURSE_REVIEW_STATUS = "client/update-review-status"
    const val URL_LEADERBOARD_PROFILE = "client/user-leaderboard-profile"
    const val URL_SEND_FRIEND_REQUEST = "client/send-friend-request"
    const val URL_COURSE_FRIEND_ACTIVITY = "client/friend-course-data"
    const val URL_CURRENT_PLAN = "client/current-plan"
    /**
     * The {id} segment has to be replaced before the request is sent, so id 42 gives
     * client/course/42/details.
     */
    const val URL_COURSE_DETAILS = "client/course/{id}/details"
    const val URL_POPULAR_COURSE_LIST = "client/popular-courses"
    const val URL_REVIEW_COURSE = "client/review-course"
    const val URL_COURSE_STATISTICS_INFO = "client/user-statistics-information"
    /**
     * Same path as URL_INVEST_IN_BANNER, so both constants reach the same endpoint.
     */
    const val URL_COURSE_INVEST_HEADER_BANNER = "client/invest-in-your-banner"
    const val URL_INVEST_IN_BANNER = "client/invest-in-your-banner"
    const val URL_UPDATE_COURSE_MODE_SETTING = "client/update-user-course-model-setting"
    const val URL_STATISTICS_LEADERBOARD = "client/course-statistics-leaderboard"
    const val URL_GET_REWARD_URL = "client/rewards/url"
    const val URL_SUBMIT_HAZARD_ANSWER = "client/submit-hazard-answer"
    const val URL_UPDATE_QUIZ_MODE_STATUS = "client/update-quiz-mode"
    const val URL_REVIEW_QUESTIONS = "client/question-review"
    const val URL_REPORT_USER = "client/fraud-report"
}
