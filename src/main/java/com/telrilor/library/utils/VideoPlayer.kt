/*
 * Wraps an ExoPlayer and an optional WebView so one object can play a video URL through a disk
 * cache, show a YouTube embed or hand the link to another app, and preload the start of videos
 * into that same cache. createNewMedia builds and prepares a fresh player, then play seeks to the
 * remembered position and starts it. pause stores the position in the shared map, keyed by the
 * name taken from currentPath. createWebMedia must hand over a WebView before playInWeb can load
 * HTML into it.
 */
package com.telrilor.library.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.util.Util
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The exoPlayer field stays null until the first createNewMedia call, and each later call replaces
 * it.
 */
class  VideoPlayer(private val context: Context = TelriLor.appContext) {    private var exoPlayer: ExoPlayer? = null
    private var webView: WebView? = null
    val TAG = "Video Player : "
    /**
     * Built from the app name and sent on both playback and preload HTTP requests.
     */
    private val userAgent = if (context != null) {
        Util.getUserAgent(context, context.getString(R.string.app_name))
    }
    else {
        "Home-Feed"
    }
    /**
     * Set by play and read by saveLastPosition to choose the key for the saved position.
     */
    private var currentPath = ""

    companion object {
        // Last playback position, keyed by the file name of the video path
        val exoData = LinkedHashMap<String, Long>()
        /**
         * Default for play when no mute argument is given; true means volume 0.
         */
        var muteVolume = true
    }

    private fun getCurrentWebPath(key : String, height : Int = 350)  : String {
        val width = context?.resources?.displayMetrics?.widthPixels
        // Builds an HTML page holding a YouTube embed iframe for the key, which playInWeb loads as
        // data; height defaults to 350.
        val content = "<iframe width=" + "\"" + width.toDp(350) + "\" height=" +"\"" + height + "\"" + " src=" + "\"" + "https://www.youtube.com/embed/".plus(key.makeString) + "\"" + " frameborder=" + "\"0\"" + "></iframe>"
        return "<html><body>" + content + "</body></html>"
    }

    private fun saveLastPosition() {
        // Only the text after the last slash is kept, so .../a/clip.mp4 and .../b/clip.mp4 share
        // one saved position.
        val key = currentPath.substringAfterLast("/")
        val value = exoPlayer?.currentPosition.makeLong
        exoData[key] = value
    }

    fun fetchLastPosition(path: String?): Long {
        // A null path gives 0, as does a name never saved.
        val key = path?.substringAfterLast("/") ?: return 0
        return if (exoData.containsKey(key)) {
            exoData[key].makeLong
        }
        else {
            0
        }
    }

    fun createNewMedia(path: String?, repeatMode: Int = ExoPlayer.REPEAT_MODE_ALL): ExoPlayer? {
        if (context != null) {
            // Seek back and forward steps are 10000 ms, i.e. 10 seconds.
            val builderData = ExoPlayer.Builder(context).setSeekBackIncrementMs(10000).setSeekForwardIncrementMs(10000)
            if (exoPlayer == null) {
                exoPlayer = builderData.build()
            }
            else {
                // The old player is released before the new one takes the field.
                release()
                exoPlayer = null
                exoPlayer = builderData.build()
            }


            val defaultHttpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
            // Reads check the shared cache first and fall back to HTTP with the app user agent, so
            // bytes stored by preLoadVideo are reused here.
            val cacheDataSourceFactory = CacheDataSource.Factory()
                    .setCache(TelriLor.simpleCache)
                    .setUpstreamDataSourceFactory(defaultHttpDataSourceFactory)

            val mediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
            val streamSource = mediaSource.createMediaSource(MediaItem.fromUri(Uri.parse(path.makeString)))
            // Prepares without starting; playback begins only when play sets playWhenReady.
            exoPlayer?.prepare(streamSource, false, false)
            exoPlayer?.repeatMode = repeatMode
        }
        return exoPlayer
    }

    /**
     * Same steps as the String overload, but the Uri is turned back into a string and parsed
     * again.
     */
    fun createNewMedia(path: Uri?, repeatMode: Int = ExoPlayer.REPEAT_MODE_ALL): ExoPlayer? {
        if (context != null) {
            val builderData = ExoPlayer.Builder(context).setSeekBackIncrementMs(10000).setSeekForwardIncrementMs(10000)
            if (exoPlayer == null) {
                exoPlayer = builderData.build()
            }
            else {
                release()
                exoPlayer = null
                exoPlayer = builderData.build()
            }

            val defaultHttpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
            val cacheDataSourceFactory = CacheDataSource.Factory()
                    .setCache(TelriLor.simpleCache)
                    .setUpstreamDataSourceFactory(defaultHttpDataSourceFactory)

            val mediaSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
            val streamSource = mediaSource.createMediaSource(MediaItem.fromUri(Uri.parse(path.makeString)))
            exoPlayer?.prepare(streamSource, false, false)
            exoPlayer?.repeatMode = repeatMode
        }
        return exoPlayer
    }

    fun createWebMedia(webView: WebView?, listener: () -> Unit) {
        if (webView != null) {
            // The listener runs after each page load; returning false keeps link navigation inside
            // this WebView.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    listener()
                    super.onPageFinished(view, url)
                }
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return false
                }
            }
            webView.settings.javaScriptEnabled = true
            webView.settings.displayZoomControls = false
            webView.settings.builtInZoomControls = false
            webView.settings.useWideViewPort = true
            // Kept so pause, play and playInWeb can pause or resume it; a null argument leaves any
            // earlier WebView in place.
            this.webView = webView
        }
    }

    fun redirectToYoutube(path : String?) {
        val openIntent = Intent(Intent.ACTION_VIEW, Uri.parse(path.makeString))
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // If no app can handle the URI, the exception is swallowed and nothing opens.
        try {
            context?.startActivity(openIntent)
        }
        catch (ignored: ActivityNotFoundException) {
        }
    }

    fun pause() {
        // Saves first, while the player still reports the position, under the name from
        // currentPath.
        saveLastPosition()
        exoPlayer?.pause()
        webView?.onPause()
    }

    fun mute(mute: Boolean) {
        if (mute) {
            exoPlayer?.volume = 0f
        }
        else {
            exoPlayer?.volume = 1f
        }
    }

    fun play(path : String? = currentPath, mute : Boolean? = null) {
       if (path != null) {
           webView?.onPause()
           // Resumes 1 ms past the saved position: a saved 5000 gives seekTo(5001), and an unseen
           // path gives 1.
           exoPlayer?.seekTo(fetchLastPosition(path) + 1)
           exoPlayer?.playWhenReady = true
           // An explicit mute argument wins; null falls back to muteVolume.
           exoPlayer?.volume = when (mute ?: muteVolume) {
               true -> {
                   0f
               }
               else -> {
                   1f
               }
           }
           // Recorded last, so the next pause saves under this path.
           currentPath = path
       }
    }

    fun playInWeb(key : String?) {
        if (key != null) {
            // Pauses the native player and saves its position before the web player takes over.
            pause()
            webView?.onResume()
            webView?.loadData(getCurrentWebPath(key), "text/html", "utf-8")
        }
    }

    fun release() {
        // Only the ExoPlayer is released; the field keeps the instance until createNewMedia
        // replaces it.
        exoPlayer?.release()
    }

    // Preloads the videos one after another, consuming the list as it goes
    fun preLoadVideos(videoList : ArrayList<String>, completed : () -> Unit) {
        // Example: [a, b] preloads a, whose completion removes a and starts b; removing b empties
        // the list and completed runs. The caller's list is emptied along the way, and an empty
        // list completes at once.
        if (context != null && videoList.isNotEmpty()) {
            // The trailing lambda is preLoadVideo's completed callback, so the next item starts
            // only after this one finishes or fails.
            preLoadVideo(videoList[0].makeString) {
                videoList.removeAt(0)
                if (videoList.size > 0) {
                    preLoadVideos(videoList, completed)
                }
                else {
                    completed()
                }
            }
        }
        else {
            completed()
        }
    }

    // Caches the first 500 KB of the video so playback can start quickly
    fun preLoadVideo(videoUrl: String, progress: (Int) -> Unit = {}, completed: () -> Unit = {}) {
        // Runs in a new IO-dispatcher scope, so progress and completed are called off the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            println("preLoading starts for " + videoUrl.substringAfterLast("/"))
            val destination = Uri.parse(videoUrl)
            // 500 * 1024 = 512000 bytes, read from offset 0.
            val requestSize: Long = 500 * 1024
            val dataSpec = DataSpec(destination, 0, requestSize, null)
            val progressListener = CacheWriter.ProgressListener { requestLength, bytesCached, newBytesCached ->
                val downloadPercentage = (bytesCached * 100.0 / requestLength)
                println("preLoading " + videoUrl.substringAfterLast("/") + " -> downloadPercentage: $downloadPercentage")

                progress(downloadPercentage.toInt())
                if (downloadPercentage == 100.0) {
                    completed()
                }
            }

            val defaultHttpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
            val cacheWriteDataSource = CacheDataSource.Factory()
                    .setCache(TelriLor.simpleCache)
                    .setUpstreamDataSourceFactory(defaultHttpDataSourceFactory)
                    .createDataSource()

            try {
                CacheWriter(cacheWriteDataSource, dataSpec, null, progressListener).cache()
            }
            catch (error : Exception) {
                error.printStackTrace()
                // A failed write still calls completed, so a preLoadVideos chain moves on to the
                // next URL.
                completed()
            }
        }
    }
}
