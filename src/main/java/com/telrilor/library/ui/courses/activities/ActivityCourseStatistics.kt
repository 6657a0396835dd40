/*
 * Shows a two-page statistics screen for one course. Page 0 holds the performance view and page 1
 * the leaderboard, and two tab layouts switch pages and recolor to match. The caller must set the
 * companion fields before launch, because the pager adapter and the first page choice read them.
 * The leaderboard fragment hands its data back through the listener interface, and that data
 * drives the reward flow behind the right icon, which may ask the view model to claim a reward.
 * View model LiveData then toggles the loading overlay, updates the stored claim flags or shows
 * dialogs.
 */
package com.telrilor.library.ui.courses.activities

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.customview.NonSwipeableViewPager
import com.telrilor.library.model.response.Leaderboard
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.ui.courses.CoursesStatisticsViewModel
import com.telrilor.library.ui.leaderboard.fragment.FragmentLeaderBoard
import com.telrilor.library.ui.performance.FragmentPerformance
import com.telrilor.library.utils.AppUtil
import com.telrilor.library.utils.Helper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Activity to Show [AdapterStatisticsOption] and [NonSwipeableViewPager]
 */
class ActivityCourseStatistics : ActivityBase(), FragmentLeaderBoard.ILeaderBoardFragmentListener {

    /**
     * These values are static, so they are shared by every instance and outlive it. courseId must
     * parse as an Int when a reward is claimed, because toInt() throws NumberFormatException on an
     * empty or non-numeric value.
     */
    companion object {
        const val TAG = "ActivityCourseStats"
        var courseId: String = ""
        var courseName: String = ""
        var showLeaderBoardByDefault: Boolean = false
        var isFromRoadLeague: String = ""
    }

    private lateinit var mCourseStatisticsViewModel: CoursesStatisticsViewModel
    /**
     * Only onLeaderBoardDataFetched sets this, so it stays null until the leaderboard page has
     * loaded data. claimReward treats null as a competition that is still running.
     */
    private var leaderBoardData: Leaderboard.LeaderBoardData? = null

    //region Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {

        // The layout must be set before initUi, because initUi looks up every view with
        // findViewById. The view model is only used from observers and the reward button, which
        // run after onCreate returns.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_statistics)
        initData()
        initUi()
        setUpViewModel()
    }
    //endregion

    //region View Model SetUp
    private fun setUpViewModel() {
        mCourseStatisticsViewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[CoursesStatisticsViewModel::class.java]
        // Observers use the activity as lifecycle owner, so they get values only while it is
        // started and stop when it is destroyed.
        setUpObserver()
    }
    //endregion

    //region Observer
    private fun setUpObserver() {
        mCourseStatisticsViewModel.progressLiveData.observe(this) { isVisible ->
            val llLoading = findViewById<LinearLayout>(R.id.llLoading)
            // A null or false value hides the overlay, and only true shows it.
            llLoading.visibility = if (isVisible == true) VISIBLE else GONE
        }

        mCourseStatisticsViewModel.claimWTLRewardLiveData.observe(this) {
            // The value is asserted non-null. On success both flags are set to 1 in the local
            // copy, so a later claim dialog sees rewardAlreadyClaimed != 0 and keeps the reward
            // button from being shown again.
            if (it!!.success) {
                leaderBoardData?.rewardClaim = 1
                leaderBoardData?.rewardAlreadyClaimed = 1
                Toast.makeText(this@ActivityCourseStatistics, it.message, Toast.LENGTH_LONG).show()
            } else {
                Helper.showOkAlertMessage(this, getString(R.string.txt_message), it.message, false)
            }
        }
        // Every error emitted by the view model shows the same failure dialog with the error's
        // message, which may be null.
        mCourseStatisticsViewModel.errorCodeLiveData.observe(this) {
            AppUtil.showDialogAppTheme(
                this,
                getString(R.string.txt_failed),
                it?.message,
                getString(R.string.txt_ok), false
            )
        }
    }
    //endregion

    //region Init UI
    private fun initUi() {
        // If the adapter cannot be created, the stack trace is printed and the pager is left with
        // no adapter instead of crashing onCreate.
        try {
            val adapterStatisticsOption = AdapterStatisticsOption(supportFragmentManager)
            findViewById<NonSwipeableViewPager>(R.id.viewPager).adapter = adapterStatisticsOption
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This empty listener makes the overlay clickable, so it takes the taps meant for the
        // views under it while loading is shown.
        findViewById<LinearLayout>(R.id.llLoading).setOnClickListener { }
        findViewById<NonSwipeableViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            // The reward icon is visible only while the scroll callback reports position 1, the
            // leaderboard page.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val ivRightIcon = findViewById<ImageView>(R.id.ivRightIcon)
                ivRightIcon?.visibility = if (position == 1) VISIBLE else GONE
            }

            // Both tabs are restyled on every selection. With only pages 0 and 1, exactly one tab
            // ends up selected.
            override fun onPageSelected(position: Int) {
                optionSelected(findViewById(R.id.llPerformance), findViewById(R.id.tvAvgPerformance), findViewById(R.id.imgPerformance), position == 0)
                optionSelected(findViewById(R.id.llLeaderBoard), findViewById(R.id.tvLeaderBoard), findViewById(R.id.imgLeaderBoard), position == 1)
            }
        })
        // Page 0 is the performance page and page 1 is the leaderboard. The screen opens on the
        // leaderboard when showLeaderBoardByDefault is set, else on performance. The page is set
        // after the listener, so a leaderboard start also marks its tab.
        findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem = if (showLeaderBoardByDefault) 1 else 0
        // Tab taps only change the page, and the tab styling is left to onPageSelected.
        findViewById<LinearLayout>(R.id.llPerformance).setOnClickListener { findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem = 0 }
        findViewById<LinearLayout>(R.id.llLeaderBoard).setOnClickListener { findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem = 1 }
        findViewById<AppCompatImageView>(R.id.tvBack).setOnClickListener { onBackPressed() }
        findViewById<ImageView>(R.id.ivRightIcon).setOnClickListener { claimReward() }
    }
    //endregion

    //region Show Competition Dialog
    private fun showCompetitionDialog(title: String, msg: String, icon: Int) {
        // Builds a full-width information dialog with a single OK button, used when there is no
        // competition data.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_boosts_count)
        val layoutParams = dialog.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The changed attributes are assigned back to the window so that the MATCH_PARENT width
        // takes effect.
        if (dialog.window != null) {
            dialog.window!!.attributes = layoutParams!!
        }

        dialog.window?.setWindowAnimations(R.style.MyCustomTheme)

        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.setCancelable(false)
        // Back does not cancel it, but a touch outside dismisses it.
        dialog.setCanceledOnTouchOutside(true)
        val ivImage = dialog.findViewById<View>(R.id.ivImage) as ImageView
        ivImage.setBackgroundColor(Color.TRANSPARENT)
        ivImage.setImageResource(icon)
        val tvTitle = dialog.findViewById<View>(R.id.tvTitle) as TextView
        // The title is parsed as HTML, while the message is set as plain text.
        tvTitle.text = Html.fromHtml(title)
        val tvMessage = dialog.findViewById<View>(R.id.tvMessage) as TextView
        tvMessage.text = msg
        val btnOk = dialog.findViewById<View>(R.id.btnOk) as AppCompatButton
        // The OK button takes the branding secondary color when a branding preference exists.
        TelriLor.brandingPreference?.setSecondaryBackgroundColor(btnOk,true)
        btnOk.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
    //endregion

    //region Private Internal View Click Methods
    private fun optionSelected(view: LinearLayout, title: TextView, icon: ImageView, select: Boolean) {
        // When selected, the tab gets a white background with accent text and icon. Otherwise it
        // gets an accent background, which a branding preference may replace, with white text and
        // icon.
        view.isSelected = select
        if (select) {
            view.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))

            title.setTextColor(this.resources.getColor(R.color.colorAccent))
            icon.setColorFilter(this.resources.getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP)

        } else {
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
            TelriLor.brandingPreference?.setSecondaryBackgroundColor(view,false)
            title.setTextColor(this.resources.getColor(android.R.color.white))
            icon.setColorFilter(this.resources.getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP)
        }
    }
    //endregion

    //region Interface Methods
    override fun onLeaderBoardDataFetched(leaderBoardData: Leaderboard.LeaderBoardData) {
        // The leaderboard fragment calls this through the listener that the pager adapter
        // registered. The stored data feeds claimReward and the claim dialog.
        this.leaderBoardData = leaderBoardData
    }
    //endregion

    //region Helper
    private fun claimReward() {
        // Chooses the message and the winner flag for the claim dialog from the competition end
        // time, isWinner and rewardType.
        val competition = leaderBoardData?.competition
        // Without data or a competition there is nothing to claim, so the plain "ongoing" dialog
        // is shown instead.
        if (leaderBoardData == null || competition == null) {
            showCompetitionDialog(getString(R.string.txt_competitions), getString(R.string.txt_competition_ongoing), R.drawable.icon_flag_black)
            return
        }
        val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
        // endDate is parsed as dd-MM-yyyy with 23:59 added, so the competition counts as running
        // until the last minute of its end day. Any other format makes parse throw ParseException.
        val competitionEndDate = sdf.parse("${competition.endDate} 23:59").time
        val today = Date().time
        // An ended competition with isWinner == 1 shows the winner text, the custom-reward variant
        // when rewardType is 2, and passes true. Any other result after the end passes false.
        // Before the end, the ongoing text is shown.
        if (competitionEndDate < today) {
            if (leaderBoardData!!.isWinner == 1) {
                if (competition.rewardType == 2) {
                    showCompetitionClaimRewardDialog(getString(R.string.txt_competitions), getString(R.string.txt_competition_winner_custom_reward), R.drawable.icon_flag_black,true)
                } else {
                    showCompetitionClaimRewardDialog(getString(R.string.txt_competitions), getString(R.string.txt_competition_winner), R.drawable.icon_flag_black,true)
                }
            } else {
                showCompetitionClaimRewardDialog(getString(R.string.txt_competitions), getString(R.string.txt_competition_msg), R.drawable.icon_flag_black,false)
            }
        } else {
            showCompetitionClaimRewardDialog(getString(R.string.txt_competitions), getString(R.string.txt_competition_ongoing), R.drawable.icon_flag_black,false)
        }
    }

    //endregion

    //region Show Competition Claim Reward Dialog
    private fun showCompetitionClaimRewardDialog(title: String, msg: String, icon: Int, isWinner: Boolean) {
        // Reuses the forecast details layout as a reward dialog, so its progress, score and month
        // views are hidden first.
        val dialog = Dialog(this@ActivityCourseStatistics)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_forecast_details)
        val layoutParams = dialog.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        if (dialog.window != null) {
            dialog.window!!.attributes = layoutParams!!
        }

        dialog.window?.setWindowAnimations(R.style.MyCustomTheme)

        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.setCancelable(false)
        // Neither back nor an outside tap closes this dialog, so only its buttons do.
        dialog.setCanceledOnTouchOutside(false)
        val ivImage = dialog.findViewById<View>(R.id.ivImage) as ImageView
        val tvTitle = dialog.findViewById<View>(R.id.tvTitle) as TextView
        val tvMessage = dialog.findViewById<View>(R.id.tvMessage) as TextView
        val btnClose = dialog.findViewById<View>(R.id.btnClose) as AppCompatButton
        val btnReward = dialog.findViewById<View>(R.id.btnReward) as AppCompatButton
        val sbProgress = dialog.findViewById<View>(R.id.sbProgress) as AppCompatSeekBar
        val tvScore = dialog.findViewById<View>(R.id.tvScore) as TextView
        val tvThisMonth = dialog.findViewById<View>(R.id.tvThisMonth) as TextView
        sbProgress.visibility = GONE
        tvScore.visibility = GONE
        tvThisMonth.visibility = GONE
        ivImage.setImageResource(icon)
        tvTitle.text = title
        tvMessage.text = msg
        // The reward button is shown and enabled only for a winner with loaded data,
        // rewardAlreadyClaimed == 0 and rewardType other than 2. In every other case its
        // visibility stays as the layout defines it.
        if (isWinner) {
            if (leaderBoardData != null) {
                if (leaderBoardData!!.rewardAlreadyClaimed == 0) {
                    if (leaderBoardData!!.competition?.rewardType == 2) {
                        btnReward.visibility = View.GONE
                    } else {
                        btnReward.visibility = View.VISIBLE
                        btnReward.isClickable = true
                        btnReward.isEnabled = true
                        btnReward.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        btnReward.background = ContextCompat.getDrawable(this@ActivityCourseStatistics, R.drawable.bg_yellow_rounded_5)
                    }
                }
            }
        }
        btnClose.setOnClickListener {
            dialog.dismiss()
        }
        btnReward.setOnClickListener {
            dialog.dismiss()
            // The dialog closes before the request starts. The competitionId is asserted non-null,
            // and the result comes back through claimWTLRewardLiveData.
            mCourseStatisticsViewModel.claimWTLReward("won_league", courseId.toInt(), leaderBoardData?.competition?.competitionId!!)
        }
        dialog.show()
    }

    //endregion
    //region Option Adapter
    inner class AdapterStatisticsOption(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {
        /**
         * FragmentStatePagerAdapter may drop a page's fragment and call getItem again, so each
         * call builds a new fragment and registers this activity as the listener again.
         */
        override fun getItem(i: Int): Fragment {
            return when (i) {
                0 -> FragmentPerformance.createInstance(courseId)
                1 -> {
                    val fragmentLeaderBoard = FragmentLeaderBoard()
                    // courseId is set on the FragmentLeaderBoard class, not on this instance, so
                    // it is shared by every leaderboard fragment.
                    FragmentLeaderBoard.courseId = courseId
                    fragmentLeaderBoard.setListener(this@ActivityCourseStatistics)
                    fragmentLeaderBoard
                }
                else -> {
                    val fragmentLeaderBoard = FragmentLeaderBoard()
                    fragmentLeaderBoard.setListener(this@ActivityCourseStatistics)
                    fragmentLeaderBoard
                }
            }
        }

        /**
         * The two pages line up with the tab indices 0 and 1 used in initUi.
         */
        override fun getCount(): Int {
            return 2
        }
    }
    //endregion
    fun joinAndWinClick() {
        // Returns RESULT_OK with JOIN_WIN_CLICK set to true and closes the screen, reusing the
        // launching intent as the result data.
        intent.putExtra("JOIN_WIN_CLICK", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
    override fun onBackPressed() {
        // Back also returns RESULT_OK, but with JOIN_WIN_CLICK set to false, so the caller can
        // tell it apart from joinAndWinClick.
        intent.putExtra("JOIN_WIN_CLICK", false)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }
}
