/*
 * Request code that a screen result is matched against when it comes back.
 */
package com.telrilor.library.constants

object IntentRequestConstants {
    const val COURSE_DETAIL_SCREEN = 100
}
