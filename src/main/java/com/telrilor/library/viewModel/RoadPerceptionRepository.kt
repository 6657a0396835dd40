/*
 * Holds the app data, preference and branding singletons for a context, and fetches a course's
 * review status from the API service.
 */
package com.telrilor.library.viewModel

import android.content.Context
import com.google.gson.Gson
import com.telrilor.library.model.AppData
import com.telrilor.library.model.response.CourseFeedback
import com.telrilor.library.network.APIClient
import com.telrilor.library.utils.BrandingPreference
import com.telrilor.library.utils.LibFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class RoadPerceptionRepository(private val context: Context) {

    private val gson = Gson()

    val appData = AppData.getInstance(context)!!

    val pref = LibFile.getInstance(context)!!

    val branding = BrandingPreference.getInstance(context)!!

    private val scope = CoroutineScope(Dispatchers.IO)

    suspend fun getReviewStatus(
        userCourseId: String,
        uniQuesId: String = "",
        showAll: Int? = null
    ): CourseFeedback {
        // Only userCourseId and showAll reach the request. Because this is a suspend function, it
        // must be called from a coroutine.
        return APIClient.apiServices.getCourseReviewStatus(userCourseId = userCourseId, showAll = showAll)
    }
}
