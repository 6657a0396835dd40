/*
 * Provides a singleton with three helpers: a day-of-month ordinal suffix, an OK alert dialog and a
 * connectivity check. showOkAlertMessage keeps the dialog it last shows in dialogOk, dismisses
 * that one if it is still showing before building the next, and the dismiss listener clears the
 * field.
 */
package com.telrilor.library.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.telrilor.library.R

object Helper {
    private var dialogOk: AlertDialog? = null

    fun getSuffixBasedOnDay(day: Int): String {
        // Values ending in 11, 12 and 13 take "th", while 21 gives "st" and 22 gives "nd".
        return if (day % 100 in 11..13) {
            "th"
        } else when (day % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    const val TAG = "Helper"
    fun showOkAlertMessage(
        context: Context, title: String, message: String, isFinish: Boolean
    ) {
        try {
            if (dialogOk != null && dialogOk!!.isShowing) {
                dialogOk!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setNeutralButton(context.getString(R.string.txt_ok)) { dialog, which ->
            if (isFinish) {
                // When isFinish is true, the context must be an AppCompatActivity or the cast
                // throws.
                dialog.cancel()
                (context as AppCompatActivity).finish()
            } else {
                dialog.cancel()
            }
        }
        // The identity check keeps a late dismissal of an older dialog from clearing a newer one.
        builder.setOnDismissListener { dialog ->
            if (dialogOk === dialog) {
                dialogOk = null
            }
        }
        try {
            dialogOk = builder.create()
            dialogOk?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("MissingPermission")
    fun isOnline(context: Context): Boolean {
        val cm = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        // From API 23 only cellular or Wi-Fi transports count, so Ethernet alone reports false;
        // older versions also accept a connecting network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val nw = cm.activeNetwork ?: return false
            val actNw = cm.getNetworkCapabilities(nw) ?: return false
            return (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || actNw.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            ))
        } else {
            val nwInfo = cm.activeNetworkInfo
            return nwInfo != null && nwInfo.isConnectedOrConnecting
        }
    }
}
