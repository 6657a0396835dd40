/*
 * Lists the courses a user has taken, one row each, showing the title, score, result, review state
 * and completion date. onBindViewHolder first lets the holder's bind decide whether the row can be
 * clicked, then fills the texts, colors and icons from the course's status, result, exam type and
 * review fields. Every position has its own view type, so a holder is reused only for the same
 * position. Any exception while binding is printed, and the row keeps whatever had been set up to
 * that point.
 */
package com.telrilor.library.adapters.courses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telrilor.library.R
import com.telrilor.library.constants.AppConstants
import com.telrilor.library.model.response.CoursesTaken

import java.util.ArrayList

class AdapterCourseTaken(
    val context: Context,
    private val alCourses: ArrayList<CoursesTaken.Courses>,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<AdapterCourseTaken.SimpleViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_course_taken, parent, false)
        return SimpleViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // A date the parser rejects, or any other failure, ends binding for this row, so the steps
        // after it are skipped.
        try {
            val courses = alCourses[position]

            // bind runs first, so the row's clickable state is applied even if a later step
            // throws.
            holder.bind(courses, position, listener)
            holder.tvTitle.text = courses.coursedata.courseTitle

            // Example: status "0" with no completedDate shows "-". Exam type 2 shows
            // perceptionScore as it is. Otherwise a percentage of 75 shows "75%".
            holder.tvPercentage.text =
                if (courses.status == "0" && courses.completedDate == null)
                    "-"
                else if (courses.coursedata.courseExamType == 2)
                    courses.perceptionScore
                else
                    "" + courses.percentage + "%"

            //"In progress", "Passed", "Failed"
            when (courses.result) {
                // For result 0 the red color is set and then dark yellow, so yellow is what shows.
                // A result outside 0 to 2 leaves the text and color from this holder's earlier
                // binding or the layout default.
                0 -> {
                    holder.tvResult.setTextColor(ContextCompat.getColor(context, R.color.color_red))
                    holder.tvResult.text = holder.itemView.context.getString(R.string.txt_in_progress)
                    holder.tvResult.setTextColor(ContextCompat.getColor(context, R.color.color_dark_yellow))
                    holder.ivExpand.visibility = View.GONE
                }
                1 -> {
                    holder.tvResult.setTextColor(ContextCompat.getColor(context, R.color.color_green))
                    holder.tvResult.text = holder.itemView.context.getString(R.string.txt_passed)

                    holder.ivExpand.visibility = View.VISIBLE
                }
                2 -> {
                    holder.tvResult.setTextColor(ContextCompat.getColor(context, R.color.color_red))
                    holder.tvResult.text = holder.itemView.context.getString(R.string.txt_failed)

                    holder.ivExpand.visibility = View.VISIBLE
                }
            }

            // This overrides the visibility set in the when above. Exam type 2 or result 0 hides
            // the expand icon, and anything else shows it, so result 2 with exam type 1 shows it.
            holder.ivExpand.visibility = if (courses.coursedata.courseExamType == 2 || courses.result == 0) View.GONE else View.VISIBLE

            // reviewed 2 or frFailed 1 forces the cross icon whatever reviewStatus holds. A
            // reviewStatus not listed below leaves the icon as it was. The icon shows, and the
            // "Action" word hides, unless the status is "false": a reused row may hold either.
            holder.ivAction.visibility = View.VISIBLE
            holder.tvAction.visibility = View.GONE
            if (courses.reviewed == 2 || courses.frFailed == 1) {
                holder.ivAction.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.icon_red_circle_cross
                    )
                )
            } else {
                when (courses.reviewStatus) {
                    "no" -> {
                        holder.ivAction.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.icon_red_circle_cross
                            )
                        )
                    }
                    "yes" -> {
                        holder.ivAction.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.icon_review_done
                            )
                        )
                    }
                    "false" -> {
                        holder.ivAction.visibility = View.GONE
                        holder.tvAction.visibility = View.VISIBLE
                    }
                    "later" -> {
                        holder.ivAction.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.icon_review_pending
                            )
                        )
                    }
                }
            }

            // completedDate is parsed with one AppConstants formatter and printed with the other.
            // A string the parser rejects throws, which the catch below handles, leaving the date
            // text as it was.
            val date = if (courses.completedDate != null)
                AppConstants.DateDataKey.ddMMyyyyFormat.format(
                    AppConstants.DateDataKey.yyyyMMddHHmmSSFormat.parse(
                        courses.completedDate
                    )
                )
            else
                "-"

            holder.tvDateCompleted.text = date

            holder.ivAction.setOnClickListener {

            }

            // INVISIBLE rather than GONE keeps the space of the score and result views, so exam
            // type 2 rows keep the same layout as other rows.
            if (courses.coursedata.courseExamType == 2) {
                holder.llScore.visibility = View.INVISIBLE
                holder.tvResult.visibility = View.INVISIBLE
            } else {
                holder.llScore.visibility = View.VISIBLE
                holder.tvResult.visibility = View.VISIBLE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var tvDateCompleted: TextView = itemView.findViewById(R.id.tvDateCompleted)
        var tvResult: TextView = itemView.findViewById(R.id.tvResult)
        var tvPercentage: TextView = itemView.findViewById(R.id.tvPercentage)
        var ivExpand: ImageView = itemView.findViewById(R.id.ivExpand)
        var ivAction: ImageView = itemView.findViewById(R.id.ivAction)
        var tvAction: TextView = itemView.findViewById(R.id.tvAction)
        var divider: View = itemView.findViewById(R.id.divider)
        var llCourseTaken: LinearLayout = itemView.findViewById(R.id.llCourseTaken)
        var llScore: LinearLayout = itemView.findViewById(R.id.llScore)

        /**
         * Makes the whole row the click target. The listener receives the course and position
         * captured at bind time.
         */
        fun bind(
            course: CoursesTaken.Courses,
            position: Int,
            listener: OnItemClickListener
        ) {
            // This is the same condition that shows "-" as the score. Such rows are disabled and
            // not clickable. An earlier listener is not removed, but a disabled view does not fire
            // it on touch.
            if (course.status == "0" && course.completedDate == null) {
                llCourseTaken.isClickable = false
                llCourseTaken.isEnabled = false
            } else {
                llCourseTaken.isClickable = true
                llCourseTaken.isEnabled = true
                llCourseTaken.setOnClickListener {
                    listener.onItemClick(course, position)
                }
            }
        }
    }

    /**
     * One row per entry in alCourses. The list is used as given.
     */
    override fun getItemCount(): Int {
        return alCourses.size
    }

    /**
     * Ids equal positions, so they follow the row's place in the list rather than the course it
     * shows.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView keeps separate
     * holders per position instead of sharing them between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Called only for rows that bind left enabled, with the course and the position from the time
     * of binding.
     */
    interface OnItemClickListener {
        fun onItemClick(item: CoursesTaken.Courses, position: Int)
    }
}
