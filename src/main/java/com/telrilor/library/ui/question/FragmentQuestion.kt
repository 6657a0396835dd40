/*
 * Shows one quiz question, passed in as a serialized QuestionList. It renders the HTML question
 * text, an optional image loaded with Glide or a video played through VideoPlayer, and a
 * RecyclerView of answer options. onViewCreated calls initData, which reads the question from the
 * arguments, and every onResume calls initUi, which rebuilds the media and the option list from
 * that question. The type of the first option picks one of two nested adapters: text rows in a
 * linear list, or image tiles in a 2-column grid. Both adapters record picks in the option
 * isSelected flags and in the host ActivityTest's alAnswers and selectionCount. refreshOptionsList
 * and performFiftyFifty reuse whichever adapter initUi created.
 */
package com.telrilor.library.ui.question

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.Player
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.databinding.FragmentQuestionBinding
import com.telrilor.library.databinding.ItemQuestionOptionImageBinding
import com.telrilor.library.databinding.ItemQuestionOptionsBinding
import com.telrilor.library.model.response.QuestionList
import com.telrilor.library.ui.FragmentBase
import com.telrilor.library.ui.test.ActivityTest
import com.telrilor.library.utils.BrandingPreference
import com.telrilor.library.utils.LibFile
import com.telrilor.library.utils.VideoPlayer
import java.util.Collections
import kotlin.random.Random

/**
 * The fragment owns the UI state, and the host activity owns the answer state (alAnswers,
 * selectionCount, isClickable) that the adapters write to.
 */
class FragmentQuestion : FragmentBase() {

    private lateinit var binding: FragmentQuestionBinding
    private lateinit var question: QuestionList
    private lateinit var adpOptions: AdapterOptions
    private lateinit var adpPhotoOptions: AdapterPhotoOptions

    /**
     * Built on first use from requireActivity(), so the first access must happen while the
     * fragment is attached; onPause touching it through pauseVideoPlayer is enough to create it.
     */
    val vp: VideoPlayer by lazy { VideoPlayer(requireActivity()) }

    private var isFragLoaded = false

    companion object {
        /**
         * Stores the question under the "QuestionData" key that initData reads back, so a fragment
         * not built here has no question to show.
         */
        fun createInstance(question: QuestionList): FragmentQuestion {
            val rootFragment = FragmentQuestion()
            val bundle = Bundle()
            bundle.putSerializable("QuestionData", question)
            rootFragment.arguments = bundle
            return rootFragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = FragmentQuestionBinding.inflate(layoutInflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /**
     * Runs on every resume, so coming back from the background reloads the image or video and
     * rebuilds the adapter from the current isSelected flags.
     */
    override fun onResume() {
        super.onResume()
        initUi()
    }

    override fun onDestroyView() {
        if (binding != null) {
            vp.release()
            isFragLoaded = false
            isViewShown = false
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Pauses only when the video branch of initUi made the player view visible.
        if (binding != null && isThingInitialized() && binding.videoPlayer.isVisible) {
            vp.pause()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        pauseVideoPlayer()
    }

    private var isViewShown = false

    /**
     * Public so callers outside the fragment can stop playback; onPause also calls it on every
     * pause.
     */
    fun pauseVideoPlayer() {
        if (binding.videoPlayer != null) {
            vp.pause()
        }
    }

    //INIT FRAGMENT DATA
    override fun initData() {
        super.initData()

        // The branding preference is stored globally because both adapters fetch it later with
        // TelriLor.getBrandingPreference()!!, so this must run before initUi.
        if (activity != null) {

            //GET BRANDINGS SETTINGS
            TelriLor.setBrandingPreference(BrandingPreference.getInstance(activity!!))
        }

        // The empty instance is replaced on the next line; the non-null cast there throws when the
        // arguments lack "QuestionData".
        question = QuestionList()

        //INIT FRAGMENT DATA : QUESTION FROM ARGUMENTS
        question = arguments?.getSerializable("QuestionData") as QuestionList
    }

    private fun initUi() {

        //SET : KEEP SCROLLBAR ALWAYS VISIBLE
        binding.scrollView.isScrollbarFadingEnabled = false

        //QUESTION TEXT
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 onward the flagged fromHtml overload is used with compact mode; older
            // devices use the single-argument form.
            binding.tvQuestion.text = Html.fromHtml(question.text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.tvQuestion.text = Html.fromHtml(question.text)
        }

        //SCREEN : QUESTION : LOAD IMAGE OR VIDEO BASED ON QUESTION DATA
        if (question.imageVideoUrl != "") {
            if (question.type.equals("PHOTO AND TEXT", true)) {

                binding.ivQueImage.visibility = View.VISIBLE
                binding.videoPlayer.visibility = View.GONE

                //LOAD IMAGE
                loadQuestionImage()

                // The retry icon hides itself before reloading, and loadQuestionImage shows it
                // again if this attempt fails too.
                binding.ivImageRefresh.setOnClickListener {
                    binding.ivImageRefresh.visibility = View.GONE

                    loadQuestionImage()
                }
            } else if (question.type.equals("VIDEO AND TEXT", true)) {
                binding.ivQueImage.visibility = View.GONE

                //START VIDEO PLAYER IF URL EXISTS
                Log.v("RH_LIB", "QUESTION : ${question.text} => ${question.imageVideoUrl}")
                if (question.imageVideoUrl == "") {
                    binding.videoPlayer.visibility = View.GONE
                } else {
                    binding.videoPlayer.visibility = View.VISIBLE

                    //PREPARE VIDEO PLAYER
                    prepareVideoPlayer()

                    // Autoplay happens only while the fragment is marked visible to the user;
                    // otherwise the player is prepared but not started.
                    if (userVisibleHint) vp.play(question.imageVideoUrl, false)

                    //ATTACH LISTENER
                    binding.videoPlayer.player?.addListener(mediaListener)
                }
            }
        } else {
            binding.ivQueImage.visibility = View.GONE
        }

        //SCREEN : QUESTION : LOAD OPTIONS LIST
        if (question.allOptions.isNotEmpty()) {
            // The first option's type decides the layout for the whole list: "text" gives a linear
            // AdapterOptions and "image" gives a grid AdapterPhotoOptions; any other type or an
            // empty list leaves rvOptions with no adapter.
            if (question.allOptions[0].type.equals("text", true)) {

                //USE LINEAR LIST
                if (activity != null) {
                    binding.rvOptions.layoutManager = LinearLayoutManager(activity)
                    // The item click callback does nothing; selection is handled by the listeners
                    // that AdapterOptions sets on each row's button.
                    adpOptions = AdapterOptions(activity!!, question, TelriLor.getBrandingPreference()!!, object : AdapterOptions.OnItemClickListener {
                        override fun onItemClick(item: QuestionList.Options) {
                        }
                    })
                    binding.rvOptions.adapter = adpOptions
                }

            } else if (question.allOptions[0].type.equals("image", true)) {

                //USE GRID LIST
                binding.rvOptions.layoutManager = GridLayoutManager(activity, 2)

                //DISABLE CHANGE ANIMATIONS FOR OPTION ITEMS
                val animator: RecyclerView.ItemAnimator? = binding.rvOptions.itemAnimator
                // Turning off change animations stops RecyclerView from cross-fading every tile
                // when the adapter rebinds all items after each tap.
                if (animator is SimpleItemAnimator) {
                    animator.supportsChangeAnimations = false
                }

                //ADAPTER FOR GRID LIST OF IMAGE OPTIONS
                adpPhotoOptions = AdapterPhotoOptions(this, requireActivity() as ActivityTest, question, TelriLor.getBrandingPreference()!!, TelriLor.getLibFile()!!, object : AdapterPhotoOptions.OnItemClickListener {
                    override fun onItemClick(item: QuestionList.Options) {
                    }
                })
                binding.rvOptions.adapter = adpPhotoOptions
            }
        }
    }

    private fun loadQuestionImage() {
        // Glide is tied to the activity's lifecycle here; on success it hides the retry icon and
        // shows the bitmap, and on failure it shows the retry icon so the listener set in initUi
        // can try again.
        if (question.imageVideoUrl != null && question.imageVideoUrl.isNotEmpty()) {

            if (activity != null) {
                Glide.with(activity!!).asBitmap().load(question.imageVideoUrl).into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        binding.ivImageRefresh.visibility = View.GONE
                        binding.ivQueImage.setImageBitmap(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        binding.ivImageRefresh.visibility = View.VISIBLE
                    }
                })
            }
        } else {
            binding.ivQueImage.visibility = View.GONE
        }
    }

    //RESET SELECTION AND REFRESH OPTIONS LIST
    fun refreshOptionsList() {
        //CLEAR SELECTION OF ALL OPTIONS
        for (mData in question.allOptions) {
            // Both adapters read isSelected when they bind a row, so clearing the flags and
            // notifying redraws every option unchecked.
            mData.isSelected = false
        }

        //REFRESH UI
        if (question.allOptions[0].type.equals("text", true)) {
            adpOptions.notifyDataSetChanged()
        } else {
            adpPhotoOptions.notifyDataSetChanged()
        }
    }

    //HOW TO PERFORM 50:50 LIFELINE
    fun performFiftyFifty() {
        //STEP-1 : REMOVE HALF OPTIONS FROM THE LIST WHICH WERE NOT CORRECT
        val removedOptionCount = question.allOptions.size / 2

        //STEP-1.1 : SEPARATE CORRECT ANSWER FROM OTHER OPTIONS
        val alData = arrayListOf<QuestionList.Options>()
        val correctOptions = arrayListOf<QuestionList.Options>()
        for (mData in question.allOptions) {
            // An option counts as correct only when isCorrectAnswer is the string "1".
            if (mData.isCorrectAnswer.equals("1", true)) {
                correctOptions.add(mData)
            } else {
                alData.add(mData)
            }
        }
        // Example: 4 options with 1 correct gives 3 wrong ones, two are dropped at random, and the
        // list becomes 1 wrong plus 1 correct. With 4 options and 3 correct, the loop stops after
        // removing the single wrong one.
        var removedCount = 0
        for (i in 0 until alData.size) {
            // The upper bound is exclusive and the list shrinks by one each pass, and the loop
            // runs at most the starting size times, so the index is always in range.
            alData.removeAt(Random.nextInt(0, alData.size))
            removedCount++
            if (removedCount == removedOptionCount) break
        }

        //NOW ADD ACTUAL CORRECT ANSWER OPTION
        question.allOptions.clear()
        question.allOptions.addAll(alData)
        question.allOptions.addAll(correctOptions)

        //NOW RANDOMIZE OPTIONS LIST SO THE CORRECT ONE IS NOT ALWAYS AT LAST
        Collections.shuffle(question.allOptions)

        //NOW REFRESH OPTIONS LIST
        refreshOptionsList()
    }

    private fun prepareVideoPlayer() {
        //PREPARE PLAYER
        val player = vp.createNewMedia(question.imageVideoUrl, 0)
        binding.videoPlayer.player = player
    }

    /**
     * Artwork shows while the video is paused, buffering, idle or ended, and hides only once
     * playback is ready and set to play.
     */
    private val mediaListener = object : Player.Listener {
        override fun onPlayerStateChanged(
                playWhenReady: Boolean, @Player.State playbackState: Int) {

            //SHOW ARTWORK UNLESS VIDEO IS READY AND PLAYING
            if (playbackState == Player.STATE_READY && playWhenReady){
                binding.videoPlayer.setUseArtwork(false)
            }else{
                binding.videoPlayer.setUseArtwork(true)
            }
        }
    }

    //OPTIONS LIST : TEXT TYPE
    class AdapterOptions(
            val activity: FragmentActivity,
            val question: QuestionList, val brandingPreference: BrandingPreference, val listner: OnItemClickListener) : RecyclerView.Adapter<AdapterOptions.SimpleViewHolder>() {

        inner class SimpleViewHolder(itemView: ItemQuestionOptionsBinding) : RecyclerView.ViewHolder(itemView.root) {

            val binding = itemView

            fun bind(dataItem: QuestionList.Options, listner: OnItemClickListener) {
                // Forwards row clicks to the callback; the actual selection is handled by
                // rbOption's own click listener in onBindViewHolder.
                itemView.setOnClickListener { listner.onItemClick(dataItem) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            val itemBinding = ItemQuestionOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SimpleViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
            val data = question.allOptions[position]
            holder.bind(data, listner)

            holder.binding.apply {

                // With more than one correct answer the button uses the checkbox drawable;
                // otherwise it keeps the layout's default button.
                if (question.correctAnswerCount != 1) {
                    //IT MEANS : MULTIPLE CORRECT ANSWER QUESTION
                    rbOption.setButtonDrawable(R.drawable.bg_checkbox_selector)
                }

                //OPTION TEXT
                if (data.text != null && data.text != "") {
                    if (Build.VERSION.SDK_INT >= 24) {
                        rbOption.text = Html.fromHtml(data.text, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        rbOption.text = Html.fromHtml(data.text)
                    }
                }

                // Removes the old listener before setting isChecked, so restoring the state of a
                // recycled row cannot fire the previous row's listener.
                rbOption.setOnCheckedChangeListener(null)
                rbOption.isChecked = data.isSelected
                llMain.isSelected = data.isSelected

                // While the host marks the question as not clickable, any check the user makes is
                // undone at once, so the button stays unchecked.
                rbOption.setOnCheckedChangeListener { _, _ ->
                    if ((activity as ActivityTest).isClickable == false) {
                        if (rbOption.isChecked) {
                            rbOption.isChecked = false
                        }
                    }
                }

                rbOption.setOnClickListener {

                    if ((activity as ActivityTest).isClickable == false) {
                        //CURRENTLY CLICKABLE IS DISABLED
                        return@setOnClickListener
                    }

                    // Single answer: every pass of the loop empties alAnswers, zeroes
                    // selectionCount and clears one option's flag, and then only this option's id
                    // is added. Picking B after A leaves alAnswers as [B] and the count at 1.
                    if (question.correctAnswerCount == 1) {
                        for (opt in question.allOptions) {
                            activity.alAnswers.clear()
                            activity.selectionCount = 0

                            llMain.isSelected = false
                            rbOption.isChecked = false
                            opt.isSelected = false
                        }
                        activity.alAnswers.add(data.id)
                        activity.selectionCount++

                        rbOption.isChecked = true
                        llMain.isSelected = true

                        data.isSelected = true
                    } else {
                        //IT MEANS : MULTIPLE OPTION SELECTION IS POSSIBLE
                        val mAlData = arrayListOf<String>()
                        mAlData.addAll(activity.alAnswers)
                        var selCount = activity.selectionCount

                        if (llMain.isSelected) {
                            mAlData.remove(data.id)
                            selCount--

                            llMain.isSelected = false
                            rbOption.isChecked = false
                            data.isSelected = false
                        } else {
                            mAlData.add(data.id)
                            selCount++

                            llMain.isSelected = true
                            rbOption.isChecked = true
                            data.isSelected = true
                        }
                        activity.selectionCount = selCount

                        activity.alAnswers.clear()
                        activity.alAnswers.addAll(mAlData)
                    }
                    // Rebinding every row makes the cleared flags of the other options visible,
                    // such as the previous pick in the single-answer case.
                    notifyDataSetChanged()
                }
            }
        }

        override fun getItemCount(): Int {
            return question.allOptions.size
        }

        interface OnItemClickListener {
            fun onItemClick(item: QuestionList.Options)
        }
    }

    //OPTIONS LIST : IMAGE TYPE
    class AdapterPhotoOptions(val fragment: FragmentQuestion, val activity: ActivityTest,
                              val question: QuestionList, val brandingPreference: BrandingPreference,
                              val libFile: LibFile,
                              val listner: OnItemClickListener) : RecyclerView.Adapter<AdapterPhotoOptions.SimpleViewHolder>() {

        inner class SimpleViewHolder(itemView: ItemQuestionOptionImageBinding) : RecyclerView.ViewHolder(itemView.root) {

            val binding = itemView

            fun bind(dataItem: QuestionList.Options, listener: OnItemClickListener) {
                itemView.setOnClickListener { listener.onItemClick(dataItem) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            val itemBinding = ItemQuestionOptionImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SimpleViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
            val data = question.allOptions[position]
            holder.bind(data, listner)

            holder.binding.apply {

                //OPTION TYPE
                val isText = (data.type == "text")

                if (isText) {
                    //SHOW TEXT
                    if (Build.VERSION.SDK_INT >= 24) {
                        tvText.text = Html.fromHtml(data.text, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        tvText.text = Html.fromHtml(data.text)
                    }
                } else {
                    if (data.text != null && data.text.isNotEmpty()) {
                        // On success the bitmap replaces the tile image and the reload icon hides;
                        // on failure the reload icon appears.
                        Glide.with(activity).asBitmap().load(data.text).into(object : SimpleTarget<Bitmap?>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                ivReload.visibility = View.GONE
                                ivImage.setImageBitmap(resource)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                ivReload.visibility = View.VISIBLE
                            }
                        })
                    } else {
                        ivImage.visibility = View.GONE
                    }
                }

                //OPTION SELECTED OR NOT
                rlMain.isSelected = data.isSelected
                ivChecked.visibility = if (data.isSelected) View.VISIBLE else View.INVISIBLE

                //RELOAD IMAGE
                ivReload.setOnClickListener {
                    ivReload.visibility = View.GONE

                    notifyItemRangeChanged(0, question.allOptions.size)
                }

                //OPTION SELECTED UICHANGES
                rlMain.setOnClickListener {
                    if (activity.isClickable == false) {
                        //CURRENTLY CLICKABLE IS DISABLED
                        return@setOnClickListener
                    }

                    // Single answer, as in the text adapter: at the end alAnswers holds only this
                    // option's id, selectionCount is 1, and this option is the only one flagged.
                    if (question.correctAnswerCount == 1) {
                        for (opt in question.allOptions) {
                            activity.alAnswers.clear()
                            activity.selectionCount = 0

                            opt.isSelected = false
                            rlMain.isSelected = false
                        }
                        activity.alAnswers.add(data.id)
                        activity.selectionCount++

                        data.isSelected = true
                        rlMain.isSelected = true
                        ivChecked.visibility = View.VISIBLE
                    } else {
                        //IT MEANS : MULTIPLE OPTION SELECTION IS POSSIBLE
                        val mAlData = arrayListOf<String>()
                        mAlData.addAll(activity.alAnswers)
                        var selCount = activity.selectionCount

                        if (rlMain.isSelected) {
                            mAlData.remove(data.id)
                            selCount--

                            rlMain.isSelected = false
                            data.isSelected = false
                            ivChecked.visibility = View.INVISIBLE
                        } else {
                            mAlData.add(data.id)
                            selCount++

                            rlMain.isSelected = true
                            data.isSelected = true
                            ivChecked.visibility = View.VISIBLE
                        }
                        activity.selectionCount = selCount

                        activity.alAnswers.clear()
                        activity.alAnswers.addAll(mAlData)
                    }
                    Log.v("RH_LIB", "CORRECT ANSWER : COUNT 111 : ${activity.selectionCount}")

                    // Rebinding all positions redraws the check marks on the other tiles; change
                    // animations were turned off in initUi, so this does not cross-fade.
                    notifyItemRangeChanged(0, question.allOptions.size)
                }
            }
        }

        /**
         * Reads the shared list, so the count drops after performFiftyFifty removes options.
         */
        override fun getItemCount(): Int {
            return question.allOptions.size
        }

        interface OnItemClickListener {
            fun onItemClick(item: QuestionList.Options)
        }
    }
}
