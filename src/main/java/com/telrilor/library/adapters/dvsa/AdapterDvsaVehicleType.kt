/*
 * Shows vehicle filters as a single-choice list in which one item gets a highlighted background.
 * The selection lives both in each item's defaultSelected flag and in currentSelectedPosition.
 * Binding a flagged item updates the position. A tap moves the flag from the old item to the new
 * one, redraws both rows and reports the choice to the listener.
 */
package com.telrilor.library.adapters.dvsa

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telrilor.library.R
import com.telrilor.library.model.response.DvsaVehicleFilter

class AdapterDvsaVehicleType(
    val context: Context,
    private val vehicleFilterList: List<DvsaVehicleFilter>,
    private val iFilterListener: IFilterAdapterListener
) : RecyclerView.Adapter<AdapterDvsaVehicleType.VehicleFilterViewHolder>() {

    interface IFilterAdapterListener {
        fun onFilterSelected(vehicleFilter: DvsaVehicleFilter, position: Int)
    }

    /**
     * Starts at 0 and is corrected when the flagged item is bound.
     */
    private var currentSelectedPosition = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VehicleFilterViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.item_vehicle_filter_new,
                parent,
                false
            )
        return VehicleFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: VehicleFilterViewHolder, position: Int) {
        // Any exception while binding is printed, and the row keeps whatever was set before it.
        try {
            val vehicleFilter = vehicleFilterList[position]
            holder.tvVehicleName.text = vehicleFilter.name
            Glide.with(context).load(vehicleFilter.icon).into(holder.ivVehicleImg)
            if (vehicleFilter.defaultSelected) {
                currentSelectedPosition = position
                holder.llVehicleType.setBackgroundColor(ContextCompat.getColor(context, R.color.color_light_pink_bg))
                holder.tvVehicleName.setTextColor(ContextCompat.getColor(context,R.color.color_black))
            } else {
                holder.llVehicleType.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white))
                holder.tvVehicleName?.setTextColor(ContextCompat.getColor(context,R.color.color_light_gray))
            }
            // The old item is unflagged and redrawn before currentSelectedPosition is overwritten.
            // Tapping the row that is already selected clears and then resets the same item, so it
            // stays selected. The position used is the one captured when this row was bound.
            holder.llVehicleType.setOnClickListener {
                vehicleFilterList[currentSelectedPosition].defaultSelected = false
                notifyItemChanged(currentSelectedPosition)
                vehicleFilter.defaultSelected = true
                currentSelectedPosition = position
                notifyItemChanged(position)
                iFilterListener.onFilterSelected(this.vehicleFilterList[position], position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return vehicleFilterList.size
    }

    class VehicleFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivVehicleImg = view.findViewById<ImageView>(R.id.ivVehicleImg)
        val tvVehicleName = view.findViewById<TextView>(R.id.tvVehicleName)
        val llVehicleType = view.findViewById<LinearLayout>(R.id.llVehicleType)
    }
}
