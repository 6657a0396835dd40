/*
 * Lists the trips behind an intervention, numbering each row from 1 and showing its date with the
 * time in parentheses. For a trip with issues, it builds a fresh AdapterTripIssues with a no-op
 * click handler and attaches it to a horizontal nested list; otherwise it shows a no-issues label.
 * Row taps go to the listener, and updateList replaces the whole list in place.
 */
package com.telrilor.library.adapters.roaddata.telematics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telrilor.adapters.roaddata.telematics.AdapterTripIssues
import com.telrilor.library.R
import com.telrilor.library.databinding.ItemCvInterventionTripsBinding
import com.telrilor.library.model.response.roaddata.InterventionTripDetailData

class AdapterInterventionTrips(
	val context: Context,
	val list: MutableList<InterventionTripDetailData.TripDetailElement>,
	val listener: CommonClickListener<InterventionTripDetailData.TripDetailElement>
) : RecyclerView.Adapter<AdapterInterventionTrips.ViewHolder>() {
	companion object {
		const val TAG = "AdapterIntervention"
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view =
			LayoutInflater.from(context)
				.inflate(
					R.layout.item_cv_intervention_trips,
					parent, false
				)
		return ViewHolder(view)
	}


	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val element = list[position]
		// Numbering follows adapter position, so position 0 shows "1." and rows renumber whenever
		// updateList changes the order.
		holder.binding.tvNumber.text = "${position + 1}."
		holder.binding.tvDate.text = element.date + " (" + element.time + ")"

		if (element.tripIssues.size > 0) {

			// Both branches set both visibilities because holders are recycled, and a row reused
			// from a trip with issues must not keep showing the nested list.
			holder.binding.rvTripIssues.visibility = View.VISIBLE
			holder.binding.tvNoIssuesLabel.visibility = View.GONE


			// A new adapter and layout manager are created on every bind of this row.
			val issues = AdapterTripIssues(context, element.tripIssues,
					object : CommonClickListener<Int> {
						override fun onItemClicked(data: Int) {

						}
					})

			holder.binding.rvTripIssues.layoutManager = LinearLayoutManager(
				context,
				RecyclerView.HORIZONTAL,
				false
			)
			holder.binding.rvTripIssues.adapter = issues

		} else {
			holder.binding.tvNoIssuesLabel.visibility = View.VISIBLE
			holder.binding.rvTripIssues.visibility = View.GONE
		}
		holder.binding.root.setOnClickListener {
			listener.onItemClicked(element)
		}

	}

	override fun getItemCount(): Int = list.size

	class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val binding = ItemCvInterventionTripsBinding.bind(view)
	}

	fun updateList(newList: List<InterventionTripDetailData.TripDetailElement>) {
		list.clear()
		list.addAll(newList)
		notifyDataSetChanged()
	}
}
