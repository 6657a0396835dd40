/*
 * Opens a rewards purchase page in a WebView and watches its navigation to find out when payment
 * has succeeded. The address comes from the launching intent's data URI or from its "URL" extra.
 * The page loads only if the device is online; otherwise an alert is shown instead. On a success
 * address the activity sets RESULT_OK and closes. Phone and mail links go to other apps, and any
 * other link loads in the same WebView with the progress bar shown until the page becomes visible.
 */
package com.telrilor.library.ui.rewards

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.utils.Helper

class ActivityRewardsPurchase : ActivityBase() {
    private var url = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rewards_purchase)
        initData()
        initUi()
        if (Helper.isOnline(this)) getShowContent()
        else Helper.showOkAlertMessage(this, resources.getString(R.string.txt_no_internet), resources.getString(R.string.txt_no_internet_msg), false)
    }

    override fun initData() {
        super.initData()
        // The intent's data URI wins over the "URL" extra. If neither is present, url stays empty.
        url = if (intent != null && intent.data != null) Uri.parse(intent.data.toString()).toString()
        else intent.getStringExtra("URL") ?: ""
        Log.v("RH_LIB", "REWARD URL : $url")
    }

    private fun initUi() {
        try {
            setUpToolBar(resources.getString(R.string.txt_rewards))
            // The secondary progress colour is applied only when branding preferences exist. Any
            // exception while setting up the toolbar or colour is printed and ignored, so the
            // screen still opens.
            TelriLor.brandingPreference?.let {
                it.setSecondaryProgressColor(findViewById<ProgressBar>(R.id.progressBar))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun getShowContent() {
        findViewById<WebView>(R.id.wvPrivacy).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.wvPrivacy).canGoBack()
        // The back key first steps back through the WebView's own history. Only when there is no
        // page to go back to does the listener return false, leaving the activity's normal back
        // handling to run.
        findViewById<WebView>(R.id.wvPrivacy).setOnKeyListener { _, i, keyEvent ->      // Back button code
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP && findViewById<WebView>(R.id.wvPrivacy).canGoBack()) {
                findViewById<WebView>(R.id.wvPrivacy).goBack()
            } else return@setOnKeyListener false
            true
        }
        findViewById<WebView>(R.id.wvPrivacy).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean // Override url loading on webView
            {
                // If the request or its URL is null, the check falls back to the page address the
                // activity was opened with.
                val url = request?.url?.toString() ?: this@ActivityRewardsPurchase.url
                var response = true
                // The match is case-insensitive and can sit anywhere in the URL. For example,
                // ".../Additional/Payment/Success?id=3" also counts as success and closes the
                // screen with RESULT_OK.
                if (url.contains("additional/payment/success", true)) {
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                    response = false
                } else if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(intent)
                } else if (url.startsWith("mailto:")) {
                    view?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } else {
                    // Here the link is loaded by hand and true is returned, so the WebView does
                    // not also handle it itself. The progress bar reappears for the new page.
                    view?.loadUrl(url)
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                }
                return response
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            // Hides the progress bar once the page content becomes visible
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        }
        findViewById<WebView>(R.id.wvPrivacy).loadUrl(url)
    }
}
