/*
 * Opens the rewards purchase screen with the store URL that the rewards API returns. It then calls
 * the WebView's client directly with hand-built navigation requests, checking that in-store links
 * load in place while the payment success page finishes the screen with RESULT_OK.
 */
package com.telrilor.library.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.telrilor.library.R
import com.telrilor.library.TestHost
import com.telrilor.library.network.APIClient
import com.telrilor.library.ui.rewards.ActivityRewardsPurchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardsPageTest {

    /** What the WebView hands its client when the page navigates to [url]. */
    private fun navigation(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun theStoreLoadsAndAPaymentSuccessPageEndsItWithResultOk() {
        TestHost.login()
        // The store URL is read from data.redirect_url of the JSON reply.
        val store = APIClient.getApiServices().getRewardsUrl().execute().body()!!
            .getAsJsonObject("data").get("redirect_url").asString
        // as ActivityBase.goToRewardsPurchaseScreen(url) starts it
        val page = TestHost.open<ActivityRewardsPurchase>(
            Intent(TestHost.app, ActivityRewardsPurchase::class.java).putExtra("URL", store))
        val web = page.findViewById<WebView>(R.id.wvPrivacy)
        assertEquals(store, shadowOf(web).lastLoadedUrl)

        // a link inside the store stays in the page
        val offer = store.substringBefore("rewards/") + "rewards/store?offer=lesson"
        // true means the client loaded the link itself, which is why lastLoadedUrl moves to the
        // offer while the page stays open.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, navigation(offer)))
        assertEquals(offer, shadowOf(web).lastLoadedUrl)
        assertFalse(page.isFinishing)

        // the stand-in's "Complete purchase" link
        val success = store.substringBefore("rewards/") + "rewards/additional/payment/success"
        // false for the success page: the client loads nothing and instead sets RESULT_OK and
        // finishes the activity.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, navigation(success)))
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(page.isFinishing)
    }
}
