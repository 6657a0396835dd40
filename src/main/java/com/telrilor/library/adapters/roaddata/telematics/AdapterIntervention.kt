/*
 * Shows a paged list of interventions as cards, each with a date and colored tiles for type, cause
 * and status. Tile colors come from case-insensitive substring checks and are painted through
 * setInterventionTile, and row taps go to the listener. Binding the last position calls
 * onPageRequested, and the next page is expected to arrive through updateList, which appends it to
 * the shared list.
 */
package com.telrilor.library.adapters.roaddata.telematics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telrilor.library.R
import com.telrilor.library.databinding.ItemCvInterventionBinding
import com.telrilor.library.databinding.ItemInterventionTileBinding
import com.telrilor.library.model.response.roaddata.InterventionsData
import com.telrilor.library.utils.makeString

/**
 * The list is mutated in place by updateList, so the caller's reference sees every appended page.
 */
class AdapterIntervention(
	val context: Context,
	val list: MutableList<InterventionsData>,
	val listener: CommonClickListener<InterventionsData>,
	val onPageRequested: () -> Unit

) : RecyclerView.Adapter<AdapterIntervention.ViewHolder>() {
	companion object {
		const val TAG = "AdapterIntervention"
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view =
			LayoutInflater.from(context).inflate(R.layout.item_cv_intervention, parent, false)
		return ViewHolder(view)
	}


	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val data = list[position]

		holder.binding.tvCurrentDate.text = data.date

		val descColor: Int
		val textColor: Int

		// The checks run in order, so a type containing both words, such as "Watch Action", takes
		// the orange Watch colors, and anything matching neither falls back to green.
		if (data.interventionType.contains("Watch", true)) {
			descColor = ContextCompat.getColor(context, R.color.color_intervention_orange)
			textColor = ContextCompat.getColor(context, R.color.black)
		} else if (data.interventionType.contains("Action", true)) {
			descColor = ContextCompat.getColor(context, R.color.color_red_4)
			textColor = ContextCompat.getColor(context, R.color.color_white)
		} else {
			descColor = ContextCompat.getColor(context, R.color.color_green)
			textColor = ContextCompat.getColor(context, R.color.color_white)
		}
		setInterventionTile(
			holder.binding.llInterventionType,
			context.resources.getString(R.string.txt_intervention_type),
			descColor, textColor,
			data.interventionType
		)

		setInterventionTile(
			holder.binding.llInterventionNumber,
			context.resources.getString(R.string.txt_cause),
			ContextCompat.getColor(context, R.color.color_dark_gray),
			ContextCompat.getColor(context, R.color.color_white),
			data.interventionCause.makeString
		)

		// Any status containing "completed" in any case, such as "COMPLETED", gets green with
		// white text, and every other status gets orange with dark gray text.
		setInterventionTile(
			holder.binding.llInterventionStatus,
			context.resources.getString(R.string.txt_status),
			if (data.status.contains(
					"completed",
					true
				)
			) ContextCompat.getColor(context, R.color.color_green)
			else ContextCompat.getColor(context, R.color.color_intervention_orange),
			if (data.status.contains(
					"completed",
					true
				)
			) ContextCompat.getColor(context, R.color.color_white)
			else ContextCompat.getColor(context, R.color.color_dark_gray),
			data.status
		)
		holder.binding.root.setOnClickListener {
			listener.onItemClicked(data)
		}

		// Reaching the last item asks the caller for the next page
		if (position == list.size - 1) {
			// This fires on each bind of the last position, rebinds included, not once per page.
			onPageRequested.invoke()
		}
	}

	override fun getItemCount(): Int = list.size

	class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val binding = ItemCvInterventionBinding.bind(view)
	}

	/**
	 * One text color serves both title and value, so the pair passed in must contrast with
	 * bgColor.
	 */
	private fun setInterventionTile(
		cardView: ItemInterventionTileBinding,
		title: String,
		bgColor: Int,
		textColor: Int,
		descValue: String
	) {
		cardView.root.setCardBackgroundColor(bgColor)
		cardView.tvTitle.text = title
		cardView.tvTitle.setTextColor(textColor)
		cardView.tvValue.setTextColor(textColor)
		cardView.tvValue.text = descValue
	}

	/**
	 * This appends rather than replaces: a ten-item list plus a five-item page rebinds all 15
	 * rows, and position 14 becomes the new paging trigger.
	 */
	fun updateList(newList: List<InterventionsData>) {
		list.addAll(newList)
		notifyDataSetChanged()
	}
}
