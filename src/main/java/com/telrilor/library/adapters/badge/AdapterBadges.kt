/*
 * Shows course statistics badges as RecyclerView rows inflated from item_badge, with a badge
 * image, a name and a requirement text. onBindViewHolder passes the entry at each position to the
 * holder's bind, which loads the image through the adapter's shared Glide options and fills the
 * texts. bind also sets the row divider from the holder's position and the list size. Rows have no
 * click handling.
 */
package com.telrilor.library.adapters.badge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.telrilor.library.R
import com.telrilor.library.model.response.CourseStatistics

class AdapterBadges(
    context: Context,
    badgeData: ArrayList<CourseStatistics.Statistics.BadgeData>
) :
    RecyclerView.Adapter<AdapterBadges.SimpleViewHolder>() {
    val context: Context
    private val badgeData: ArrayList<CourseStatistics.Statistics.BadgeData>
    /**
     * Images are cached on disk but not in memory, load at high priority, and show the default
     * image until loaded.
     */
    protected var requestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(true)
        .placeholder(R.drawable.icon_image_default)
        .priority(Priority.HIGH)

    init {
        this.context = context
        this.badgeData = badgeData
    }

    /*@ ViewHolder
     *
     * view holder class
     * */
    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * The views are looked up once per inflated row and reused on every bind.
         */
        var tvBadge: TextView
        var tvBadgeDesc: TextView
        var ivBadge: ImageView
        var divider: View

        init {
            tvBadge = itemView.findViewById(R.id.tvBadge)
            tvBadgeDesc = itemView.findViewById(R.id.tvBadgeDesc)
            ivBadge = itemView.findViewById(R.id.ivBadge)
            divider = itemView.findViewById(R.id.divider)
        }

        /*@ bind
        *
        * map list datas to ui elements
        * */
        fun bind(badge: CourseStatistics.Statistics.BadgeData) {
            // A taken badge loads cbBadgePath and any other badge loads cbInactiveBadgePath. The
            // image is set on every bind, so a recycled row switches between them.
            Glide.with(context).asBitmap()
                .load(if (badge.isBadgeTaken) badge.cbBadgePath else badge.cbInactiveBadgePath)
                .apply(requestOptions).into(ivBadge)
            tvBadge.text = badge.cbFunName
            tvBadgeDesc.text = badge.cbBadgeRequirement
            // only the last row hides its divider; recycled rows get it back
            divider.visibility = if (position == badgeData.size - 1) View.GONE else View.VISIBLE
        }
    }

    /*@ onCreateViewHolder
     *
     * inflate view to rv row
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_badge, parent, false)
        return SimpleViewHolder(view)
    }

    /*@ onBindViewHolder
    *
    * bind list datas set based on position
    * */
    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // The position indexes the stored list directly.
        holder.bind(badgeData[position])
    }

    /*@ getItemCount
    *
    * returns list length
    * */
    override fun getItemCount(): Int {
        // The count is read from the list as passed, which is stored without copying.
        return badgeData.size
    }
}
