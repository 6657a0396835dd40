/*
 * Shows a telematics activity history list with each row's title and date. The adapter holds the
 * list it was given and mutates it in place through updateList and clearData. A ViewBinderHelper
 * is configured in init before any binding, and closeDismissForAll asks it to close the layout
 * keyed by each item's id as a string.
 */
package com.telrilor.library.adapters.roaddata.telematics

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.telrilor.customview.swipeReveal.ViewBinderHelper
import com.telrilor.library.databinding.ItemTelematicsHistoryListBinding
import com.telrilor.library.model.response.roaddata.TelematicsActivityHistory
import com.telrilor.library.utils.BrandingPreference

class AdapterTelematicsHistory(
    val activity: AppCompatActivity,
    val brandingPreference: BrandingPreference?,
    private val telematicsHistoryList: MutableList<TelematicsActivityHistory.Data>
) : RecyclerView.Adapter<AdapterTelematicsHistory.SimpleViewHolder>() {

    companion object {
        const val TAG = "AdapterTelematicsHistory"
    }


    private val binderHelper = ViewBinderHelper()

    init {
        binderHelper.setOpenOnlyOne(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val binding =
            ItemTelematicsHistoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SimpleViewHolder(binding)
    }


    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val data = telematicsHistoryList[position]
        // Every bind is logged at verbose level with the position and item id.
        Log.v("RH_LIB", "NOTIFICATION : $position ==> ${data.id}")

        // Any exception while binding is printed and swallowed, which can leave the row partly
        // filled.
        try {
            holder.binding.tvText.text = data.activityTitle

            // With a null date, the duration view is cleared.
            if (data.activityDate != null) {
                holder.binding.tvTimeDuration.text = data.activityDate
            } else {
                holder.binding.tvTimeDuration.text = ""
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount() = telematicsHistoryList.size

    fun updateList(list: List<TelematicsActivityHistory.Data>) {
        telematicsHistoryList.clear()
        telematicsHistoryList.addAll(list)
        notifyDataSetChanged()
        notifyItemRangeChanged(0, telematicsHistoryList.size)

    }

    /**
     * This clears without notifying the RecyclerView, so the caller must trigger a notify, for
     * example through updateList, before the next layout.
     */
    fun clearData() {
        telematicsHistoryList.clear()
    }

    inner class SimpleViewHolder(val binding: ItemTelematicsHistoryListBinding) : RecyclerView.ViewHolder(binding.root) {

    }


    fun closeDismissForAll() {
        for (data in telematicsHistoryList) {
            // Keys are id.toString(), so an id of 42 closes the layout registered under "42".
            binderHelper.closeLayout(data.id.toString())
        }
    }

}
