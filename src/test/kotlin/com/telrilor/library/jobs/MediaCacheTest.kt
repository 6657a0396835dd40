/*
 * Checks that VideoPlayer's preload stores the served clip bytes in TelriLor.simpleCache under
 * filesDir/media, and that the cache evicts its least recently used clip once its content would
 * pass an eighth of the maximum heap. Before and after every test the static cache field is
 * released and cleared through reflection, so no SimpleCache from an earlier test's filesDir stays
 * open. Preload is asynchronous: a callback sets a flag that the test polls. Reads go through a
 * CacheDataSource with no upstream, so they return only what the cache holds.
 */
package com.telrilor.library.jobs

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSourceInputStream
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.telrilor.library.TelriLor
import com.telrilor.library.TestHost
import com.telrilor.library.network.APIClient
import com.telrilor.library.utils.VideoPlayer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean

/** J20: TelriLor.simpleCache under filesDir/media, filled by VideoPlayer's preload, bounded by its evictor. */
@RunWith(RobolectricTestRunner::class)
class MediaCacheTest {

    /** TelriLor keeps its cache in a static, while Robolectric gives every test a new filesDir: start each test afresh. */
    @Before @After
    fun releaseCache() {
        // The field is private and static, so it is read with reflection and `get(null)`; release
        // comes before clearing so the old instance lets go of its directory.
        val field = TelriLor::class.java.getDeclaredField("cache").apply { isAccessible = true }
        (field.get(null) as SimpleCache?)?.release()
        field.set(null, null)
    }

    private fun clip(name: String) = URL(APIClient.baseUrl).let { "${it.protocol}://${it.authority}/media/$name" }

    private fun preload(vararg urls: String) {
        val done = AtomicBoolean()
        VideoPlayer(TestHost.app).preLoadVideos(arrayListOf(*urls)) { done.set(true) }
        // preLoadVideos returns before the download ends, so this polls until the completion
        // callback has run.
        TestHost.waitFor { done.get() }
    }

    /** What the cache alone (no network behind it) gives for the URL. */
    private fun cachedBytes(url: String) =
        DataSourceInputStream(CacheDataSource(TelriLor.simpleCache, null), DataSpec(Uri.parse(url))).use { it.readBytes() }

    @Test
    fun preloadWritesTheServedClipsUnderFilesDirMedia() {
        TestHost.login()
        val clips = listOf(clip("clip-20101.mp4"), clip("clip-20102.mp4"))
        preload(*clips.toTypedArray())
        for (url in clips) {
            val served = URL(url).readBytes()
            // The clip served must be non-empty and under 500 KiB.
            assertTrue(served.size in 1 until 500 * 1024)
            assertArrayEquals(served, cachedBytes(url))
        }
        val media = File(TestHost.app.filesDir, "media")
        // The cache's counted space must equal the total size of the .exo span files under media,
        // which ties the cache to that directory.
        assertEquals(TelriLor.simpleCache.cacheSpace, media.walk().filter { it.name.endsWith(".exo") }.sumOf { it.length() })
    }

    @Test
    fun theLeastRecentlyUsedClipMakesRoomBeyondAnEighthOfTheHeap() {
        TestHost.login()
        val url = clip("clip-20201.mp4")
        preload(url)
        val cache = TelriLor.simpleCache
        val size = cache.cacheSpace
        // For example, a 512 MiB maximum heap gives a bound of 64 MiB.
        val bound = Runtime.getRuntime().maxMemory() / 8
        // A new clip that just fits leaves it; one byte more evicts it
        for ((key, length) in listOf("fits" to bound - size, "too-big" to bound - size + 1)) {
            // Locks a hole span for the new key; startFile then reserves `length` bytes, which
            // makes the evictor free room before the write.
            val hole = cache.startReadWrite(key, 0, length)
            cache.startFile(key, 0, length)
            cache.releaseHoleSpan(hole)
            // "fits" reserves exactly bound minus size, so the total equals the bound and the clip
            // stays. "too-big" goes one byte over, so the clip is evicted and reads back 0 cached
            // bytes.
            assertEquals(if (key == "fits") size else 0, cache.getCachedBytes(url, 0, size))
        }
        // The reserved files are never committed, so once the clip is gone nothing is counted.
        assertEquals(0, cache.cacheSpace)
    }
}
