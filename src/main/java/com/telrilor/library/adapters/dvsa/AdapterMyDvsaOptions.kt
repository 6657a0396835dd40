/*
 * Lists the hub's DVSA options, each with a title, description, icon and an optional count line,
 * and passes row taps to the listener. The count label is chosen by comparing the option's title
 * with three localized strings, so a label only appears when the title equals one of those strings
 * exactly. updateList replaces the contents of the list passed to the constructor in place and
 * redraws all rows.
 */
package com.telrilor.library.adapters.dvsa

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.telrilor.library.R
import com.telrilor.library.model.response.MyDvsaOptions

class AdapterMyDvsaOptions(
    private val context: Context,
    private val myDvsaOptionList: MutableList<MyDvsaOptions.MyDvsaHubData.DvsaDATA>,
    private val dvsaOptionListener: MyDvsaOptionListener
) : RecyclerView.Adapter<AdapterMyDvsaOptions.MyDvsaOptionViewHolder>() {

    interface MyDvsaOptionListener {
        fun onDvsaOptionClicked(selectedOption: MyDvsaOptions.MyDvsaHubData.DvsaDATA)
    }

    /**
     * Shared by every image load. Images are cached on disk in all forms and kept out of the
     * memory cache, and a placeholder shows while loading. Loads run at high priority, and each
     * image is centre-cropped before its corners are rounded with a 20-pixel radius.
     */
    private val requestOptions: RequestOptions =
        RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
            .placeholder(R.drawable.icon_placeholder_rectangle)
            .priority(Priority.HIGH).transform(CenterCrop(), RoundedCorners(20))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDvsaOptionViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_my_dvsa_option_list, parent, false)
        return MyDvsaOptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyDvsaOptionViewHolder, position: Int) {
        // Exceptions during binding are printed and not rethrown.
        try {
            holder.tvDvsaTitle.text = myDvsaOptionList[position].title
            holder.tvDvsaDesc.text = myDvsaOptionList[position].description
            // The count line is shown only when count is neither null nor empty.
            if (myDvsaOptionList[position].count != "" && myDvsaOptionList[position].count != null) {
                holder.tvCount.visibility = View.VISIBLE
            } else {
                holder.tvCount.visibility = View.GONE
            }
            // The prefix depends on the title. For example, a theory-questions option with count
            // "5" reads as the courses-taken label followed by " 5". For any other title the text
            // is not set here.
            if (myDvsaOptionList[position].title == context.getString(R.string.txt_dvsa_theory_que)) {
                holder.tvCount.text = "${context.getString(
                    R.string.txt_courses_taken_count)} ${myDvsaOptionList[position].count}"
            } else if (myDvsaOptionList[position].title == context.getString(R.string.txt_hazard_perception)) {
                holder.tvCount.text = "${context.getString(
                    R.string.txt_clips_taken_count)} ${myDvsaOptionList[position].count}"
            } else if (myDvsaOptionList[position].title == context.getString(R.string.txt_highway_code)) {
                holder.tvCount.text = "${context.getString(
                    R.string.txt_road_code_pages_count)} ${myDvsaOptionList[position].count}"
            }
            Glide.with(context).load(myDvsaOptionList[position].icon).apply(requestOptions).into(
                holder.ivImage
            )
            // The click reads the list at the position captured in this bind.
            holder.llMainView.setOnClickListener {
                dvsaOptionListener.onDvsaOptionClicked(myDvsaOptionList[position])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(dvsaOptions: List<MyDvsaOptions.MyDvsaHubData.DvsaDATA>) {
        // The list is the same object the caller gave the constructor, so clearing and refilling
        // it also changes the caller's list.
        myDvsaOptionList.clear()
        myDvsaOptionList.addAll(dvsaOptions)
        notifyDataSetChanged()

        notifyItemRangeChanged(0, myDvsaOptionList.size)
    }

    override fun getItemCount(): Int {
        return myDvsaOptionList.size
    }

    class MyDvsaOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDvsaTitle: TextView = view.findViewById(R.id.tvDvsaTitle)
        val tvDvsaDesc: TextView = view.findViewById(R.id.tvDvsaDesc)
        val tvCount: TextView = view.findViewById(R.id.tvCount)
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val llMainView: LinearLayout = view.findViewById(R.id.llMainView)
    }
}
