/*
 * Loads images into views with Glide, opens web pages, converts loosely typed values to String,
 * Int, Double, Float, Long and Boolean, checks nullable ArrayLists, and reads screen size. The
 * integer, float and long converters send decimal text through getMakeDouble, and the makeX
 * properties delegate to the getMakeX functions. Most functions accept a null receiver and then do
 * nothing or return an empty or zero default.
 */
package com.telrilor.library.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.telrilor.library.R
import com.telrilor.library.constants.AppConstants
import java.util.Locale

fun Context?.loadImage(path: String?, imageView: ImageView?, isRectangle: Boolean = false) {
    if (this == null || imageView == null) return
    // Images are cached on disk in every form but skip the memory cache, so each load reads from
    // disk or network; isRectangle only chooses the placeholder drawable.
    val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
        .placeholder(
            if (isRectangle) R.drawable.icon_placeholder_rectangle else R.drawable.icon_image_default
        ).priority(Priority.HIGH)
    // The custom target sets the drawable directly, so no transition runs, and a failed load
    // leaves the view unchanged.
    Glide.with(this).load(path).apply(options).into(object : CustomViewTarget<ImageView, Drawable>(
        imageView
    ) {
        // Glide may recycle a cleared resource (as when the next load into this view starts), so
        // the view must stop drawing it.
        override fun onResourceCleared(placeholder: Drawable?) {
            imageView.setImageDrawable(placeholder)
        }

        override fun onResourceReady(
            resource: Drawable, transition: Transition<in Drawable>?
        ) {
            imageView.setImageDrawable(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {

        }

    })
}

fun Context?.loadWebsite(website: String?) {
    if (website != null) {
        var url = website
        if (!url.contains("http")) url = "http://$url"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        this?.startActivity(intent)
    }
}

fun Any?.getMakeString(): String {
    // A Boolean false compares equal here as well and yields an empty string
    return when (this == (this == null)) {
        true -> {
            ""
        }

        // A null receiver lands here too, because null never equals true; its toString() is
        // "null", which becomes "" like any text reading "null" in any case, and other text is
        // trimmed, so " 42 " gives "42".
        false -> {
            val newString = toString()
            when (newString.equals("null", true)) {
                true -> ""
                false -> newString.trim()
            }
        }
    }
}

fun Any?.getMakeInt(): Int {
    return when (this) {
        is String -> {
            // Text not matching AppConstants.Regex.numericDecimal gives 0; matching text with a
            // dot goes through getMakeDouble and is truncated, so "3.9" gives 3.
            when (matches(AppConstants.Regex.numericDecimal)) {
                true -> {
                    when (contains(".")) {
                        true -> getMakeDouble().toInt()
                        false -> toInt()
                    }
                }

                else -> 0

            }
        }
        is Char -> toString().toInt()
        is Long -> toInt()
        is Float -> toInt()
        is Double -> toInt()
        is Int -> this
        is Byte -> toInt()
        is Boolean -> if (this) 1 else 0
        else -> 0
    }
}

fun Any?.getMakeDouble(): Double {
    // A NaN Double becomes 0.0 because its text is "NaN"; unlike getMakeInt, a Char or Byte falls
    // to the else branch and gives 0.0.
    return when (this) {
        is String -> if (matches(AppConstants.Regex.numericDecimal)) toDouble() else 0.0
        is Long -> toDouble()
        is Float -> toDouble()
        is Double -> if (toString().equals("nan", true)) 0.0 else this
        is Int -> toDouble()
        is Boolean -> if (this) 1.0 else 0.0
        else -> 0.0
    }
}

fun Any?.getMakeFloat(): Float {
    return when (this) {
        is String -> {
            // Same rule as getMakeInt: decimal text goes through getMakeDouble, whole-number text
            // is parsed directly, and a Float NaN passes through unchanged.
            when (matches(AppConstants.Regex.numericDecimal)) {
                true -> {
                    when (contains(".")) {
                        true -> getMakeDouble().toFloat()
                        false -> toFloat()
                    }
                }

                else -> 0f
            }
        }
        is Long -> toFloat()
        is Float -> this
        is Double -> toFloat()
        is Int -> toFloat()
        is Boolean -> if (this) 1f else 0f
        else -> 0f
    }
}

fun Any?.getMakeLong(): Long {
    return when (this) {
        is String -> {
            when (matches(AppConstants.Regex.numericDecimal)) {
                true -> {
                    when (contains(".")) {
                        true -> getMakeDouble().toLong()
                        false -> toLong()
                    }
                }

                else -> 0L
            }
        }
        is Long -> this
        is Float -> toLong()
        is Double -> toLong()
        is Int -> toLong()
        is Boolean -> if (this) 1L else 0L
        else -> 0L
    }
}

fun Any?.getMakeBoolean(): Boolean {
    // Text is trimmed and lowercased and must equal one listed word, so " ON " is true and "yes"
    // or "2" is false; numbers count only when above zero.
    return when (this) {
        is String -> "true|active|on|online|approve|1".toRegex()
            .matches(trim().lowercase(Locale.US))
        is Boolean -> this
        is Long -> this > 0
        is Float -> this > 0
        is Double -> this > 0
        is Int -> this > 0
        else -> false
    }
}

// The same conversions as the getMakeX() functions, read as properties.
val Any?.makeString: String
    @JvmName("makeStringOf") get() = getMakeString()

val Any?.makeInt: Int
    @JvmName("makeIntOf") get() = getMakeInt()

val Any?.makeFloat: Float
    @JvmName("makeFloatOf") get() = getMakeFloat()

val Any?.makeLong: Long
    @JvmName("makeLongOf") get() = getMakeLong()

val Any?.makeBoolean: Boolean
    @JvmName("makeBooleanOf") get() = getMakeBoolean()

fun <T> ArrayList<T>?.has(element: T?): Boolean {
    return when (this != null && element != null) {
        true -> contains(element)
        false -> false
    }
}

fun <T> ArrayList<T>?.has(start: Int?, end: Int?): Boolean {
    return when (has(start)) {
        true -> when (has(end)) {
            true -> true
            false -> false
        }
        false -> false
    }
}

fun <T> ArrayList<T>?.has(position: Int?): Boolean {
    // Only indices 0 to size - 1 pass, so on a three-element list 2 is true while 3 and -1 are
    // false; a null or empty list is always false.
    return when (this != null && position != null && size > 0) {
        true -> (0 until size).contains(position)
        false -> false
    }
}

/**
 * The toast shows getMakeString text, while println prints msg as is, so a null msg prints "null".
 */
fun Context?.debugMessage(msg: Any?, popUp: Boolean = false) {
    if (this != null) {
        if (popUp) Toast.makeText(this, msg.getMakeString(), Toast.LENGTH_SHORT).show()
        println("DEBUG MESSAGE : $msg")
    }
}

inline fun <reified T : Activity> Context.startActivity(block: Intent.() -> Unit = {}) {
    Intent(this, T::class.java).apply(block).also { startActivity(it) }
}

inline fun <reified T : Activity> Fragment.startActivity(block: Intent.() -> Unit = {}) {
    // requireContext() throws when the fragment isn't attached to a context.
    Intent(requireContext(), T::class.java).apply(block).also { startActivity(it) }
}

fun Activity.getScreenHeight(): Int {
    // From API 30 the real metrics include system bars; older versions use getMetrics, which can
    // be smaller, and a null display leaves the fields at 0.
    return when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        true -> {
            DisplayMetrics().apply {
                display?.getRealMetrics(this)
            }.heightPixels
        }

        false -> {
            DisplayMetrics().apply {
                windowManager.defaultDisplay.getMetrics(this)
            }.heightPixels
        }
    }
}
fun Activity.getScreenWidth(): Int {
    return when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        true -> {
            DisplayMetrics().apply {
                display?.getRealMetrics(this)
            }.widthPixels
        }

        false -> {
            DisplayMetrics().apply {
                windowManager.defaultDisplay.getMetrics(this)
            }.widthPixels
        }
    }
}

/**
 * Divides pixels by the system density and truncates, so 300 at density 2.0 gives 150; a null
 * receiver returns i, which defaults to 0.
 */
fun Int?.toDp(i: Int = this.getMakeInt()): Int {
    return when (this != null) {
        true -> {
            val density = Resources.getSystem().displayMetrics.density
            return (this / density).toInt()
        }

        false -> i
    }
}
