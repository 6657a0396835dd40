/*
 * Shows a list of trip issue codes, one text row per integer, each turned into display text by
 * EnumConstants.TripIssuesType.getString with the adapter's context.
 */
package com.telrilor.adapters.roaddata.telematics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.telrilor.library.R
import com.telrilor.library.adapters.roaddata.telematics.CommonClickListener
import com.telrilor.library.constants.EnumConstants

class AdapterTripIssues(val context: Context, val list: MutableList<Int>, val listener: CommonClickListener<Int>) :
    RecyclerView.Adapter<AdapterTripIssues.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvIssueItem: AppCompatTextView = view.findViewById(R.id.tvIssueItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = LayoutInflater.from(context).inflate(R.layout.item_trip_issue, parent, false)
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The integer code and context are passed on to get the row's text; nothing else in the
        // row is set.
        holder.tvIssueItem.text = EnumConstants.TripIssuesType.getString(list[position], context)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears and refills the constructor's list in place, so the caller's list changes too.
     */
    fun updateList(newList: List<Int>) {
        list.clear()
        list.addAll(newList)
        // Every row is rebound, as the adapter does not track which codes changed.
        notifyDataSetChanged()
    }
}
