/*
 * Shows course performance rows, each with a title, a value text and a read-only seek bar that
 * fills from zero to the entry's actual value over one second. The adapter holds the caller's
 * mutable list directly. updateList empties and refills that list in place, then redraws every
 * row.
 */
package com.telrilor.library.adapters.roaddata

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telrilor.library.R
import com.telrilor.library.model.response.roaddata.InterventionDetailResponse

/**
 * The given list is the adapter's storage, so updateList clears the caller's list object too.
 */
class AdapterCoursePerformance(
    val context: Context,
    val list: MutableList<InterventionDetailResponse.CoursePerformanceElement>
) :
    RecyclerView.Adapter<AdapterCoursePerformance.CoursePerformanceViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoursePerformanceViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_course_performance, parent, false)
        return CoursePerformanceViewHolder(view)
    }

    override fun onBindViewHolder(holder: CoursePerformanceViewHolder, position: Int) {
        val item = list[position]
        // Colors and text size are set on every bind, so recycled rows always get the same
        // styling.
        holder.clMain.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.color_white
            )
        )
        holder.tvTitle.text = item.text
        holder.tvValue.apply {
            text = item.value
            setTextColor(ContextCompat.getColor(context, R.color.color_black))
            textSize = 12f
        }
        holder.seekbar.apply {
            // Max is set before the animation runs, so progress is measured against this range:
            // with max 10 and actualValue 7 the bar ends at 7, and a larger actualValue stops at
            // full.
            max = item.max
            progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.bg_progress_red_gray)
            // Returning true consumes every touch, so the user cannot drag the bar.
            setOnTouchListener { _, _ -> true }
        }
        // Starting from 0 replays the fill each time a row is bound, including when it scrolls
        // back into view.
        ValueAnimator.ofInt(0, item.actualValue).apply {
            duration = 1000
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                holder.seekbar.progress = value
            }
        }.start()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A null argument leaves the list empty, and notifyDataSetChanged redraws all rows because no
     * per-item change is worked out.
     */
    fun updateList(list: List<InterventionDetailResponse.CoursePerformanceElement>?) {
        this.list.clear()
        if (list != null) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    class CoursePerformanceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val clMain: ConstraintLayout = view.findViewById(R.id.clMain)
        val tvTitle: AppCompatTextView = view.findViewById(R.id.tvQuestionPass)
        val tvValue: AppCompatTextView = view.findViewById(R.id.tvQuestionPassCount)
        val seekbar: AppCompatSeekBar = view.findViewById(R.id.sbQuestionPass)
    }
}
