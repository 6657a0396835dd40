/*
 * Holds the library's shared constants as nested objects: string keys for bundle and intent
 * extras, integer codes for boosts, exam, hub and content types, date formats, regular expressions
 * for links, numbers and mentions, and map drawing sizes. Callers read these values directly, so a
 * sender and a receiver agree on an extra or a code only if their constants hold the same value.
 * The one mutable member is SELECTED_COURSE_TYPE_ID, a process-wide var that any code can
 * overwrite. The date formats and compiled patterns are single shared instances, created when
 * their holder object first loads.
 */
package com.telrilor.library.constants

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

object AppConstants {
    const val DEBUG_TAG = "RH_LIB"
    const val DEVICE_TYPE = "android"
    const val CLIENT_NAME = "clientNane"

    const val SPEAK_ID = "speakTheQuestion"
    /**
     * Boost codes are distinct integers from 1 to 5, so a boost can be stored or passed as a
     * single Int and compared with these values.
     */
    const val BOOSTS_FIFTY = 1
    const val BOOSTS_EXTRA_TIME = 2
    const val BOOSTS_SWAP_QUE = 3
    const val BOOSTS_HINT = 4
    const val BOOSTS_TRY_AGAIN = 5

    /**
     * Starts at 0 and keeps the last value assigned for the life of the process; nothing here
     * saves it, so it is 0 again after a restart.
     */
    var SELECTED_COURSE_TYPE_ID = 0

    object DateDataKey {
        /**
         * Locale.ENGLISH keeps the digits and field text independent of the device language, so a
         * formatted string parses back the same way on every device.
         */
        val ddMMyyyyFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val yyyyMMddHHmmSSFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        /**
         * Uses hyphens where ddMMyyyyFormat uses slashes, so converting between the two means
         * parsing with one and formatting with the other; parsing slash-separated text with this
         * format throws a ParseException.
         */
        val serverDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
    }

    /**
     * Several keys here hold the same strings as IntentExtraKey.Course members (CATEGORY_ID,
     * VEHICLE_TYPE, HEADER_BANNER_URL, APPLY_HIDE_FILTER), so either constant reads the same
     * extra; COURSE_EXAM_TYPE is "coursesExamType" while ExamType.Key is "courseExamType", so
     * those two address different extras.
     */
    object CourseDataKey {
        const val COURSE_TYPE_ID = "courseTypeId"
        const val CATEGORY_ID = "categoryId"
        const val COURSE_FILTER_TYPE = "courseFilterType"
        const val COURSE_EXAM_TYPE = "coursesExamType"
        const val HEADER_BANNER_URL = "headerBannerURL"
        const val VEHICLE_TYPE = "vehicleType"
        const val COURSE_FEEDBACK_QUESTION = "courseFeedbackQuestion"
        const val COURSE_CONTENT_TYPE = "courseContentType"
        const val IS_MOST_POPULAR_COURSE = "isMostPopularCourse"
        const val IS_FROM_ROAD_PERCEPTION = "isFromRoadPerception"
        const val APPLY_HIDE_FILTER = "applyHideFilter"
    }

    /**
     * The top-level keys are upper-case strings, so IntentExtraKey.COURSE_EXAM_TYPE and
     * Course.ExamType.Key are different keys despite their similar names; a reader has to use the
     * same constant as the writer.
     */
    object IntentExtraKey {
        const val CURRENT_POSITION = "CURRENT_POSITION"
        const val TOTAL_QUESTIONS = "TOTAL_QUESTIONS"
        const val COURSE_EXAM_TYPE = "COURSE_EXAM_TYPE"
        const val COURSE_FEEDBACK = "COURSE_FEEDBACK"
        const val SELECTED_COURSE = "SELECTED_COURSE"
        const val IS_INTERVENTION_RESULT = "IS_INTERVENTION_RESULT"
        const val USER_COURSE_ID = "USER_COURSE_ID"
        const val CORRECT_ANSWER = "CORRECT_ANSWER"
        const val PERCENTAGE = "PERCENTAGE"
        const val HUB_TYPE_VALUE = "HUB_TYPE_VALUE"
        const val QuestionData = "QuestionData"

        /**
         * CATEGORY_ID and INTERVENTION_ID hold the same strings as Course.CategoryId and
         * Course.INTERVENTION_ID, so they address one extra.
         */
        object Telematics {
            const val MONTH_NAME = "monthName"
            const val CATEGORY_ID = "categoryId"
            const val INTERVENTION_ID = "interventionId"
            const val INTERVENTION_COMPLETED = "interventionCompleted"
            const val INTERVENTION_PENDING = "interventionPending"
            const val TRIP_DATA = "TripData"
            const val TRIP_STREET_IMAGES = "TripStreetImages"
            const val TRIP_ID = "TripId"
        }

        object Course {
            const val CategoryId = "categoryId"
            /**
             * An Int stored beside the string keys, so it is a code to compare against, not a
             * bundle key.
             */
            const val MixedCourseExam = 10
            const val INTERVENTION_ID = "interventionId"
            const val CourseContentTypes = "courseContentTypes"
            const val CourseFilterType = "courseFilterType"
            const val HubTypeValue = "hubType"
            const val CourseFeedbackQue = "courseFeedbackQuestion"
            const val IsRoadPerception = "isRoadPerception"
            const val IsMostPopularCourse = "isMostPopularCourse"
            const val ApplyHideFilter = "applyHideFilter"
            const val Banner = "headerBannerURL"
            const val VehicleType = "vehicleType"

            /**
             * Key names the extra, and the other members are the values it carries; 1 to 4 match
             * the numbers in the top-level CourseType.
             */
            object ExamType {
                const val Key = "courseExamType"
                const val RoadKnowledge = 1
                const val RoadPerception = 2
                const val FunQuiz = 3
                const val DVSA = 4
                const val MixedCourse = 3
            }

            object CourseTypeId {
                const val Key = "courseTypeId"
                const val DVSA = 0
            }

            object CourseBanner {
                const val RoadKnowledge = 1
                const val RoadPerception = 2
                const val DVSA = 4
                const val RoadSigns = 6
            }

            /**
             * The hub numbers are TelriLorDriverHub 0, DVSALearnerDriverHub 1 and TriviaHub 2.
             * Values nested inside a hub only need to be unique within that hub.
             */
            object HubType {
                /**
                 * A hub's own number is its HubType member, while the other members are read
                 * within that hub, so RoadKnowledge and HubType both being 0 do not clash.
                 */
                object TelriLorDriverHub {
                    const val HubType = 0
                    const val RoadKnowledge = 0
                    const val RoadPerception = 1
                    const val RoadSigns = 2
                }

                object TriviaHub {
                    const val HubType = 2
                    const val FunQuiz = 0
                }

                object DVSALearnerDriverHub {
                    const val HubType = 1

                    /**
                     * The three groups under this hub are told apart by their ContentType values
                     * 0, 1 and 2.
                     */
                    object DVSA {
                        const val ContentType = 0
                        const val Course = 0
                        const val Test = 1
                        const val Topics = 5
                    }

                    object HazardPerception {
                        const val ContentType = 1
                        const val CaseStudy = 3
                        const val PracticeText = 2
                    }

                    object RoadSigns {
                        const val ContentType = 2
                        const val Course = 4
                        const val Test = 5
                    }
                }
            }

            /**
             * Tags are compared as exact strings, and "DVSA" is upper case while the others are
             * camel case, so case matters.
             */
            object CourseTag {
                const val Key = "courseTag"
                const val Telrilor = "telrilorCourse"
                const val RoadSign = "roadSign"
                const val DVSA = "DVSA"
            }

            object CourseContentType {
                const val Key = "courseContentType"

                object DVSA {
                    const val MixedCourse = 0
                    const val PracticeCourse = 1
                    const val PracticeTest = 2
                }

                /**
                 * Numbering matches the top-level CourseContentType (0 to 2) and adds
                 * DVSACoursesTests as 3.
                 */
                object ContentType {
                    const val TelrilorCourse = 0
                    const val DVSA = 1
                    const val RoadSigns = 2
                    const val DVSACoursesTests = 3
                }
            }

            /**
             * These are extra keys; CourseID holds the same string as
             * IntentExtraKey.USER_COURSE_ID, so both constants address one extra.
             */
            object VideoType {
                const val PathMethod = "PATH_METHOD"
                const val IsSingleQuestion = "IS_SINGLE_QUESTION"
                const val FeedBackQuestion = "FEEDBACK_QUESTION"
                const val TapMethod = "TAP_METHOD"
                const val PlayNext = "PLAY_NEXT"
                const val CourseID = "USER_COURSE_ID"
            }
        }
    }

    object CourseTypeID {
        const val ROAD_KNOWLEDGE_TYPE = 0
        const val ROAD_PERCEPTION_TYPE = 0
        const val DVSA_TYPE = 0
    }

    object CourseContentType {
        const val TELRILOR_COURSES = 0
        const val DVSA = 1
        const val ROAD_SIGNS = 2
    }

    /**
     * Values 1 and 2 equal PracticeCourse and PracticeTest in
     * IntentExtraKey.Course.CourseContentType.DVSA.
     */
    object DVSACourseContentType {
        const val DVSA_PRACTICE_COURSE = 1
        const val ROAD_PRACTICE_TEST = 2
    }

    object CourseType {
        const val ROAD_KNOWLEDGE_COURSE = 1
        const val ROAD_PERCEPTION_COURSE = 2
        const val FUN_QUIZZES = 3
        const val DVSA_COURSE = 4
    }

    object Regex {
        const val url = "((http|https)://)(www.)?[a-zA-Z0-9@:%._+~#?&//=]{2,256}\\.[a-z]{2,6}\\b([-a-zA-Z0-9@:%._+~#?&//=]*)"
        val alphaNumeric = "^[a-zA-Z0-9]*$".toRegex()
        val alphabetic = "^[a-zA-Z]*$".toRegex()
        /**
         * numeric takes an optional sign and at least one digit, so "-12" and "+7" match but ""
         * and "1.5" do not; numericDecimal matches "3.14" and "0" but not ".5", "-1" or "3.".
         */
        val numeric = "^[-+]?[0-9]+$".toRegex()
        val numericDecimal = "^[0-9]\\d*(\\.\\d+)?$".toRegex()
        /**
         * specChar matches runs of non-alphanumeric characters, so replacing them with "" turns
         * "a-b c" into "abc"; onlyDigit finds digit runs, giving two matches in "a12b3".
         */
        val specChar = "[^a-zA-Z0-9]+".toRegex()
        val onlyDigit = "\\d+".toRegex()
        const val edited = "(edited)"
        /**
         * Matches the literal "http" or any run of whitespace, so replacing with "" removes both.
         */
        val httpSpace = "http|\\s+".toRegex()
        /**
         * Splits on whitespace, hyphen, backslash, slash or colon, so text in yyyyMMddHHmmSSFormat
         * splits into six numeric parts.
         */
        val dateSpace = "\\s+|-|\\\\|/|:".toRegex()
        /**
         * Group 1 captures the 11-character video id from watch links with v=, /embed/, /v/ and
         * /e/ paths, the nocookie domain and youtu.be short links.
         */
        const val youtubeRegex =
            "(?:youtube(?:-nocookie)?\\.com\\/(?:[^\\/\\n\\s]+\\/\\S+\\/|(?:v|e(?:mbed)?)\\/|\\S*?[?&]v=)|youtu\\.be\\/)([a-zA-Z0-9_-]{11})"
        val youtubeRegex2 = "youtube|youtu.be".toRegex()

        object Mention {
            val mentionName = Pattern.compile("[@#][\\u4e00-\\u9fa5\\w\\-]+")
            val urlName = Pattern.compile(url)
            const val AtTag = "@"
            const val HtmlTag = "http"
            const val HashTag = "#"
            val NameRegex = "[@#][\\u4e00-\\u9fa5\\w\\-]+".toRegex()
            // regexName accepts only the @ form, and regexId matches a bracketed numeric mention
            // such as "@[42]".
            val regexName = "@[\\u4e00-\\u9fa5\\w\\-]+".toRegex()
            val regexId = "@\\[\\d+]".toRegex()
        }
    }

    object MapOptions {
        const val PolylineWidth = 10f

        object MarkerBitmap {
            const val destHeight = 100
            const val destWidth = 80
            const val outHeight = 24
            const val outWidth = 24
        }
    }
}
