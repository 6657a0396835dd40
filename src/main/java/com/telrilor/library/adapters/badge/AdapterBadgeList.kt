/*
 * Shows a list of badge progress entries as RecyclerView rows, each with a badge image, title,
 * description, a read-only progress bar with a value/max label, and up to three profile images of
 * people who earned the badge. onCreateViewHolder inflates item_badge_list, and onBindViewHolder
 * passes the entry at that position to the holder's bind. bind reads the adapter's shared Glide
 * options, brand color and listener. Tapping the friends text hands that entry's earner list to
 * the OnItemClickListener given at construction. Any exception during bind is caught and printed,
 * and the row keeps whatever was set before the failure.
 */
package com.telrilor.library.adapters.badge

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.joooonho.SelectableRoundedImageView
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.model.response.CourseBadgeBreakDown
import com.telrilor.library.utils.Validator

/**
 * The list is stored as passed, not copied, so changes to it show only after the caller notifies
 * the adapter.
 */
class AdapterBadgeList(
    context: Context,
    badgeData: ArrayList<CourseBadgeBreakDown.BadgeBreakDownResp.BadgeData>,
    listener: OnItemClickListener
) : RecyclerView.Adapter<AdapterBadgeList.SimpleViewHolder>() {
    val context: Context
    private val badgeData: ArrayList<CourseBadgeBreakDown.BadgeBreakDownResp.BadgeData>
    private val listener: OnItemClickListener
    /**
     * These options are shared by the badge image and the profile images: cache on disk, skip the
     * memory cache, high priority. addProfileImage replaces the placeholder with the user icon.
     */
    protected var requestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(true)
        .placeholder(R.drawable.icon_image_default)
        .priority(Priority.HIGH)
    /**
     * Holds colorAccent, resolved once in init and applied to the friends text on each bind that
     * has earners.
     */
    private  var textBrandColor = 0

    init {
        this.context = context
        this.badgeData = badgeData
        this.listener = listener
        textBrandColor = ContextCompat.getColor(context, R.color.colorAccent)
    }

    /*@ ViewHolder
     *
     * view holder class
     * */inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * The views are looked up once per inflated row in the init block below and reused on
         * every bind of this holder.
         */
        var tvBadgeTitle: TextView
        var tvBadgeDesc: TextView
        var ivBadge: ImageView
        var sbBadge: AppCompatSeekBar
        var tvBadgeFriends: TextView
        var ivBadgeEarnFriends: FrameLayout?
        var ivBadgeEarnProfile1: SelectableRoundedImageView?
        var ivBadgeEarnProfile2: SelectableRoundedImageView?
        var ivBadgeEarnProfile3: SelectableRoundedImageView?
        var tvBadgeMax: TextView

        init {
            tvBadgeTitle = itemView.findViewById(R.id.tvBadgeTitle)
            tvBadgeDesc = itemView.findViewById(R.id.tvBadgeDesc)
            ivBadge = itemView.findViewById(R.id.ivBadge)
            sbBadge = itemView.findViewById(R.id.sbBadge)
            tvBadgeFriends = itemView.findViewById(R.id.tvBadgeFriends)
            ivBadgeEarnFriends = itemView.findViewById(R.id.ivBadgeEarnFriends)
            ivBadgeEarnProfile1 = itemView.findViewById(R.id.ivBadgeEarnProfile1)
            ivBadgeEarnProfile2 = itemView.findViewById(R.id.ivBadgeEarnProfile2)
            ivBadgeEarnProfile3 = itemView.findViewById(R.id.ivBadgeEarnProfile3)
            tvBadgeMax = itemView.findViewById(R.id.tvBadgeMax)
        }

        /**
         * This must stay below the init block: initializers run in source order, so tvBadgeTitle
         * is only assigned by this point. It keeps the layout's original title colors so a
         * collected badge can restore them after a recycled row was grayed.
         */
        private val titleDefaultColors: ColorStateList = tvBadgeTitle.textColors

        /*@ bind
         *
         * map list datas to ui elements
         * */
        fun bind(badge: CourseBadgeBreakDown.BadgeBreakDownResp.BadgeData) {
            try {
                // The badge image loads as a bitmap, and the placeholder shows until it arrives.
                Glide.with(context).asBitmap().load(badge.badgePath).apply(requestOptions)
                    .into(ivBadge)

                tvBadgeTitle.text = badge.badgeTitle
                tvBadgeDesc.text = badge.badgeDescription

                // max is set before progress because the bar clamps progress to the current max.
                // For example, on a recycled row with old max 5, setting progress 8 first would
                // clamp it to 5 before the new max 10 applied.
                sbBadge.max = badge.badgePercentMax
                sbBadge.progress = badge.badgePercentValue
                // Gives a label such as "3/10" for value 3 of max 10.
                tvBadgeMax.text = "${badge.badgePercentValue}/${badge.badgePercentMax}"
                // Returning true consumes every touch, so the user cannot drag the seek bar; it
                // only displays progress.
                sbBadge.setOnTouchListener { _, _ -> true }
                // A value of 0 grays the title and any other value restores the default colors.
                // Both branches are needed because a recycled holder keeps the previous row's
                // color.
                if (badge.badgeIsCollected == 0) {
                    tvBadgeTitle.setTextColor(context.resources.getColor(R.color.color_dark_gray))
                } else {
                    tvBadgeTitle.setTextColor(titleDefaultColors)
                }

                // checking platform branding and setting secondary brand color for progress bar
                if (TelriLor.getBrandingPreference()?.checkPlatformBranding()!!) {
                    // validate secondary color
                    if (Validator.validateHexColor(TelriLor.getLibFile()?.getUserClientInfo(context)
                            ?.clientSecondaryBrandColor
                        )
                    ) {
                        // The progress tint is replaced only when platform branding is on and the
                        // client's secondary color passes Validator.validateHexColor. The color
                        // string is fetched again here and parsed with Color.parseColor.
                        sbBadge.progressTintList =
                            ColorStateList.valueOf(
                                Color.parseColor(
                                    TelriLor.getLibFile()?.getUserClientInfo(context)
                                        ?.clientSecondaryBrandColor
                                )
                            )
                        // SRC_ATOP draws the tint only where the progress drawable has pixels.
                        sbBadge.progressTintMode = PorterDuff.Mode.SRC_ATOP
                    }
                }

                // on friends text click
                tvBadgeFriends.setOnClickListener { listener.onItemClick(badge.allBadgesEarnByList) }

                if (badge.allBadgesEarnByList.size > 0) {
                    ivBadgeEarnFriends!!.visibility = View.VISIBLE
                    tvBadgeFriends.visibility = View.VISIBLE
                    tvBadgeFriends.setTextColor(textBrandColor)

                    // The string depends on the earner count. With 1 earner it gets only the first
                    // name. With 2 it gets the first name and "1". With more it gets the first
                    // name and size - 1, so 5 earners give the first name and "4".
                    if (badge.allBadgesEarnByList.size == 1) {
                        tvBadgeFriends.text = context.resources.getString(
                            R.string.txt_badges_earn_by_count1,
                            "${badge.allBadgesEarnByList[0].fullName}"
                        )
                    } else if (badge.allBadgesEarnByList.size == 2) {
                        tvBadgeFriends.text = context.resources.getString(
                            R.string.txt_badges_earn_by_count_one,
                            "${badge.allBadgesEarnByList[0].fullName}",
                            "${badge.allBadgesEarnByList.size - 1}"
                        )
                    } else {
                        tvBadgeFriends.text = context.resources.getString(
                            R.string.txt_badges_earn_by_count,
                            "${badge.allBadgesEarnByList[0].fullName}",
                            "${badge.allBadgesEarnByList.size - 1}"
                        )
                    }

                    // profile images
                    if (badge.allBadgesEarnByList[0].upProfileImage.isNotEmpty()) {
                        // Slot 1 loads only when the path is non-empty. Otherwise it shows
                        // the default user image.
                        addProfileImage(ivBadgeEarnProfile1, badge.allBadgesEarnByList[0].upProfileImage)
                    } else {
                        // Clearing the view cancels any pending Glide load from a previous item,
                        // so a late result cannot overwrite the default icon set next.
                        ivBadgeEarnProfile1?.let {
                            Glide.with(context).clear(it)
                            it.setImageResource(R.drawable.icon_user_default)
                        }
                    }

                    // load profile image 2
                    if (badge.allBadgesEarnByList.size > 1) {
                        // Slot 2 shows only with at least 2 earners and slot 3 only with at least
                        // 3. Otherwise they are set to GONE so recycled rows don't keep stale
                        // faces.
                        ivBadgeEarnProfile2!!.visibility = View.VISIBLE
                        addProfileImage(ivBadgeEarnProfile2, badge.allBadgesEarnByList[1].upProfileImage)
                    } else {
                        ivBadgeEarnProfile2!!.visibility = View.GONE
                    }

                    // load profile image 3
                    if (badge.allBadgesEarnByList.size > 2) {
                        ivBadgeEarnProfile3!!.visibility = View.VISIBLE
                        addProfileImage(ivBadgeEarnProfile3, badge.allBadgesEarnByList[2].upProfileImage)
                    } else {
                        ivBadgeEarnProfile3!!.visibility = View.GONE
                    }
                } else {
                    // With no earners, the earner frame and the friends text are hidden.
                    ivBadgeEarnFriends!!.visibility = View.GONE
                    tvBadgeFriends.visibility = View.GONE
                }
            } catch (ex: Exception) {
                // The exception is printed and swallowed, so a failing row stays partly bound
                // instead of crashing the list.
                ex.printStackTrace()
            }
        }
    }

    /*@ onCreateViewHolder
     *
     * inflate view to rv row
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still gives the row the parent's layout params.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_badge_list, parent, false)
        return SimpleViewHolder(view)
    }

    /*@ onBindViewHolder
     *
     * bind list datas set based on position
     * */
    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // The position indexes the stored list directly, so it must be within getItemCount at bind
        // time.
        holder.bind(badgeData[position])
    }

    /*@ addProfileImage
     *
     * add profile images to user circle icons
     * */
    private fun addProfileImage(ivBadgeEarnProfile: SelectableRoundedImageView?, upProfileImage: String) {
        // A null slot does nothing. Otherwise the shared options are used with the user icon as
        // the placeholder while the image loads.
        ivBadgeEarnProfile?.let {
            // load profile circle image
            Glide.with(context).asBitmap()
                .load(upProfileImage).apply(requestOptions)
                .placeholder(R.drawable.icon_user_default)
                .into(it)
        }
    }

    /*@ getItemCount
     *
     * returns list length
     * */
    override fun getItemCount(): Int {
        // The count is read live from the stored list on each call.
        return badgeData.size
    }

    /*@ OnItemClickListener
     *
     * OnItemClickListener interface
     * */
    interface OnItemClickListener {
        /**
         * Receives the full earner list of the badge whose friends text was tapped.
         */
        fun onItemClick(allBadgesEarnByList: ArrayList<CourseBadgeBreakDown.BadgeBreakDownResp.BadgesEarnByList>)
    }
}
