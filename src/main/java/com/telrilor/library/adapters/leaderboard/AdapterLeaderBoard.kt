/*
 * Binds leaderboard entries to RecyclerView rows and styles each row by rank, by row parity and by
 * the client's brand colors. The constructor works out two brand-derived colors once from
 * TelriLor.libFile. onBindViewHolder then reads the branding flag again on every bind and chooses
 * one of two layouts from competitionOngoing, which is fixed for the adapter's lifetime. Rows are
 * recycled, so each bind sets most views' visibility, layout params, text and colors again.
 * updateList replaces the contents of the constructor's list in place and redraws all rows.
 */
package com.telrilor.library.adapters.leaderboard

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.model.response.Leaderboard
import com.telrilor.library.utils.Helper
import com.telrilor.library.utils.Validator
import kotlin.math.roundToInt

/**
 * alLeaderBoard is held by reference, so updateList also changes the caller's list.
 * competitionOngoing defaults to true, which selects the rank-and-divider layout.
 */
class AdapterLeaderBoard(
    val activity: FragmentActivity,
    private val alLeaderBoard: ArrayList<Leaderboard.LeaderBoardItem>,
    val listener: OnItemClickListener,
    private val competitionOngoing: Boolean = true
) :
    RecyclerView.Adapter<AdapterLeaderBoard.SimpleViewHolder>() {
    /**
     * This is the divider color for the ongoing layout. init always overwrites it, with either the
     * client secondary color at 50% alpha or light pink.
     */
    private var secondaryLightColor = -1
    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, opaque white. It keeps that value unless branding is on
     * and the tertiary color is valid hex, so later uses of tertiaryColor fall back to white.
     */
    private var tertiaryColor = -1
    init {
        // Branding counts only when applyPlatformBranding equals 1. A null libFile or null
        // subscription info makes the flag false, and the defaults are used.
        val isApplyPlatformBranding = TelriLor.libFile?.getSubscriptionInfo(activity)?.applyPlatformBranding == 1
        secondaryLightColor = if (isApplyPlatformBranding){
            // For example, a stored value of "#1A2B3C" becomes "#801A2B3C".
            if (Validator.validateHexColor(
                    TelriLor.libFile?.getUserClientInfo(
                        activity
                    )?.clientSecondaryBrandColor)){
                // "#80" prefix gives the secondary brand color 50% alpha
                Color.parseColor("#80" + TelriLor.libFile?.getUserClientInfo(activity)?.clientSecondaryBrandColor?.replace("#", "")
                )
            }
            else{
                ContextCompat.getColor(
                    activity,
                    R.color.color_light_pink
                )
            }
        } else{
            ContextCompat.getColor(
                activity,
                R.color.color_light_pink
            )
        }
        val clientTertiaryBrandColor = TelriLor.libFile?.getUserClientInfo(activity)?.clientTertiaryBrandColor
        if (isApplyPlatformBranding && clientTertiaryBrandColor != null && Validator.validateHexColor(clientTertiaryBrandColor)) {
            // The '#' is stripped and added back, so "1A2B3C" and "#1A2B3C" both parse to
            // 0xFF1A2B3C.
            tertiaryColor = Color.parseColor("#" + clientTertiaryBrandColor.replace("#", ""))
        }
    }
    /**
     * Each child view is looked up once per inflated row. The views are then reused for every item
     * bound to that row.
     */
    inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivLogo: ImageView = itemView.findViewById(R.id.ivLogo)
        var tvCount: TextView = itemView.findViewById(R.id.tvCount)
        var tvName: TextView = itemView.findViewById(R.id.tvName)
        var ivTrophy: ImageView = itemView.findViewById(R.id.ivTrophy)
        var tvScore: TextView = itemView.findViewById(R.id.tvScore)
        var rlMain: LinearLayout = itemView.findViewById(R.id.rlMainList)
        var rlDetail: LinearLayout = itemView.findViewById(R.id.rlDetail)
        val tvRank: TextView = itemView.findViewById(R.id.tvRank)
        val divider: View = itemView.findViewById(R.id.divider)

        /**
         * The click lambda captures this item, so a recycled holder reports the item from its
         * latest bind.
         */
        fun bind(dataItem: Leaderboard.LeaderBoardItem, listener: OnItemClickListener) {
            itemView.setOnClickListener { listener.onItemClick(dataItem) }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: Leaderboard.LeaderBoardItem)
    }

    /**
     * attachToRoot is false, so RecyclerView, not the inflater, adds the row to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_leaderboard, parent, false)
        return SimpleViewHolder(v)
    }

    override fun getItemCount(): Int {
        return alLeaderBoard.size
    }
    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val leaderboardItem = alLeaderBoard[position]
        holder.bind(leaderboardItem, listener)

        // Alternate row backgrounds
        if (position % 2 == 0) {
            holder.rlMain.setBackgroundColor(Color.WHITE)
        } else {
            // Odd rows with branding on and a valid tertiary hex get the tertiary color at alpha
            // 76 (0.3 * 255 = 76.5, truncated by toInt). Otherwise they get tertiaryColor itself,
            // which is white unless init saw branding with a valid tertiary color. Any exception
            // is swallowed and leaves the previous background.
            try {
                if (TelriLor.libFile?.getSubscriptionInfo(activity)?.applyPlatformBranding == 1
                ) {
                    if (Validator.validateHexColor(
                            TelriLor.libFile?.getUserClientInfo(
                                activity
                            )?.clientTertiaryBrandColor
                        )
                    ) {
                        holder.rlMain.setBackgroundColor(ColorUtils.setAlphaComponent(tertiaryColor,(0.3 * 255).toInt()))
                    } else {
                        holder.rlMain.setBackgroundColor(tertiaryColor)
                    }
                } else {
                    holder.rlMain.setBackgroundColor(tertiaryColor)
                }
            } catch (e: java.lang.Exception) {
            }
        }

        // A null or empty name shows "-NA-". A name made only of spaces is shown as it is.
        holder.tvName.text = if (leaderboardItem.roadLeagueName != null && (leaderboardItem.roadLeagueName != "")) leaderboardItem.roadLeagueName else "-NA-"
        holder.tvScore.text = leaderboardItem.roadLeagueScore

        // In the finished layout, the rank text is hidden, the placement label goes in tvCount,
        // there is no divider, and the row keeps the parity background set above.
        if (!competitionOngoing) {
            holder.tvRank.visibility = View.GONE
            // Width and height both take the login_iv_logo_margin_bottom dimension, rounded to
            // whole pixels. A fresh params object replaces whatever an earlier bind set.
            val params = RelativeLayout.LayoutParams(activity.resources.getDimension(R.dimen.login_iv_logo_margin_bottom).roundToInt(),activity.resources.getDimension(R.dimen.login_iv_logo_margin_bottom).roundToInt())
            params.setMargins(activity.resources.getDimension(R.dimen.login_et_login_padding).roundToInt(),activity.resources.getDimension(R.dimen.login_et_login_padding).roundToInt(),0,0)
            holder.ivLogo.layoutParams = params

            holder.ivTrophy.visibility = View.VISIBLE
            holder.tvCount.visibility = View.VISIBLE
            holder.divider.visibility = View.GONE
            // This overrides the VISIBLE set above. INVISIBLE keeps the trophy's space, so names
            // stay aligned across rows. This branch never sets the trophy image.
            holder.ivTrophy.visibility = if (leaderboardItem.rank < 4) View.VISIBLE else View.INVISIBLE

            // The cast needs rlDetail's params to support margins. Here the left and top margins
            // both get the padding dimension, while the ongoing branch sets only the left margin.
            val detailParams = holder.rlDetail.layoutParams as ViewGroup.MarginLayoutParams
            detailParams.setMargins(activity.resources.getDimension(R.dimen.login_et_login_padding).roundToInt(),activity.resources.getDimension(R.dimen.login_et_login_padding).roundToInt(),0,0)
            holder.rlDetail.layoutParams = detailParams

            // Text is assigned here only for ranks 1 to 3. For any other rank, tvCount is cleared.
            when (leaderboardItem.rank) {
                1 -> {
                    holder.tvCount.text = "1st"
                }
                2 -> {
                    holder.tvCount.text = "2nd"
                }
                3 -> {
                    holder.tvCount.text = "3rd"
                }
                else -> {
                    holder.tvCount.text = ""
                }
            }

            // The default color is set first, so the text still has a defined color if the branded
            // override below is skipped or throws.
            holder.tvName.setTextColor(ContextCompat.getColor(activity, R.color.color_light_black))
            holder.tvScore.setTextColor(ContextCompat.getColor(activity, R.color.color_light_black))
            try {
                if (TelriLor.libFile?.getSubscriptionInfo(activity)?.applyPlatformBranding == 1
                ) {
                    if (Validator.validateHexColor(
                            TelriLor.libFile?.getUserClientInfo(
                                activity
                            )?.clientTertiaryBrandColor
                        )
                    ) {
                        // This is alpha 242 (0.95 * 255 = 242.25, truncated).
                        holder.tvName.setTextColor(ColorUtils.setAlphaComponent(tertiaryColor,(0.95 * 255).toInt()))
                        holder.tvScore.setTextColor(ColorUtils.setAlphaComponent(tertiaryColor,(0.95 * 255).toInt()))
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        } else {
            // In the ongoing layout, tvCount is INVISIBLE rather than GONE, so it still takes up
            // space in the row.
            holder.tvCount.visibility = View.INVISIBLE
            holder.tvRank.visibility = View.VISIBLE
            holder.ivTrophy.visibility = View.VISIBLE
            holder.divider.visibility = View.VISIBLE
            holder.divider.setBackgroundColor(secondaryLightColor)

            // Rank 0 counts as unranked: it gets no text and no trophy. For example, rank 12 shows
            // "12" plus the suffix Helper returns, with the trophy hidden.
            if(leaderboardItem.rank != 0){
                holder.tvRank.text = leaderboardItem.rank.toString() + Helper.getSuffixBasedOnDay(leaderboardItem.rank)
                holder.ivTrophy.visibility = if (leaderboardItem.rank <4) View.VISIBLE else View.INVISIBLE
            }else{
                holder.tvRank.text = ""
                holder.ivTrophy.visibility = View.INVISIBLE
            }

            // The logo keeps the same size as in the finished layout, but its margins are reset to
            // zero.
            val params = RelativeLayout.LayoutParams(activity.resources.getDimension(R.dimen.login_iv_logo_margin_bottom).roundToInt(),activity.resources.getDimension(R.dimen.login_iv_logo_margin_bottom).roundToInt())
            params.setMargins(0,0,0,0)
            holder.ivLogo.layoutParams = params

            // This replaces the parity background from the top of the method, so in this layout
            // all rows share one background. Ranks 1 to 3 are then overwritten below with gold,
            // silver or bronze.
            if (TelriLor.libFile?.getSubscriptionInfo(activity)?.applyPlatformBranding == 1
            ){
                if (Validator.validateHexColor(
                        TelriLor.libFile?.getUserClientInfo(
                            activity
                        )?.clientTertiaryBrandColor
                    )
                ){
                    holder.rlMain.setBackgroundColor(ColorUtils.setAlphaComponent(tertiaryColor,(0.3 * 255).toInt()))
                } else{
                    holder.rlMain.setBackgroundColor(tertiaryColor)
                }
            } else{
                holder.rlMain.setBackgroundColor(tertiaryColor)
            }

            holder.tvName.setTextColor(ContextCompat.getColor(activity, R.color.color_black))
            holder.tvScore.setTextColor(ContextCompat.getColor(activity, R.color.color_black))
            holder.tvRank.setTextColor(ContextCompat.getColor(activity, R.color.color_black))
            // Only ranks 1 to 3 get a trophy image. Ranks of 4 and above, and rank 0, keep
            // whatever image the recycled row had, but the visibility rule above hides it.
            if (leaderboardItem.rank == 1 || leaderboardItem.rank == 2 || leaderboardItem.rank == 3) {
                when (leaderboardItem.rank) {
                    1 -> {
                        holder.ivTrophy.setImageResource(R.drawable.gold_trophy)
                        holder.rlMain.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.color_light_gold
                            )
                        )
                    }
                    2 -> {
                        holder.ivTrophy.setImageResource(R.drawable.silver_trophy)
                        holder.rlMain.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.color_light_silver
                            )
                        )
                    }
                    3 -> {
                        holder.ivTrophy.setImageResource(R.drawable.bronze_trophy)
                        holder.rlMain.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.color_light_bronze
                            )
                        )
                    }
                }

            }
            val detailParams = holder.rlDetail.layoutParams as ViewGroup.MarginLayoutParams
            // Only the left margin is set here; top, right and bottom are zero, which undoes the
            // top margin that the finished layout applies.
            detailParams.setMargins(activity.resources.getDimension(R.dimen.login_et_login_padding).roundToInt(),0,0,0)
            holder.rlDetail.layoutParams = detailParams
        }
    }

    /**
     * newList is copied into the adapter's own list object, so whoever passed that list to the
     * constructor sees the change. notifyDataSetChanged rebinds every visible row, with no item
     * animations.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<Leaderboard.LeaderBoardItem>) {
        alLeaderBoard.clear()
        alLeaderBoard.addAll(newList)
        notifyDataSetChanged()
    }

    companion object {
        const val TAG = "AdapterLeaderBoard"
    }
}
