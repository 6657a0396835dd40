/*
 * Draws one row per TelematicsPerformanceGraphItem as a pair of vertical bars whose heights are
 * scaled against the largest absolute score of each kind. The green bar shows the without-issues
 * score and the red bar the with-issues score. isMonthView decides whether the date label is cut
 * to three characters. updateList replaces the data and recomputes both maxima before asking
 * RecyclerView to rebind.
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
import com.telrilor.library.databinding.ItemPerformanceBarVerticalBinding
import com.telrilor.library.utils.getScreenHeight
import com.telrilor.model.roaddata.TelematicsPerformanceGraphItem
import kotlin.math.abs

class AdapterTelematicsPerformanceGraphVertical(
    private val activity: Activity,
    private val list: MutableList<TelematicsPerformanceGraphItem>,
    private val listener: CommonClickListener<TelematicsPerformanceGraphItem>
) :
    RecyclerView.Adapter<AdapterTelematicsPerformanceGraphVertical.TelematicsPerformanceVH>() {


    /**
     * Reference value for full-height red bars; with no items it is 1.
     */
    private var maxAmountForIssues = abs(list.maxOfOrNull { abs(it.drivingWithIssuesScore) } ?: 1)

    /**
     * Reference value for full-height green bars; with no items, abs turns the -1 fallback into 1.
     */
    private var maxAmountForWithoutIssues = abs(list.maxOfOrNull { abs(it.drivingWithoutIssuesScore) } ?: -1)

    /**
     * Tallest possible bar, 20% of screen height, e.g. 384.0 px on a 1920 px tall screen.
     */
    private val maxHeight = activity.getScreenHeight() * 0.20

    /**
     * False by default, so the full date string is shown until setMonthView(true) is called.
     */
    private var isMonthView = false


    companion object {
        const val TAG = "AdpTelematicsGraph"
    }


    inner class TelematicsPerformanceVH(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemPerformanceBarVerticalBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TelematicsPerformanceVH {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_performance_bar_vertical, parent, false)

        return TelematicsPerformanceVH(view)
    }

    override fun onBindViewHolder(holder: TelematicsPerformanceVH, position: Int) {
        val item = list[position]

        // In month view the date must have at least three characters, or substring throws.
        holder.binding.tvMonthName.text = if (isMonthView) item.date.substring(0, 3) else item.date

        val progressWithIssues = abs(item.drivingWithIssuesScore)
        val progressWithoutIssues = abs(item.drivingWithoutIssuesScore)


        val greenProgressParams = holder.binding.viewGreenProgress.layoutParams
        // Height scales with the score, e.g. 384.0 * 30 / 120 = 96 px. A zero maximum is only
        // possible when all scores are 0, and this branch is then never taken.
        greenProgressParams.height = if (progressWithoutIssues >= 1){
                ((maxHeight * progressWithoutIssues) / maxAmountForWithoutIssues).toInt()
        }
        else 1
        // A zero score leaves a 1 px bar that is hidden but still takes up space. Visibility is
        // reset here because recycled holders keep the previous row's value.
        if(progressWithoutIssues==0){
            holder.binding.viewGreenProgress.visibility = View.INVISIBLE

        } else holder.binding.viewGreenProgress.visibility = View.VISIBLE

        val redProgressParams = holder.binding.viewRedProgress.layoutParams
        redProgressParams.height = if (progressWithIssues >= 1)
            ((maxHeight * progressWithIssues) / maxAmountForIssues).toInt()
        else 1
        if(progressWithIssues==0){
            holder.binding.viewRedProgress.visibility = View.INVISIBLE

        } else holder.binding.viewRedProgress.visibility = View.VISIBLE

        holder.binding.tvPercentage.text = "${item.percentage}%"

        // The value 1 means an upright green arrow; every other value gives a red arrow turned 180
        // degrees.
        if (item.percentageArrow == 1) {
            holder.binding.ivArrow.rotation = 0F
            holder.binding.ivArrow.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_green))
        } else {
            holder.binding.ivArrow.rotation = 180F
            holder.binding.ivArrow.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_red))

        }

        // Each bind sets a new listener that captures this row's item, replacing the one from the
        // holder's last use.
        holder.binding.root.setOnClickListener {
            listener.onItemClicked(item)
        }

    }

    override fun getItemCount(): Int = list.size

    /**
     * No change is signalled here, so the new mode reaches only rows bound afterwards, such as
     * after updateList.
     */
    fun setMonthView(isMonthView: Boolean){
        this.isMonthView = isMonthView
    }

    fun updateList(newList: List<TelematicsPerformanceGraphItem>) {
        list.clear()
        list.addAll(newList)
        // The item with the largest absolute score is chosen, and the outer abs makes its raw,
        // possibly negative score positive.
        maxAmountForIssues = abs(list.maxByOrNull { abs(it.drivingWithIssuesScore) }?.drivingWithIssuesScore ?: 1)

        maxAmountForWithoutIssues = abs(list.maxOfOrNull { abs(it.drivingWithoutIssuesScore) } ?: 1)

        notifyDataSetChanged()
    }

}
