/*
 * Builds the app's shared dialogs and formats durations. The two dialog builders inflate fixed
 * layouts, apply branding colours through BrandingPreference and show the dialog before returning
 * it. Neither dialog can be cancelled by back or outside touch, so callers keep the returned
 * Dialog to dismiss it, or rely on the confirm button.
 */
package com.telrilor.library.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.telrilor.library.R

object AppUtil {

    /**
     * A null context fails at the non-null assertion and is caught, so the result is null; a
     * failure after construction returns the unshown dialog instead.
     */
    fun showProgressDialog(activityContext: Context?): Dialog? {
        var dialogProgress: Dialog? = null
        try {
            dialogProgress = Dialog(activityContext!!)
            dialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogProgress.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogProgress.setContentView(R.layout.progress_dialog_layout)
            // Not cancellable, so the caller must dismiss the returned dialog once the work ends.
            dialogProgress.setCancelable(false)

            val progressBar = dialogProgress.findViewById<ProgressBar>(R.id.progressBar)

            BrandingPreference.getInstance(activityContext)?.setPrimaryProgressColor(progressBar)

            dialogProgress.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dialogProgress
    }

    /**
     * Shows a full-width, non-cancellable message dialog; the title is hidden when empty, and the
     * button dismisses it and, when isFinish is true, also finishes the activity.
     */
    fun showDialogAppTheme(
        activityContext: Activity,
        title: String,
        description: String?,
        buttonName: String,
        isFinish: Boolean
    ): Dialog {

        val dialog = Dialog(activityContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_app_theme)
        val params: WindowManager.LayoutParams = dialog.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = params
        dialog.window!!.setWindowAnimations(R.style.MyCustomTheme)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val textViewTitle: TextView = dialog.findViewById(R.id.tvTitle)
        textViewTitle.visibility = if (title == "") View.GONE else View.VISIBLE
        textViewTitle.text = title
        textViewTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        val textViewDesc: TextView = dialog.findViewById(R.id.tvMessage)
        textViewDesc.text = description
        val btnOk: Button = dialog.findViewById(R.id.btnOk)
        BrandingPreference.getInstance(activityContext)?.setSecondaryBackgroundColor(btnOk, true)
        btnOk.text = buttonName
        btnOk.setOnClickListener {
            dialog.dismiss()
            if (isFinish) activityContext.finish()
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
        return dialog
    }

    /**
     * Formats whole seconds as hours, minutes and seconds, dropping the hours part when it is
     * zero; for example 3725 gives "1h 2m 5s" and 125 gives "2m 5s".
     */
    fun convertSecondsInSmall(seconds: Int) : String
    {
        // The remainder after whole hours, divided by 60, gives the minutes: 3725 leaves 125,
        // which gives 2.
        val secs = seconds.rem(3600).div(60)
        return if (seconds / 3600 > 0) {
            "${seconds / 3600}h ${secs}m ${seconds % 60}s"
        }else {
            "${seconds.rem(3600).div(60)}m ${seconds % 60}s"
        }
    }
}
