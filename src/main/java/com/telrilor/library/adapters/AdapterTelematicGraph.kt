/*
 * Feeds a fixed two-row RecyclerView of telematics charts: row 0 holds a pie chart with a score
 * label, and row 1 holds a line chart with a no-data label. The adapter only inflates layouts and
 * hands the chart and label views to ChooseViewLister, which fills them with data. The pie row
 * also forwards clicks to pieChartClicked. The view type is chosen from the position, and
 * onBindViewHolder picks which callback method to call by checking the holder's class.
 */
package com.telrilor.library.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.telrilor.library.R

class AdapterTelematicGraph(
    private val pieChartClicked: () -> Unit,
    private val callback: ChooseViewLister
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are view type codes: 0 for the pie row, 1 for the second row, whose layout is a line
     * chart despite the name bar.
     */
    private var pie = 0
    private var bar = 1

    /**
     * Position 0 maps to pie and any other position maps to bar, which with getItemCount fixed at
     * 2 is only position 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            pie
        } else {
            bar
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == pie) {
            holder = PieVH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_roaddata_telematics_pie,
                    parent,
                    false
                )
            )
        } else {
            holder = BarHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_roaddata_telematics_line,
                    parent,
                    false
                )
            )
        }
        return holder
    }

    /**
     * This runs on every rebind, so the callback may be asked to fill the same chart views again,
     * and the pie row's click listener is replaced each time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PieVH) {
            holder.setData(callback, pieChartClicked)
        } else if (holder is BarHolder) {
            holder.setData(callback)
        }
    }

    /**
     * The host implements this to populate the chart views handed over during binding.
     */
    interface ChooseViewLister {
        fun setPieData(chartPieTelematic: PieChart, tvScore: TextView)
        fun setBarData(chartBarTelematics: LineChart, tvNoChartData: TextView)
    }

    /**
     * The count is fixed: one pie row and one line chart row.
     */
    override fun getItemCount(): Int = 2

    class PieVH(view: View) : RecyclerView.ViewHolder(view) {
        private val chartPieTelematic: PieChart = view.findViewById(R.id.chartPieTelematic)
        val tvScore: TextView = view.findViewById(R.id.tvScore)
        fun setData(callback: ChooseViewLister, pieChartClicked: () -> Unit) {
            callback.setPieData(chartPieTelematic, tvScore)
            // The listener is set on the whole row, so a tap anywhere on it, not only on the
            // chart, calls pieChartClicked.
            itemView.setOnClickListener {
                pieChartClicked.invoke()
            }
        }
    }

    class BarHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val chartLineTelematics: LineChart = view.findViewById(R.id.chartLineTelematics)
        val tvNoChartData: TextView = view.findViewById(R.id.tvNoChartData)
        fun setData(callback: ChooseViewLister) {
            callback.setBarData(chartLineTelematics, tvNoChartData)
        }
    }
}
