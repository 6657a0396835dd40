/*
 * Shows a leaderboard screen and lets the user claim a competition reward from it. onCreate adds
 * the leaderboard fragment, or keeps one restored with the activity, then binds the view model
 * observers and the header clicks. The fragment hands its fetched data to
 * onLeaderBoardDataFetched, and claimReward reads that data to choose which dialog to show. The
 * reward dialog's button calls the view model's claimWTLReward, and on success the observer marks
 * the stored data as claimed, so a later dialog no longer takes the branch that shows the button.
 */
package com.telrilor.library.ui.leaderboard

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.telrilor.library.R
import com.telrilor.library.model.response.Leaderboard
import com.telrilor.library.ui.ActivityBase
import com.telrilor.library.ui.courses.CoursesStatisticsViewModel
import com.telrilor.library.ui.courses.activities.ActivityCourseStatistics
import com.telrilor.library.ui.leaderboard.fragment.FragmentLeaderBoard
import com.telrilor.library.utils.AppUtil
import com.telrilor.library.utils.Helper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Silences the deprecation warning for the single-argument Html.fromHtml used in
 * showCompetitionDialog.
 */
@Suppress("DEPRECATION")
class ActivityLeaderBoard : ActivityBase(), FragmentLeaderBoard.ILeaderBoardFragmentListener {

    private lateinit var mCourseStatisticsViewModel: CoursesStatisticsViewModel
    /**
     * Stays null until the fragment calls onLeaderBoardDataFetched, and while it is null
     * claimReward shows only the ongoing-competition dialog.
     */
    private var leaderBoardData: Leaderboard.LeaderBoardData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leader_board)
        // The fragment gets this activity as its listener here, before the view model exists, but
        // it only calls back with data and never touches the view model.
        callFragment()
        setUpViewModel()
        findViewById<ImageView>(R.id.ivRightIcon).setOnClickListener { claimReward() }
        findViewById<AppCompatTextView>(R.id.tvExit).setOnClickListener {
            finish()
        }
    }

    private fun setUpViewModel() {
        // Scoping the view model to this activity lets it and its LiveData survive a configuration
        // change along with the activity.
        mCourseStatisticsViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(CoursesStatisticsViewModel::class.java)
        setUpObserver()
    }

    private fun setUpObserver() {

        // Observing with this activity as owner removes the observers when it is destroyed, so a
        // late claim result cannot update a finished screen.
        mCourseStatisticsViewModel.claimWTLRewardLiveData.observe(this) {
            if (it.success) {
                // Both flags change on the same object the fragment delivered, so the next reward
                // dialog sees rewardAlreadyClaimed as 1 and skips the branch that makes the button
                // visible.
                leaderBoardData?.rewardClaim = 1
                leaderBoardData?.rewardAlreadyClaimed = 1
                Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
            } else Helper.showOkAlertMessage(this, this.getString(R.string.txt_message), it.message, false)
        }

        // A null error or message from errorCodeLiveData leaves the dialog's text empty.
        mCourseStatisticsViewModel.errorCodeLiveData.observe(this) {
            AppUtil.showDialogAppTheme(this, this.getString(R.string.txt_failed), it?.message, this.getString(R.string.txt_ok),false)
        }
    }

    private fun callFragment() {
        val leaderBoardFragment = FragmentLeaderBoard()
        leaderBoardFragment.setListener(this)
        // These shared values are set even when a restored fragment is kept below, so that
        // fragment also reads the current course and mode.
        FragmentLeaderBoard.courseId = ActivityCourseStatistics.courseId
        FragmentLeaderBoard.isFromRoadLeague = true

        // A fragment restored with the activity is kept, with this activity as its listener again.
        (supportFragmentManager.findFragmentById(R.id.rootContainer) as? FragmentLeaderBoard)?.let { it.setListener(this); return }
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.add(R.id.rootContainer, leaderBoardFragment)
        // The add is committed even if the activity's state has already been saved, at the cost of
        // the transaction being lost if that state is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onLeaderBoardDataFetched(leaderBoardData: Leaderboard.LeaderBoardData) {
        this.leaderBoardData = leaderBoardData
    }

    private fun claimReward() {
        val competition = leaderBoardData?.competition
        if (leaderBoardData != null && competition != null) {
            // Appending 23:59 makes the competition count as running until the last minute of its
            // end day in the device's time zone; a tap at 23:58 that day still gets the ongoing
            // message. The end date must be in dd-MM-yyyy form, otherwise parse throws
            // ParseException.
            val time = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).parse("${competition.endDate} 23:59").time
            val currentTime = Date().time
            // The comparison is strict, so at exactly the end minute the competition still counts
            // as ongoing.
            if (time < currentTime) {
                if (leaderBoardData?.isWinner == 1) {
                    // Reward type 2 gets its own winner message, and
                    // showCompetitionClaimRewardDialog leaves the claim button hidden for that
                    // type.
                    if (leaderBoardData?.competition?.rewardType == 2) showCompetitionClaimRewardDialog(this.getString(R.string.txt_competitions), getString(R.string.txt_competition_winner_custom_reward), R.drawable.icon_flag_black, true)
                    else showCompetitionClaimRewardDialog(this.getString(R.string.txt_competitions), this.getString(R.string.txt_competition_winner), R.drawable.icon_flag_black, true)
                } else showCompetitionClaimRewardDialog(this.getString(R.string.txt_competitions), this.getString(R.string.txt_competition_msg), R.drawable.icon_flag_black, false)
            } else showCompetitionClaimRewardDialog(this.getString(R.string.txt_competitions), this.getString(R.string.txt_competition_ongoing), R.drawable.icon_flag_black, false)
        } else showCompetitionDialog(this.getString(R.string.txt_competitions), this.getString(R.string.txt_competition_ongoing), R.drawable.icon_flag_black)
    }

    /**
     * isWinner is one of the two conditions under which the claim button can be shown.
     */
    private fun showCompetitionClaimRewardDialog(title: String, message: String, icon: Int, isWinner: Boolean) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.setContentView(R.layout.dialog_forecast_details)
        val lp: WindowManager.LayoutParams? = dialog.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The !! throws if the dialog has no window, and it runs before any view lookup.
        dialog.window?.attributes = lp!!
        dialog.window?.setWindowAnimations(R.style.MyCustomTheme)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val ivImage = dialog.findViewById<View>(R.id.ivImage) as ImageView

        val tvTitle = dialog.findViewById<View>(R.id.tvTitle) as TextView
        val tvMessage = dialog.findViewById<View>(R.id.tvMessage) as TextView
        val btnClose = dialog.findViewById<View>(R.id.btnClose) as AppCompatButton
        val btnReward = dialog.findViewById<View>(R.id.btnReward) as AppCompatButton

        val sbProgress = dialog.findViewById<View>(R.id.sbProgress) as AppCompatSeekBar
        val tvScore = dialog.findViewById<View>(R.id.tvScore) as TextView
        val tvThisMonth = dialog.findViewById<View>(R.id.tvThisMonth) as TextView
        // The layout is shared with a forecast dialog, so its progress and score views are hidden
        // here.
        sbProgress.visibility = View.GONE
        tvScore.visibility = View.GONE
        tvThisMonth.visibility = View.GONE

        // Set content
        ivImage.setImageResource(icon)
        tvTitle.text = title
        tvMessage.text = message

        // A null leaderboard or a null claim flag fails the equality check, so the button keeps
        // its layout default.
        if (isWinner && leaderBoardData?.rewardAlreadyClaimed == 0) {
            if (leaderBoardData?.competition?.rewardType == 2) btnReward.visibility = View.GONE
            else {
                btnReward.visibility = View.VISIBLE
                btnReward.isClickable = true
                btnReward.isEnabled = true
                btnReward.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                btnReward.background = ContextCompat.getDrawable(this, R.drawable.bg_yellow_rounded_5)
            }
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        btnReward.setOnClickListener {
            dialog.dismiss()
            // The dialog is dismissed before the request, so the result shows up later as a toast
            // or an alert from the observer. The !! throws if the competition or its id became
            // null after the dialog opened.
            mCourseStatisticsViewModel.claimWTLReward("won_league", ActivityCourseStatistics.courseId.toInt(), leaderBoardData?.competition?.competitionId!!)
        }

        dialog.show()
    }

    private fun showCompetitionDialog(title: String, message: String, icon: Int) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.setContentView(R.layout.dialog_boosts_count)
        val lp: WindowManager.LayoutParams? = dialog.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes = lp!!
        dialog.window?.setWindowAnimations(R.style.MyCustomTheme)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        dialog.setCancelable(false)
        // Dialog.setCanceledOnTouchOutside(true) turns cancelable back on, so outside taps and the
        // back key also close this dialog.
        dialog.setCanceledOnTouchOutside(true)

        val ivImage = dialog.findViewById<View>(R.id.ivImage) as ImageView
        // A color of 0 is fully transparent, which clears any background the layout gives the
        // icon.
        ivImage.setBackgroundColor(0)
        ivImage.setImageResource(icon)

        val tvTitle = dialog.findViewById<View>(R.id.tvTitle) as TextView
        // The title is read as HTML, so markup in the string resource is rendered as formatting.
        tvTitle.text = Html.fromHtml(title)

        val tvMessage = dialog.findViewById<View>(R.id.tvMessage) as TextView
        tvMessage.text = message

        val btnOk = dialog.findViewById<View>(R.id.btnOk) as AppCompatButton
        btnOk.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
