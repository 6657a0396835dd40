/*
 * Shows a horizontal set of filter chips in a RecyclerView where one filter is selected at a time,
 * and reports the chosen filter through IFilterAdapterListener. Selection lives in two places: the
 * selected flag on each CourseFilter and the adapter's currentSelectedPosition. Binding reads the
 * flag to pick colors and records the selected row. A click clears the recorded row's flag, sets
 * the clicked one, refreshes both rows and then calls the listener.
 */
package com.telrilor.library.adapters.courses

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.telrilor.library.R
import com.telrilor.library.model.CourseFilter

class AdapterCourseFilter(
    val context: Context,
    val courseFilterList: List<CourseFilter>,
    val iFilterListener: IFilterAdapterListener
) :
    RecyclerView.Adapter<AdapterCourseFilter.CourseFilterViewHolder>() {

    companion object {
        const val TAG = "AdapterCourseFilter"
    }

    /**
     * Index of the row treated as selected. It starts at 0, so until a selected filter is bound,
     * the first click clears the flag on item 0 and refreshes that row.
     */
    private var currentSelectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseFilterViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_course_filter, parent, false)
        return CourseFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: CourseFilterViewHolder, position: Int) {
        val filter = courseFilterList[position]

        holder.tvFilterName.text = filter.name

        // Recycled holders may have had the icon hidden, so a non-null icon sets it VISIBLE again
        // before Glide loads it, and a null icon hides it.
        filter.icon?.let {
            holder.ivFilterIcon.visibility = View.VISIBLE

            Glide.with(context)
                .load(it)
                .into(holder.ivFilterIcon)
        } ?: kotlin.run {
            holder.ivFilterIcon.visibility = View.GONE
        }

        val colorPrimary = ContextCompat.getColor(context, R.color.cl_veygo_blue_2)
        holder.cvRoot.strokeColor = colorPrimary

        // Binding a selected filter also records its position, which is how the initial selection
        // in the list data reaches currentSelectedPosition. If several filters are flagged, the
        // last one bound wins. Selected rows get a primary background with white text and icon,
        // and other rows get the reverse.
        if (filter.selected) {
            currentSelectedPosition = position
            holder.cvRoot.backgroundTintList = ColorStateList.valueOf(colorPrimary)
            holder.tvFilterName.setTextColor(Color.WHITE)
            holder.ivFilterIcon.imageTintList = ColorStateList.valueOf(Color.WHITE)
        } else {
            holder.cvRoot.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            holder.tvFilterName.setTextColor(colorPrimary)
            holder.ivFilterIcon.imageTintList = ColorStateList.valueOf(colorPrimary)
        }

        // The old selection is cleared before the new one is set, and both rows are refreshed so
        // each rebinds with its new colors. Clicking the row that is already selected clears it
        // and sets it again. Position is the one captured when this row was bound.
        holder.cvRoot.setOnClickListener {
            courseFilterList[currentSelectedPosition].selected = false
            notifyItemChanged(currentSelectedPosition)

            filter.selected = true
            currentSelectedPosition = position
            notifyItemChanged(position)

            iFilterListener.onFilterSelected(filter)
        }
    }

    override fun getItemCount(): Int {
        return courseFilterList.size
    }

    class CourseFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val clRoot: ConstraintLayout = view.findViewById(R.id.clRoot)
        val cvRoot: MaterialCardView = view.findViewById(R.id.cvRoot)
        val ivFilterIcon: ImageView = view.findViewById(R.id.ivFilterIcon)
        val tvFilterName: TextView = view.findViewById(R.id.tvFilterName)
    }

    /**
     * Called after the selection flags have changed and both rows have been asked to rebind.
     */
    interface IFilterAdapterListener {
        fun onFilterSelected(courseFilter: CourseFilter)
    }
}
