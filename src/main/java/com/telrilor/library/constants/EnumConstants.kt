/*
 * Groups enums for course filtering, advertisement kinds, trip route colours and trip issue
 * categories; the enums with an id map integers to entries, and TripIssuesType also maps each id
 * to a string resource.
 */
package com.telrilor.library.constants

import android.content.Context
import com.telrilor.library.R

object EnumConstants {
    enum class CourseFilterType {
        Category, VehicleType, Courses
    }

    enum class CourseFilter {
        All, Complete, Incomplete
    }

    enum class AdvertisementType(val id: Int) {
        URL(0), Upgrade(1)
    }

    enum class TripRouteColor(val id: Int) {
        NoIssues(0), Warning(1), OverSpeeding(2)
    }

    enum class TripIssuesType(val id: Int, val stringResource: Int) {
        Overall(1, R.string.txt_overall), Speed(2, R.string.txt_speed), Acceleration(
            3,
            R.string.txt_acceleration
        ),
        Braking(4, R.string.txt_braking), Cornering(5, R.string.txt_cornering), Time(
            6,
            R.string.txt_time
        ),
        Distance(7, R.string.txt_distance);

        companion object {
            /**
             * Scans values() for the first entry whose id matches and returns its localized text,
             * or "" when none matches: id 3 gives the txt_acceleration text, and id 0 or 8 gives
             * an empty string.
             */
            fun getString(id: Int, context: Context) =
                TripIssuesType.values().find { it.id == id }?.let {
                    context.getString(it.stringResource)
                } ?: ""
        }
    }
}
