/*
 * Binds each course to a row with alternating colours, badges for mandatory, locked and paused
 * courses, and a title that shows the course's DVSA index when it is non-zero. alCourses is the
 * list on screen and arrayList is the full source. filter rebuilds alCourses in place from
 * arrayList and reports the result through the listener. Taps go to onLockCourseClick or
 * onItemClick depending on whether bind left the lock icon visible. bind also records the position
 * of the last row it found unlocked, which getDVSAIndexPos returns.
 */
package com.telrilor.library.adapters.courses

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telrilor.library.R
import com.telrilor.library.databinding.ItemCoursesBinding
import com.telrilor.library.model.response.CourseData
import com.telrilor.library.utils.BrandingPreference
import com.telrilor.library.utils.loadImage
import java.util.Locale

class AdapterNewCourse(
    val activity: Context,
    val alCourses: ArrayList<CourseData>,
    private val arrayList: ArrayList<CourseData>,
    private val isMostPopularCourse: Boolean,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<AdapterNewCourse.SimpleViewHolder>() {

    var brandingPreference = BrandingPreference.getInstance(activity)

    /**
     * Callbacks the host implements: opening a course, tapping a locked one, and receiving the
     * list left after each filter call.
     */
    interface OnItemClickListener {
        fun onItemClick(item: CourseData)
        fun onNoCourseFound(alFilterCourses: ArrayList<CourseData>?)
        fun onLockCourseClick(item: CourseData)
    }

    /**
     * Written during bind, so it holds the position of the most recently bound row whose DVSA
     * index is at most one past its last attempt. It stays 0 until such a row is bound.
     */
    private var dvsaIndexPos = 0

    inner class SimpleViewHolder(val binding: ItemCoursesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(course: CourseData) {

            // Set background color and text color based on position
            if (adapterPosition % 2 == 0) {
                binding.llMain.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.colorPrimary
                    )
                )
                binding.tvName.setTextColor(Color.WHITE)
                binding.tvDescription.setTextColor(Color.WHITE)
            } else {
                binding.llMain.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_white_1
                    )
                )
                binding.tvName.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_light_black
                    )
                )
                binding.tvDescription.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_light_black
                    )
                )
            }

            binding.ivMandatory.visibility = if (course.isMandatory == 1) View.VISIBLE else View.GONE
            activity.loadImage(course.courseImage, binding.ivNewCourse)

            // Only a locked course past its first DVSA index can show the lock. For example, index
            // 4 with last attempt 2 gives 4 > 3, so the lock shows. Last attempt 3 gives 4 > 4,
            // which is false, so the row stays unlocked and its position is recorded.
            if (course.courseIsLock == 1 && course.courseDSVAIndex > 1) {
                if (course.courseDSVAIndex > course.courseLockLastAttempt + 1) {
                    binding.ivLock.visibility = View.VISIBLE
                } else {
                    dvsaIndexPos = adapterPosition
                    binding.ivLock.visibility = View.GONE
                }
            } else {
                binding.ivLock.visibility = View.GONE
            }

            // An index of 0 appends nothing; otherwise the title reads like "Title 4".
            if (course.courseDSVAIndex != 0) {
                binding.tvName.text = course.courseTitle + " " + course.courseDSVAIndex
            } else {
                binding.tvName.text = course.courseTitle
            }
            // From API 24 the flags add line breaks after headings, lists, list items, paragraphs,
            // blockquotes and divs. Older versions use the single-argument overload.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                binding.tvDescription.text = Html.fromHtml(
                    course.courseDescription,
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                )
            } else binding.tvDescription.text = Html.fromHtml(course.courseDescription)
            // The routing reads the lock icon's visibility at tap time, so the state set by the
            // lock block above picks the callback.
            binding.root.setOnClickListener {
                if (binding.ivLock.visibility == View.VISIBLE) {
                    listener.onLockCourseClick(course)
                } else {
                    listener.onItemClick(course)
                }
            }
            // Read more reuses the row's own click handler through callOnClick, so an unlocked
            // course reaches onItemClick the same way from both.
            binding.btnReadMore.setOnClickListener {
                if (binding.ivLock.visibility == View.VISIBLE) {
                    listener.onLockCourseClick(course)
                } else {
                    binding.root.callOnClick()
                }
            }

            // The pause badge depends only on the lock flag and whether the user has taken the
            // course, not on the icon's visibility. A course with courseIsLock 1 never shows it,
            // even when the lock icon is hidden.
            if (course.courseIsLock != 1 && course.userCourseTaken == 1) {
                binding.ivPause.visibility = View.VISIBLE
            } else {
                binding.ivPause.visibility = View.GONE
            }

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder {
        val binding = ItemCoursesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SimpleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // Each holder is kept out of reuse, so every bound row starts from a freshly inflated
        // layout rather than one still carrying another course's icons and colours.
        holder.setIsRecyclable(false)
        val alCourses : CourseData = alCourses[holder.adapterPosition]
        holder.bind(alCourses)
    }


    /**
     * Returns the position recorded during bind, so it only reflects rows bound so far.
     */
    fun getDVSAIndexPos(): Int {
        return dvsaIndexPos
    }

    override fun getItemCount(): Int {
        return alCourses.size
    }

    /**
     * Using filter to find the course
     *
     * @param charText : search text
     */
    fun filter(charText: String) {
        // Empty text restores the full list. Otherwise titles are matched case-insensitively as
        // substrings, with both sides lowercased in the default locale; for example, "road" keeps
        // "Highway Road Rules".
        val lowerCaseString = charText.lowercase(Locale.getDefault())
        alCourses.clear()
        if (lowerCaseString.isEmpty()) {
            alCourses.addAll(arrayList)
        } else {
            for (data in arrayList) {
                if (data.courseTitle.lowercase(Locale.getDefault())
                        .contains(lowerCaseString)
                ) {
                    alCourses.add(data)
                }
            }
        }
        notifyDataSetChanged()
        // The listener receives the filtered list on every call, including when it is empty, after
        // the list has been told to redraw.
        listener.onNoCourseFound(alCourses)
    }
}
