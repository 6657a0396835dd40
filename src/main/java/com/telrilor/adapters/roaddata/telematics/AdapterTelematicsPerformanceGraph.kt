/*
 * Draws one row per TelematicsPerformanceGraphItem as two horizontal bars, green for the
 * without-issues score and red for the with-issues score. Each bar is scaled against the largest
 * absolute score of its kind. updateList recomputes both maxima before it signals the change, so
 * every bind divides by a maximum that matches the current list.
 */
package com.telrilor.adapters.roaddata.telematics

import android.app.Activity
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telrilor.library.R
import com.telrilor.library.adapters.roaddata.telematics.CommonClickListener
import com.telrilor.library.databinding.ItemTelematicsPerformanceBarBinding
import com.telrilor.library.utils.getScreenWidth
import com.telrilor.model.roaddata.TelematicsPerformanceGraphItem
import kotlin.math.abs

class AdapterTelematicsPerformanceGraph(private val activity: Activity, private val list: MutableList<TelematicsPerformanceGraphItem>, private val listener: CommonClickListener<TelematicsPerformanceGraphItem>) :
    RecyclerView.Adapter<AdapterTelematicsPerformanceGraph.TelematicsPerformanceVH>() {


    /**
     * The largest absolute with-issues score sets the full-width red bar; an empty list falls back
     * to 1.
     */
    private var maxAmountForIssues = abs(list.maxOfOrNull { abs(it.drivingWithIssuesScore) } ?: 1)

    /**
     * On an empty list the -1 fallback passes through abs and becomes 1, the same as the red
     * maximum.
     */
    private var maxAmountForWithoutIssues = abs(list.maxOfOrNull { abs(it.drivingWithoutIssuesScore) } ?: -1)

    /**
     * This is the bar width for a score equal to the maximum, e.g. 324.0 px on a 1080 px wide
     * screen.
     */
    private val maxWidth = activity.getScreenWidth() * 0.30



    companion object {
        const val TAG = "AdpTelematicsGraph"
    }


    inner class TelematicsPerformanceVH(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemTelematicsPerformanceBarBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TelematicsPerformanceVH {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_telematics_performance_bar, parent, false)

        return TelematicsPerformanceVH(view)
    }

    override fun onBindViewHolder(holder: TelematicsPerformanceVH, position: Int) {
        val item = list[position]

        // The date needs at least three characters, or substring throws.
        holder.binding.tvMonthName.text = item.date.substring(0, 3)

        val progressWithIssues = abs(item.drivingWithIssuesScore)
        val progressWithoutIssues = abs(item.drivingWithoutIssuesScore)


        val greenProgressParams = holder.binding.viewGreenProgress.layoutParams
        // Width is proportional to the score, e.g. 324.0 * 50 / 200 = 81 px. The division only
        // runs for scores of 1 or more, so a maximum of 0, which occurs only when every score is
        // 0, is never used as a divisor.
        greenProgressParams.width = if (progressWithoutIssues >= 1)
            ((maxWidth * progressWithoutIssues) / maxAmountForWithoutIssues).toInt()
        else 1
        // A zero bar keeps 1 px but is made INVISIBLE, which still reserves its space. Both
        // branches set visibility because a recycled holder keeps the previous row's state.
        if(progressWithoutIssues==0){
            holder.binding.viewGreenProgress.visibility = View.INVISIBLE

        } else holder.binding.viewGreenProgress.visibility = View.VISIBLE

        val redProgressParams = holder.binding.viewRedProgress.layoutParams
        redProgressParams.width = if (progressWithIssues >= 1)
            ((maxWidth * progressWithIssues) / maxAmountForIssues).toInt()
        else 1
        if(progressWithIssues==0){
            holder.binding.viewRedProgress.visibility = View.INVISIBLE

        } else holder.binding.viewRedProgress.visibility = View.VISIBLE

        holder.binding.tvPercentage.text = "${item.percentage}%"

        // Only the value 1 gives an upright green arrow; any other value turns it 180 degrees and
        // tints it red.
        if (item.percentageArrow == 1) {
            holder.binding.ivArrow.rotation = 0F
            holder.binding.ivArrow.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_green))
        } else {
            holder.binding.ivArrow.rotation = 180F
            holder.binding.ivArrow.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_red))

        }

        holder.binding.root.setOnClickListener {
            listener.onItemClicked(item)
        }

        // Any non-zero count shows the label; GONE removes its space entirely.
        if (item.totalIssues != 0) holder.binding.tvIssuesLeft.visibility = View.VISIBLE
        else holder.binding.tvIssuesLeft.visibility = View.GONE
    }

    override fun getItemCount(): Int = list.size

    fun updateList(newList: List<TelematicsPerformanceGraphItem>) {
        list.clear()
        list.addAll(newList)
        maxAmountForIssues = abs(list.maxByOrNull { abs(it.drivingWithIssuesScore) }?.drivingWithIssuesScore ?: 1)

        maxAmountForWithoutIssues = abs(list.maxOfOrNull { abs(it.drivingWithoutIssuesScore) } ?: 1)

        notifyDataSetChanged()
    }

}
