/*
 * Shows a course or road-league leaderboard fetched through a CoursesStatisticsViewModel shared
 * with the host activity, plus a competition header, a countdown, and a profile sheet for any
 * listed user. onViewCreated runs initData, initUi and then setUpViewModel, which requests data
 * for the companion's courseId and attaches observers. Each successful response stores
 * leaderBoardData and calls updateUI, which fills the pinned "my rank" row, the competition
 * section and timer, and a new list adapter. A row tap asks the view model for that user's
 * profile; the answer opens a bottom sheet whose friend-request and report actions go back through
 * the view model and come back as toasts or alerts. The companion fields are shared by every
 * instance; this fragment reads courseId and resets all three when its view is destroyed or it
 * detaches.
 */
package com.telrilor.library.ui.leaderboard.fragment

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.joooonho.SelectableRoundedImageView
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.adapters.leaderboard.AdapterLeaderBoard
import com.telrilor.library.databinding.FragmentLeaderboardBinding
import com.telrilor.library.databinding.ItemLeaderboardBinding
import com.telrilor.library.model.response.LeaderBoardUserProfileResp
import com.telrilor.library.model.response.Leaderboard
import com.telrilor.library.ui.FragmentBase
import com.telrilor.library.ui.courses.CoursesStatisticsViewModel
import com.telrilor.library.ui.courses.activities.ActivityCourseStatistics
import com.telrilor.library.utils.AppUtil
import com.telrilor.library.utils.Helper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

class FragmentLeaderBoard : FragmentBase() {
    /**
     * Assigned only by the leaderboard observer when a response carries data; updateUI, the scroll
     * listener and the countdown read it, so they may run only after that first assignment.
     */
    private lateinit var leaderBoardData : Leaderboard.LeaderBoardData
    /**
     * Road league name of the current device's entry, found in updateUI; it keeps its last value,
     * initially "", when the device is not in the list.
     */
    private var myRoadLeagueName = ""
    /**
     * Set true by selectFilter and false by every leaderboard response; while true, filter button
     * taps are ignored.
     */
    private var isFilterSelected = false
    /**
     * List index of the device's own entry; it keeps its previous value, initially 0, when no
     * entry matches. The scroll listener compares it with the visible range.
     */
    private var myPosition = 0
    private lateinit var layoutManager : LinearLayoutManager
    /**
     * At most one countdown runs: setCompetitionTimer cancels the old one before starting another,
     * and it is also cancelled when the data has no competition and in onDestroy.
     */
    private var competitionTimer: CountDownTimer? = null
    /**
     * Built once in initData and shared by the banner load and the friend-status icon loads.
     */
    private lateinit var reqOptions: RequestOptions
    /**
     * Accent colour resolved in initData; the countdown uses it to colour the remaining-time part
     * of the description.
     */
    private var secondaryColorCode = 0

    private lateinit var mCourseStatisticsViewModel: CoursesStatisticsViewModel
    private var isFirstCall = true
    /**
     * Set by the profile observer just before showProfileDialog reads it, so the dialog always
     * shows the latest profile response.
     */
    private lateinit var leaderBoardUserProfileResp : LeaderBoardUserProfileResp
    private lateinit var adpLeaderboard: AdapterLeaderBoard
    private lateinit var binding: FragmentLeaderboardBinding
    /**
     * Binds the first child of llMyRank, a leaderboard item layout reused as a pinned row for the
     * current user.
     */
    private lateinit var myRankBinding: ItemLeaderboardBinding

    companion object {
        const val TAG = "FragmentLeaderBoard"
        /**
         * Takes no arguments; course and competition context travel through the companion fields
         * below instead.
         */
        fun createInstance() = FragmentLeaderBoard()
        /**
         * Companion fields are static, so every instance sees the same values; they must be set
         * before the view is created, because setUpViewModel reads courseId at that point.
         */
        var competitionId = 0
        var isFromRoadLeague = false
        var courseId = ""

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_leaderboard, null)
        binding = FragmentLeaderboardBinding.bind(view)
        // Requires llMyRank to already hold a child view in the inflated layout.
        myRankBinding = ItemLeaderboardBinding.bind(binding.llMyRank.getChildAt(0))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must come first, because updateUI needs reqOptions and secondaryColorCode;
        // initUi sets layoutManager, which the scroll listener reads.
        initData()
        initUi()
        // Both hosts, the road league and the statistics tab, need the data.
        setUpViewModel()

    }

    private fun setUpViewModel() {
        // The view model is scoped to the activity, so its LiveData is shared with the host; an
        // observer attached later still receives the latest stored value.
        activity?.let { activity ->
            mCourseStatisticsViewModel = ViewModelProvider(
                activity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
            ).get(
                CoursesStatisticsViewModel::class.java
            )
            // Stays visible until a leaderboard response, an error or a progress update hides it.
            binding.progress.visibility = View.VISIBLE

            // The request goes out before the observers exist; results arrive through LiveData,
            // which hands the latest value to each observer once it becomes active.
            mCourseStatisticsViewModel.getCourseStatisticsLeaderBoard(courseId)
            setUpObserver()
        }
    }

    /**
     * Observers are bound to the fragment's view lifecycle, so they are removed when this
     * fragment's view is gone.
     */
    private fun setUpObserver() {
        activity?.let { activity ->
            mCourseStatisticsViewModel.coursesStatisticsLeaderBoardLiveData.observe(viewLifecycleOwner) { resp ->
                binding.progress.visibility = View.GONE
                binding.rvLeaderBoard.visibility = View.VISIBLE
                // Clearing the flag here re-enables the filter buttons, which initUi locked by
                // calling selectFilter(1).
                isFilterSelected = false
                isFirstCall = false
                // A null response, or one with success false, goes to the alert with
                // resp?.message; nothing else in the view changes.
                if (resp != null && resp.success) {
                    if(resp.leaderBoardData != null) {
                        leaderBoardData = resp.leaderBoardData
                        updateUI()
                    }else{
                        // A successful response without leaderboard data shows its message in
                        // place of the list.
                        binding.tvErrorMsg.text = resp.message
                        binding.tvErrorMsg.visibility = View.VISIBLE
                    }
                    // The listener hears about every successful response that carries leaderboard
                    // data.
                    resp.leaderBoardData?.let { iLeaderBoardFragmentListener?.onLeaderBoardDataFetched(it) }

                } else {
                    AppUtil.showDialogAppTheme(
                        activity,
                        getString(R.string.txt_message),
                        resp?.message,
                        getString(R.string.txt_ok),
                        false
                    )
                }
            }
            // Failures reported by the view model only hide the spinner and show an alert, so the
            // list keeps whatever it showed before.
            mCourseStatisticsViewModel.errorCodeLiveData.observe(viewLifecycleOwner) { resp ->
                binding.progress.visibility = View.GONE
                AppUtil.showDialogAppTheme(
                    activity,
                    getString(R.string.txt_failed),
                    resp?.message,
                    getString(R.string.txt_ok),
                    false
                )
            }
            mCourseStatisticsViewModel.progressLiveData.observe(viewLifecycleOwner) { progressStats ->
                binding.progress.visibility = if (progressStats == true) View.VISIBLE else View.GONE

            }
            mCourseStatisticsViewModel.investBannerLiveData.observe(viewLifecycleOwner) { resp ->

            }

            // Result of reportUser from the report dialog: a toast on success, an alert otherwise.
            mCourseStatisticsViewModel.reportUserLiveData.observe(viewLifecycleOwner) { resp ->
                binding.progress.visibility = View.GONE
                if (resp.success) {
                    Toast.makeText(activity,resp.message,Toast.LENGTH_SHORT).show()
                } else {
                    Helper.showOkAlertMessage(activity, getString(R.string.txt_message),resp.message, false)
                }
            }
            // Result of getUserProfile from a row tap; the user id for the dialog comes from the
            // view model's userIdLiveData rather than from the tapped row.
            mCourseStatisticsViewModel.userProfileLiveData.observe(viewLifecycleOwner) { resp ->
                if (resp.success) {
                    leaderBoardUserProfileResp = resp
                    showProfileDialog(mCourseStatisticsViewModel.userIdLiveData.value.toString())
                }else
                {
                    Helper.showOkAlertMessage(activity, getString(R.string.txt_message),resp.message, false)
                }
            }
            // Result of sendFriendRequest from the profile dialog: a toast on success, an alert
            // otherwise.
            mCourseStatisticsViewModel.sendRequestLiveData.observe(viewLifecycleOwner) { resp ->
                if (resp.success) {
                    Toast.makeText(activity,resp.message,Toast.LENGTH_SHORT).show()
                }else
                {
                    Helper.showOkAlertMessage(activity, getString(R.string.txt_message),resp.message, false)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Requires an attached activity, because the !! throws when activity is null.
        secondaryColorCode = activity?.let {
            ContextCompat.getColor(
                it,
                R.color.colorAccent
            )
        }!!
        // Uses the disk cache for all data, skips the memory cache, shows the default image while
        // loading and asks for high priority.
        reqOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .placeholder(R.drawable.icon_image_default)
            .priority(Priority.HIGH)
    }

    private fun initUi() {
        try {
            layoutManager = LinearLayoutManager(activity)
            binding.rvLeaderBoard.layoutManager = layoutManager
            // Marks "All time" as chosen and sets isFilterSelected, so filter taps do nothing
            // until the first response clears the flag.
            selectFilter(1)
            // Each button only restyles itself through selectFilter, and only while no selection
            // is pending.
            binding.btnAllTime.setOnClickListener {
                if(!isFilterSelected) {
                    selectFilter(1)
                }
            }
            binding.btnThisMonth.setOnClickListener {
                if(!isFilterSelected){
                    selectFilter(2)
                }
            }
            binding.btnThisYear.setOnClickListener {
                if(!isFilterSelected) {
                    selectFilter(3)
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Resets the shared companion state so the next instance starts from its defaults;
     * onDestroyView does the same reset earlier in the teardown.
     */
    override fun onDetach() {
        courseId = ""
        isFromRoadLeague = false
        competitionId = 0
        super.onDetach()
    }

    override fun onDestroyView() {
        courseId = ""
        isFromRoadLeague = false
        competitionId = 0
        super.onDestroyView()
    }

    /**
     * 1 selects "All time", 2 "This month", and any other value "This year". The chosen button
     * gets white text on black and the others black on white. Without a context, nothing changes
     * and the flag is left as it was.
     */
    private fun selectFilter(i : Int) {
        when (i) {
            1 -> {
                context?.let {
                    isFilterSelected = true
                    binding.btnAllTime.setTextColor(ContextCompat.getColor(it,R.color.color_white))
                    binding.btnAllTime.setBackgroundColor(ContextCompat.getColor(it,R.color.color_black))
                    binding.btnThisMonth.setTextColor(ContextCompat.getColor(it,R.color.color_black))
                    binding.btnThisMonth.setBackgroundColor(ContextCompat.getColor(it,R.color.color_white))
                    binding.btnThisYear.setTextColor(ContextCompat.getColor(it,R.color.color_black))
                    binding.btnThisYear.setBackgroundColor(ContextCompat.getColor(it,R.color.color_white))
                }
            }
            2 -> {
                context?.let {
                    isFilterSelected = true
                    binding.btnAllTime.setTextColor(ContextCompat.getColor(it,R.color.color_black))
                    binding.btnAllTime.setBackgroundColor(ContextCompat.getColor(it,R.color.color_white))
                    binding.btnThisMonth.setTextColor(ContextCompat.getColor(it,R.color.color_white))
                    binding.btnThisMonth.setBackgroundColor(ContextCompat.getColor(it,R.color.color_black))
                    binding.btnThisYear.setTextColor(ContextCompat.getColor(it,R.color.color_black))
                    binding.btnThisYear.setBackgroundColor(ContextCompat.getColor(it,R.color.color_white))
                }
            }
            else -> {
                context?.let {
                    isFilterSelected = true
                    binding.btnAllTime.setTextColor(ContextCompat.getColor(it,R.color.color_black))
                    binding.btnAllTime.setBackgroundColor(ContextCompat.getColor(it,R.color.color_white))
                    binding.btnThisMonth.setTextColor(ContextCompat.getColor(it,R.color.color_black))
                    binding.btnThisMonth.setBackgroundColor(ContextCompat.getColor(it,R.color.color_white))
                    binding.btnThisYear.setTextColor(ContextCompat.getColor(it,R.color.color_white))
                    binding.btnThisYear.setBackgroundColor(ContextCompat.getColor(it,R.color.color_black))
                }
            }
        }
    }

    /**
     * Every call rebuilds the whole screen from leaderBoardData. Later steps override earlier
     * visibility choices: the competition branch hides tvCourseName, and the rewardType check near
     * the end decides tvTermsAndCondition last.
     */
    private fun updateUI() {
        // An empty list shows the llLeaderBoard empty-state block and hides the course title.
        if(leaderBoardData.leaderBoardList.isEmpty()){
            binding.llLeaderBoard.visibility = View.VISIBLE
            binding.tvCourseName.visibility = View.GONE
        }else {
            binding.llLeaderBoard.visibility = View.GONE
            // This test is true only for courseId "0"; that id hides the title and skips the
            // layout animation.
            if(courseId.isNotEmpty() && courseId == "0"){
                binding.tvCourseName.visibility = View.GONE
            }else {
                binding.tvCourseName.visibility = View.VISIBLE
                runLayoutAnimation(binding.rvLeaderBoard)
                binding.tvCourseName.text = ActivityCourseStatistics.courseName + " League"
            }
        }
        // Linear search that stops at the first entry whose userId equals the device id. For
        // example, ids [a, b, device] give myPosition 2 and that entry's league name.
        for(i in 0 until leaderBoardData.leaderBoardList.size){
            if(leaderBoardData.leaderBoardList[i].userId == TelriLor.getLibFile()?.getDeviceId()) {
                myPosition = i
                myRoadLeagueName = leaderBoardData.leaderBoardList[i].roadLeagueName
                break
            }
        }
        myRankBinding.rlMainList.setBackgroundColor(Color.WHITE)
        myRankBinding.ivTrophy.visibility = View.INVISIBLE
        myRankBinding.tvCount.visibility = View.INVISIBLE
        activity?.resources?.apply {
            // The logo is made square, sized by the R.dimen.login_iv_logo_margin_bottom dimension
            // rounded to whole pixels, with all margins set to zero.
            myRankBinding.ivLogo.layoutParams = RelativeLayout.LayoutParams(this.getDimension(R.dimen.login_iv_logo_margin_bottom).roundToInt(), this.getDimension(R.dimen.login_iv_logo_margin_bottom).roundToInt()).apply {
                setMargins(0, 0, 0, 0)
            }
        }
        // Rank plus ordinal suffix: for example, currentUserRank 22 gives "22nd", and 0 gives
        // "0th".
        myRankBinding.tvRank.text = "${leaderBoardData.currentUserRank}${getSuffixBasedOnDay(leaderBoardData.currentUserRank)}"
        myRankBinding.tvScore.text = leaderBoardData.currentUserScore.toString()
        myRankBinding.tvName.text = myRoadLeagueName
        var isWinCompetition = false
        // A competition switches from the course title to the competition header. isWinCompetition
        // becomes true before the date is parsed, so a parse failure is only logged and still
        // leaves it true for the adapter.
        leaderBoardData.competition?.run {
            isWinCompetition = false
            try {
                binding.tvCourseName.visibility = View.GONE
                binding.llCompetitionHeader.visibility = View.VISIBLE
                if (courseId.isNotEmpty() && courseId == "0") {
                    binding.tvLiveLeaderboard.text = getString(R.string.txt_driver)
                }
                isWinCompetition = true
                // endDate must be day-month-year with dashes; sdf.parse throws on any other shape,
                // and the catch below logs it.
                val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                val date = sdf.parse(this.endDate)
                // The competition closes at 19:00 on its end date
                val calendar = Calendar.getInstance().apply {
                    time = date
                    set(Calendar.HOUR_OF_DAY, 19)
                    set(Calendar.MINUTE, 0)
                }
                // While the close time is still ahead, the banner, reward title, countdown and
                // terms are shown and the period filters are hidden.
                if (calendar.timeInMillis > Date().time) {
                    binding.ivBanner1.visibility = View.VISIBLE
                    binding.clWinner.visibility = View.VISIBLE
                    binding.tvCompetitionTitle.text = this.rewardTitle
                    binding.tvCompetitionDesc.text = this.description
                    setCompetitionTimer(calendar.timeInMillis)
                    binding.tvTermsAndCondition.visibility = View.VISIBLE
                    binding.llFilterOption.visibility = View.GONE
                    activity?.let {
                        Glide.with(it)
                            .load(this.banner)
                            .apply(reqOptions)
                            .into(object : CustomViewTarget<ImageView, Drawable>(binding.ivBanner1) {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    binding.ivBanner1.setImageDrawable(resource)
                                }
                                // A failed banner load leaves whatever the view already showed.
                                override fun onLoadFailed(errorDrawable: Drawable?) {}
                                // A cleared banner may be recycled: stop drawing it, as loadImage does.
                                override fun onResourceCleared(placeholder: Drawable?) {
                                    binding.ivBanner1.setImageDrawable(placeholder)
                                }
                            })
                    }
                }else {
                    // After the competition has closed, the banner, winner block, join button and
                    // terms are hidden, the filters return, and the header's top margin is zeroed
                    // to pull it up.
                    binding.ivBanner1.visibility = View.GONE
                    binding.clWinner.visibility = View.GONE
                    binding.btnFillIn.visibility = View.GONE
                    binding.tvTermsAndCondition.visibility = View.GONE
                    binding.llFilterOption.visibility = View.VISIBLE
                    if (courseId.isNotEmpty() && courseId == "0") {
                        binding.tvLiveLeaderboard.text = getString(R.string.txt_driver)
                    }
                    val layoutParams = binding.llCompetitionHeader.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = 0
                    binding.llCompetitionHeader.layoutParams = layoutParams

                }
            }
            catch (e: Exception)
            {
                Log.e(TAG,"updateUI: exception is ${e.localizedMessage}")
            }
        } ?: run {
            if(courseId.isNotEmpty() && courseId == "0"){
                binding.tvCourseName.visibility = View.GONE
                binding.llCompetitionHeader.visibility = View.VISIBLE
                binding.tvLiveLeaderboard.text = getString(R.string.txt_driver)
            }else {
                binding.tvCourseName.visibility = View.VISIBLE
                binding.llCompetitionHeader.visibility = View.GONE
            }

            binding.ivBanner1.visibility = View.GONE
            binding.clWinner.visibility = View.GONE
            competitionTimer?.cancel()
            isWinCompetition = false
        }

        // Hides the pinned row while the user's own entry is on screen. With first 3 and last 10,
        // myPosition 5 hides it and 12 shows it. When currentUserRank is 0, the row's visibility
        // is left unchanged.
        binding.rvLeaderBoard.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx : Int, dy : Int) {
                super.onScrolled(recyclerView, dx, dy)
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                if(leaderBoardData.currentUserRank != 0) {
                   if(first <= myPosition && myPosition <= last){
                       binding.llMyRank.visibility = View.GONE
                   }else
                   {
                       binding.llMyRank.visibility = View.VISIBLE
                   }
                }
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        activity?.let {
            // A fresh adapter is built on each update, with isWinCompetition from the branch
            // above. A row tap only starts the profile request; the dialog opens from the
            // userProfileLiveData observer.
            adpLeaderboard = AdapterLeaderBoard(
                it,
                leaderBoardData.leaderBoardList,
                object : AdapterLeaderBoard.OnItemClickListener {
                    override fun onItemClick(
                        item: Leaderboard.LeaderBoardItem
                    ) {
                        mCourseStatisticsViewModel.getUserProfile(item.userId)
                    }
                },
                isWinCompetition
            )
            binding.rvLeaderBoard.adapter = adpLeaderboard
        }
        binding.btnFillIn.setOnClickListener {
            // A real course id in ActivityCourseStatistics hands the tap to that host. The road
            // league takes the view model path for any course.
            if(courseId.isNotEmpty() && courseId != "0" && activity is ActivityCourseStatistics) {
                (activity as ActivityCourseStatistics).joinAndWinClick()
            }else{
                mCourseStatisticsViewModel.getInvestHeaderBanner()
            }
        }
        // This runs after the competition branch and decides the final visibility of the terms:
        // only rewardType 2 shows them, even while a competition is open.
        if(leaderBoardData.competition != null && leaderBoardData.competition?.rewardType == 2 )
        {
            binding.tvTermsAndCondition.visibility = View.VISIBLE
        }else
        {
            binding.tvTermsAndCondition.visibility = View.GONE
        }
        activity?.let {
            // The clickable, coloured and underlined part runs from the first "plain" in the
            // string to its end. The resource text must contain that word, because indexOf returns
            // -1 otherwise and setSpan rejects a negative start.
            val str: String = getString(((R.string.txt_terms_and_condition)))
            val ss = SpannableStringBuilder(str)

            val startindex = str.indexOf("plain")
            val endindex = str.length

            ss.setSpan(object : ClickableSpan() {
                override fun onClick(textView: View) {
                }
            }, startindex, endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(it, R.color.cl_veygo_blue_1)),
                startindex,
                endindex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            ss.setSpan(UnderlineSpan(), startindex, endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The transparent highlight stops tapped text from flashing; LinkMovementMethod is
            // what lets the ClickableSpan receive taps at all.
            binding.tvTermsAndCondition.highlightColor = ContextCompat.getColor(it, R.color.total_transparent)
            binding.tvTermsAndCondition.text = ss
            binding.tvTermsAndCondition.isClickable = true
            binding.tvTermsAndCondition.movementMethod = LinkMovementMethod.getInstance()

        }
    }

    /**
     * Counts down from the time left to endTimeMillis, ticking every 60 000 ms. For example, 90
     * 061 000 ms left gives days 1, hours 1, minutes 1, shown as "1 day 1:1 hour left"; minutes
     * are not zero-padded, and counts of 1 or 0 take the singular word.
     */
    private fun setCompetitionTimer(endTimeMillis: Long) {
        competitionTimer?.cancel()
        try {
            competitionTimer =
            object : CountDownTimer(endTimeMillis - Calendar.getInstance().timeInMillis
                    , 60000) {
                override fun onTick(millisUntilFinished: Long) {
                    val days = millisUntilFinished / (24 * 60 * 60 * 1000)
                    val hours = (millisUntilFinished % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
                    val minutes =
                        ((millisUntilFinished % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000)
                    val min = if (minutes > 1) "minutes" else "minute"
                    val hour = if (hours > 1) "hours" else "hour"
                    val day = if (days > 1) "days" else "day"

                    // Fragment resources need an attached context, so ticks that arrive while the
                    // fragment is detached skip the update.
                    if (activity != null) {
                        val timeBuilder =
                            if (days > 0) String.format(
                                resources.getString(R.string.txt_leaderBoard_time_remaining),
                                "$days $day $hours:$minutes $hour left"
                            ) else if (hours > 0) String.format(
                                resources.getString(R.string.txt_leaderBoard_time_remaining),
                                "$hours:$minutes $hour left"
                            )
                            else String.format(
                                resources.getString(R.string.txt_leaderBoard_time_remaining),
                                "$minutes $min left"
                            )
                        // The description is rebuilt on every tick, and only the time phrase is
                        // coloured; makePartOfTextColored finds it by its first occurrence in
                        // strFull.
                        val strFull = "${leaderBoardData.competition?.description} $timeBuilder"
                        val builder = makePartOfTextColored(
                            strFull, arrayOf(timeBuilder),
                            secondaryColorCode
                        )
                        binding.tvCompetitionDesc.text = builder
                    }
                }

                // When the time runs out, updateUI runs again; the close time is now past, so the
                // closed-competition layout is shown.
                override fun onFinish() {
                    updateUI()
                    this.cancel()
                }
            }.start()
        }
        catch (e: Exception) {
            Log.e(TAG, "setCompetitionTimer: exception caught: ${e.localizedMessage}")
        }
    }

    override fun onDestroy() {
        competitionTimer?.cancel()
        super.onDestroy()
    }
    /**
     * Optional; when it is null, fetched data is simply not forwarded.
     */
    private var iLeaderBoardFragmentListener: ILeaderBoardFragmentListener? = null
    fun setListener(listener: ILeaderBoardFragmentListener) {
        this.iLeaderBoardFragmentListener = listener
    }

    interface ILeaderBoardFragmentListener{
        fun onLeaderBoardDataFetched(leaderBoardData: Leaderboard.LeaderBoardData)
    }

    /**
     * Values ending in 11 to 13 take "th"; every other value follows its last digit. For example,
     * 1 → "st", 22 → "nd", 13 → "th", 113 → "th", 24 → "th".
     */
    fun getSuffixBasedOnDay(day:Int) :String
    {
        return if (day % 100 in 11..13) {
            "th"
        }else{
            // A rank of 0 falls through to "th", giving "0th".
            when (day % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
        }
    }

    /**
     * Colours the first occurrence of each non-blank item in text. Items that are blank or not
     * found are skipped. For example, text "Win 2 hours left" with item "2 hours left" colours
     * positions 4 to 16. The inclusive flags extend the colour to text inserted at either edge.
     */
    fun makePartOfTextColored(text: String, itemsToColor: Array<String>,
                                              colorCode: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder.valueOf(text)
        for(i in itemsToColor){
            if(i.isNotEmpty() && i.trim() != ""){
                val startIndex = text.indexOf(i)
                val endIndex = startIndex + i.length
                if(startIndex >= 0 && endIndex >= 0)
                    builder.setSpan(ForegroundColorSpan(colorCode), startIndex, endIndex,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        return builder
    }

    /**
     * Shows the profile stored in leaderBoardUserProfileResp as a full-width sheet anchored to the
     * bottom. userId is used only for the report and friend-request actions.
     */
    private fun showProfileDialog(userId: String) {
        activity?.let { context ->
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_user_profile)
            val lp = dialog.window!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = lp
            dialog.window!!.setWindowAnimations(R.style.MaterialDialogSheetAnimation)
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            dialog.window!!.setGravity(Gravity.BOTTOM)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            val headingSeparate : View =  dialog.findViewById(R.id.view)
            val tvName : TextView = dialog.findViewById(R.id.tvName)
            val tvRoadRatingScore : TextView = dialog.findViewById(R.id.tvRoadRatingScore)
            val tvQAScore : TextView = dialog.findViewById(R.id.tvQAScore)
            val tvBadgeScore : TextView = dialog.findViewById(R.id.tvBadgeScore)
            val tvBadges : TextView = dialog.findViewById(R.id.tvBadges)
            val ivProfile : SelectableRoundedImageView = dialog.findViewById(R.id.ivProfile)
            val ivAddFriend : ImageView = dialog.findViewById(R.id.ivAddFriend)
            val ivSetting : ImageView = dialog.findViewById(R.id.ivSetting)
            val tvAddFriend : TextView = dialog.findViewById(R.id.tvAddFriend)

            val requestBuilder: RequestBuilder<Bitmap> =
                Glide.with(context)
                    .asBitmap()
                    .placeholder(R.drawable.icon_referral_profile)
            requestBuilder.load(leaderBoardUserProfileResp.userData.socialImage)
                .into(ivProfile)
            // For a profile with isFriend 1, status "0" shows the pending label and icon and "1"
            // the friend label and icon; any other status leaves the layout defaults.
            if (leaderBoardUserProfileResp.userData.isFriend == 1) {
                if (leaderBoardUserProfileResp.userData.friendRequestStatus == "0") {
                    tvAddFriend.setText(R.string.txt_request_pending)
                    Glide.with(context).load(R.drawable.ic_pending_request).apply(reqOptions).into(ivAddFriend)
                } else if (leaderBoardUserProfileResp.userData.friendRequestStatus ==  "1" ) {
                    tvAddFriend.setText(
                        R.string.txt_course_data_set_friend
                    )
                    Glide.with(context).load(R.drawable.ic_already_friend).apply(reqOptions).into(ivAddFriend)
                }
            }
            // roadleagueName must not be null. A non-empty league is appended in parentheses, so
            // name X with league Y gives "X (Y)".
            if (leaderBoardUserProfileResp.userData.roadleagueName!!.length > 0) {
                tvName.text =
                    leaderBoardUserProfileResp.userData.name.toString() + " ("+leaderBoardUserProfileResp.userData.roadleagueName+")"
            } else {
                tvName.text = leaderBoardUserProfileResp.userData.name
            }
            tvRoadRatingScore.text =
                leaderBoardUserProfileResp.userData.roadRatingScore.toString() + ""
            tvQAScore.text =
                leaderBoardUserProfileResp.userData.totalQuestionsTaken.toString() + ""
            tvBadgeScore.text = leaderBoardUserProfileResp.userData.totalBadges.toString() + ""
            // Only a count of exactly one switches to the singular label; other counts keep the
            // layout's text.
            if (leaderBoardUserProfileResp.userData.totalBadges == 1) {
                tvBadges.text = getString(R.string.txt_badge)
            }
            ivSetting.setOnClickListener {
                showDialogReportOption(userId)
            }
            // The label and the icon trigger the same action. A request is sent only when isFriend
            // is 0 and the profile is not the device's own id; the dialog is dismissed at once,
            // and the result arrives through sendRequestLiveData.
            tvAddFriend.setOnClickListener {
                if (leaderBoardUserProfileResp.userData.isFriend == 0) {
                    if(userId !=  TelriLor.getLibFile()?.getDeviceId().toString()) {
                        mCourseStatisticsViewModel.sendFriendRequest(userId, dialog)
                        dialog.dismiss()
                    }
                }
            }

            ivAddFriend.setOnClickListener {
                if (leaderBoardUserProfileResp.userData.isFriend == 0) {
                    if(userId !=  TelriLor.getLibFile()?.getDeviceId().toString()) {
                        mCourseStatisticsViewModel.sendFriendRequest(userId, dialog)
                        dialog.dismiss()
                    }
                }
            }
            if (!dialog.isShowing) dialog.show()
        }
    }

    /**
     * Reuses a generic choice layout: the title becomes the report heading, tvNone becomes the
     * report button, and the two mode options are hidden. A tap sends reportUser, and the outcome
     * arrives through reportUserLiveData.
     */
    private fun showDialogReportOption(userId:String) {
        activity?.let {
            val dialog = Dialog(it)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.ddialog_default_mode)
            val lp = dialog.window!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = lp
            dialog.window!!.setWindowAnimations(R.style.MaterialDialogSheetAnimation)
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            dialog.window!!.setGravity(Gravity.BOTTOM)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            val tvTitle : TextView = dialog.findViewById(R.id.tvTitle)
            tvTitle.text = getString(R.string.txt_report_user)
            tvTitle.isAllCaps = false
            val tvNone : TextView = dialog.findViewById(R.id.tvNone)
            tvNone.text = getString(R.string.txt_report)
            tvNone.setOnClickListener {
                mCourseStatisticsViewModel.reportUser(userId)
                dialog.dismiss()
            }
            val tvCourseMode : TextView = dialog.findViewById(R.id.tvCourseMode)
            val tvQuizMode : TextView = dialog.findViewById(R.id.tvQuizMode)
            tvQuizMode.visibility = View.GONE
            tvCourseMode.visibility = View.GONE
            if (dialog != null && !dialog.isShowing) {
                dialog.show()
            }

        }


    }


}
