/*
 * Shows friends' course completions in a RecyclerView, one sentence per row built as HTML with the
 * friend's name in bold and colored, followed by the completion date and score. The adapter
 * inflates item_activities rows and binds each position to the FriendCourse at the same index. It
 * hides the divider on the last shown row. The row count comes from loadItems, not from the list
 * size.
 */
package com.telrilor.library.adapters

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telrilor.library.R
import com.telrilor.library.model.response.CourseFriendActivity.FriendActivity.FriendCourse

/**
 * loadItems sets how many rows are shown and must not exceed alActivities.size, since
 * onBindViewHolder indexes the list directly by position.
 */
class AdapterActivity(
    val activity: Context,
    private val loadItems: Int,
    private val alActivities: ArrayList<FriendCourse>
) : RecyclerView.Adapter<AdapterActivity.SimpleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_activities, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val course = alActivities[position]
        // The divider is hidden only on the row at loadItems - 1; with loadItems 3, rows 0 and 1
        // show it and row 2 does not.
        holder.divider.visibility = if (position == (loadItems - 1)) View.GONE else View.VISIBLE
        holder.bind(course)
    }

    override fun getItemCount(): Int {
        return loadItems
    }

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tvName)
        var divider: View = itemView.findViewById(R.id.divider)
        var imgDot: ImageView = itemView.findViewById(R.id.imgDot)

        fun bind(dataItem: FriendCourse) {
            // The color int from getColor is written into the font tag as the decimal string of
            // the ARGB value.
            val text =
                "<b><font color=" + ContextCompat.getColor(activity, R.color.cl_veygo_blue_1)
                    .toString() + ">" + dataItem.fullName + "</font></b>" + " completed this course on " + dataItem.completedDate + ". Score: " + dataItem.score + ""
            // The flags overload of fromHtml exists from API 24 (N); older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvName.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            } else {
                tvName.text = Html.fromHtml(text)
            }
        }
    }

}
