/*
 * Opens trip detail screens through ActivityInterventionTrip.start and checks the route colours,
 * markers, dates, issue texts, street images and a failed fetch. Google Maps is driven through
 * MapStandIn, a dynamic proxy that records every call with its first argument and returns further
 * proxies for interface results. openTrip needs a fixed order: start from a blank activity, open
 * the intent it started, initialise the camera and descriptor factories, then give the fragment's
 * onMapReady a GoogleMap wrapping the proxy. The route assertions read addPolyline and addMarker
 * calls back from that record.
 */
package com.telrilor.library.jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.telrilor.library.R
import com.telrilor.library.TestHost
import com.telrilor.library.adapters.roaddata.ActivityStreetImageFullScreen
import com.telrilor.library.customview.TouchImageView
import com.telrilor.library.model.response.roaddata.InterventionTripDetailData
import com.telrilor.library.ui.roaddata.ActivityInterventionTrip
import com.telrilor.library.ui.roaddata.intervention.FragmentInterventionTripDetail
import com.telrilor.library.viewModel.TripDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** J19: a trip's detail; the map is a stand-in for Google Play services, handed over through onMapReady. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TripDetailTest {

    /** Records every call made on the map (and on what it hands out) in place of Play services. */
    private class MapStandIn : InvocationHandler {
        /**
         * Method name and first argument of every call, in call order, shared by all proxies this
         * handler creates.
         */
        val calls = mutableListOf<Pair<String, Any?>>()

        /**
         * Each proxy uses this handler, so calls on objects the map returns land in the same list.
         */
        fun <T> of(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type), this))

        override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
            // equals compares identity, hashCode is 0 and toString is fixed, so Object methods
            // never enter the record.
            if (method.declaringClass == Any::class.java) {
                return if (method.name == "equals") proxy === args!![0] else if (method.name == "hashCode") 0 else "MapStandIn"
            }
            // A call with no arguments gets null here, since args is null for it.
            calls += method.name to args?.firstOrNull()
            val type = method.returnType
            // A proxy cannot return null for a primitive return type without throwing, so
            // booleans, ints and floats get false or 0. Interface results get a new recording
            // proxy, and other object types get null.
            return when {
                type.isInterface -> of(type)
                type == java.lang.Boolean.TYPE -> false
                type == Integer.TYPE -> 0
                type == java.lang.Float.TYPE -> 0f
                else -> null
            }
        }

        /**
         * Recomputed on each read, so waitFor sees new calls; the cast relies on addPolyline's
         * first argument being PolylineOptions.
         */
        val polylines get() = calls.filter { it.first == "addPolyline" }.map { it.second as PolylineOptions }
        val markers get() = calls.filter { it.first == "addMarker" }.map { it.second as MarkerOptions }
    }

    /** Opens the trip by [start] (ActivityInterventionTrip.start) and hands its fragment the map; [routed]: waits for the route. */
    private fun openTrip(map: MapStandIn, routed: Boolean = true, start: (Activity) -> Unit): ActivityInterventionTrip {
        // A blank activity serves as the caller, so start has a context and its started intent can
        // be taken.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(from)
        val activity = TestHost.open<ActivityInterventionTrip>(TestHost.nextStarted(from)!!)
        // The camera and marker-icon factories Play services would initialise
        for (factory in listOf(CameraUpdateFactory::class.java, BitmapDescriptorFactory::class.java)) {
            // single fails unless exactly one public static "zza" method takes one interface
            // parameter.
            val init = factory.methods.single { it.name == "zza" && it.parameterTypes.singleOrNull()?.isInterface == true }
            // Called with a null receiver, as a static method, with a proxy of that parameter
            // type.
            init.invoke(null, map.of(init.parameterTypes[0]))
        }
        activity.supportFragmentManager.fragments.filterIsInstance<FragmentInterventionTripDetail>().single()
            .onMapReady(GoogleMap(map.of(IGoogleMapDelegate::class.java)))
        // Without a route (routed = false) no polyline ever comes, so the wait is skipped.
        if (routed) TestHost.waitFor { map.polylines.isNotEmpty() }
        return activity
    }

    @Test
    fun routeColouredByIssueIssuesDateAndStreetImagesFullScreen() {
        TestHost.login()
        val map = MapStandIn()
        val activity = openTrip(map) { ActivityInterventionTrip.start(it, 4009) }

        // Trip 4009: 12 points, points 6-8 a major issue; segments join at the points where the colour changes
        val green = ContextCompat.getColor(activity, R.color.color_dark_green)
        val red = ContextCompat.getColor(activity, R.color.color_red)
        // Single-point polylines are ignored. The 12 points split at two colour changes, and each
        // change point ends one segment and starts the next, so the segments hold 7 + 4 + 3 = 14
        // points.
        assertEquals(listOf(green to 7, red to 4, green to 3),
            map.polylines.filter { it.points.size > 1 }.map { it.color to it.points.size })
        assertEquals(listOf("home", "destination"), map.markers.map { it.title })
        // The home marker sits on the route's first point, and the destination marker on its last.
        assertEquals(map.polylines.first().points.first(), map.markers.first().position)
        assertEquals(map.polylines.last().points.last(), map.markers.last().position)

        TestHost.draw(activity)
        // The expected date is 33 days before today, formatted as dd-MM-yyyy, so the check holds
        // whatever day it runs.
        val day = LocalDate.now().minusDays(33).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        val texts = TestHost.visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Journey detail", "$day (08:40 - 09:13)", "Overall", "Braking", "+1")))
        assertTrue(texts.toString(), "No issues on this trip" !in texts)

        // The street images, full screen: one page each, zoomable
        activity.findViewById<View>(R.id.clStreetImageView).performClick()
        val full = TestHost.open<ActivityStreetImageFullScreen>(TestHost.nextStarted(activity)!!)
        val pages = full.findViewById<ViewPager2>(R.id.vpMedia)
        assertEquals(2, pages.adapter!!.itemCount)
        // A ViewPager2's first child is its inner RecyclerView; the wait lasts until it has bound
        // at least one page.
        TestHost.waitFor { (pages.getChildAt(0) as RecyclerView).childCount > 0 }
        val first = (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        TestHost.draw(full)
        assertTrue(first.findViewById<View>(R.id.ivMedia) is TouchImageView)
        assertEquals("Date: $day 08:58", first.findViewById<TextView>(R.id.tvDate).text.toString())
    }

    @Test
    fun tripWithoutIssuesOrImagesIsOneGreenLine() {
        TestHost.login()
        val map = MapStandIn()
        val activity = openTrip(map) { ActivityInterventionTrip.start(it, 4005) }

        val green = ContextCompat.getColor(activity, R.color.color_dark_green)
        // No issues leave a single green line of 8 points.
        assertEquals(listOf(green to 8), map.polylines.filter { it.points.size > 1 }.map { it.color to it.points.size })
        // Trip 4005: 3 days ago, 12:20 for 9 minutes, no issues: the label the code shows in place of the list
        val day = LocalDate.now().minusDays(3).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
        val texts = TestHost.visibleTexts(activity)
        assertTrue(texts.toString(), "$day (12:20 - 12:29)" in texts)
        assertTrue(texts.toString(), "No issues on this trip" in texts)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvNoIssuesLabel).visibility)
        // The no-issues label takes the place of the issue list, and the street-image tile is
        // hidden as well.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rvTripIssues).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clStreetImageView).visibility)
    }

    @Test
    fun tripHandedOverWholeOpensThatTripAndAFailedFetchReachesItsViewModel() {
        TestHost.login()
        // Only tripId is filled in, so the no-issues text checked below has to come from a fetch
        // by that id.
        val trip = InterventionTripDetailData.TripDetailElement().apply { tripId = 4005 }
        val activity = openTrip(MapStandIn()) { ActivityInterventionTrip.start(it, trip) }
        assertTrue("No issues on this trip" in TestHost.visibleTexts(activity))

        // A trip the API no longer has: the fetch's failure comes back to the trip's view model
        val gone = openTrip(MapStandIn(), routed = false) { ActivityInterventionTrip.start(it, 4999) }
        val fragment = gone.supportFragmentManager.fragments.filterIsInstance<FragmentInterventionTripDetail>().single()
        // ViewModelProvider on the same fragment returns the instance the fragment already holds,
        // so its LiveData shows the fetch's error.
        val viewModel = ViewModelProvider(fragment)[TripDetailViewModel::class.java]
        TestHost.waitFor { viewModel.errorMessageLiveData.value != null }
        // The message doubles as the assertion text, so a failure shows what came back.
        assertTrue(viewModel.errorMessageLiveData.value!!, "404" in viewModel.errorMessageLiveData.value!!)
    }
}
