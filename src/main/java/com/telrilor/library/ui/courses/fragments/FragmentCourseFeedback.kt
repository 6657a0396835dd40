/*
 * Shows one already-answered course feedback question as a read-only review: the question text,
 * optional media, and its options marked correct, wrongly chosen or missed. createInstance stores
 * the question in the fragment arguments, and onViewCreated then runs initData before initUi.
 * initData reads the question back and copies the user's submitted option ids. initUi picks the
 * media layout from the question type and the adapter from the first option's type, and both
 * adapters test each option id against the same submitted-id list.
 */
package com.telrilor.library.ui.courses.fragments

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.Player
import com.joooonho.SelectableRoundedImageView
import com.telrilor.library.R
import com.telrilor.library.databinding.FragmentCourseFeedbackBinding
import com.telrilor.library.model.response.CourseFeedback
import com.telrilor.library.model.response.QuestionList
import com.telrilor.library.ui.FragmentBase
import com.telrilor.library.ui.courses.activities.ActivityCourseVideoFeedback
import com.telrilor.library.utils.VideoPlayer
import com.telrilor.library.utils.loadImage

class FragmentCourseFeedback : FragmentBase() {

    private lateinit var question: CourseFeedback.FeedbackData.Question
    private lateinit var adpOptions: AdapterOptions
    private lateinit var adpPhotoOptions: AdapterPhotoOptions
    /**
     * Ids of the options the user submitted, filled in initData and passed by reference to
     * whichever adapter initUi builds, so it must be set before initUi runs.
     */
    private lateinit var alUSerSubmittedAnswers : ArrayList<String>
    private lateinit var binding: FragmentCourseFeedbackBinding
    /**
     * Built from requireActivity on first access, so it must not be read before the fragment is
     * attached; onPause creates it too if no video question has touched it yet.
     */
    private val vp: VideoPlayer by lazy { VideoPlayer(requireActivity()) }

    /**
     * Hides the artwork only while the player is ready and set to play; buffering, paused, ended
     * or idle all bring it back, so the poster covers the view whenever the video is not actually
     * playing.
     */
    private val mediaListener = object : Player.Listener
    {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_READY && playWhenReady)
            {
                binding.videoPlayer?.setUseArtwork(false)
            }
            else{
                binding.videoPlayer?.setUseArtwork(true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCourseFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initUi reads question and alUSerSubmittedAnswers, which only initData
        // assigns.
        initData()
        initUi()
    }

    override fun initData() {
        super.initData()
        alUSerSubmittedAnswers = arrayListOf()
        question = CourseFeedback.FeedbackData.Question()
        // The cast is to a non-null type, so if the "courseFeedbackQuestion" argument is absent
        // this line throws; createInstance is what puts that key in place.
        question = arguments?.getSerializable("courseFeedbackQuestion") as CourseFeedback.FeedbackData.Question
        // Copied into a separate list, so the adapters read this list rather than the question's
        // own.
        alUSerSubmittedAnswers.addAll(question.userSubmittedAnswers)

    }

    private fun initUi() {

        binding.scrollView.setScrollbarFadingEnabled(false)

       // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N); older
       // devices fall back to the single-argument form.
       if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
           binding.tvQuestion.text = Html.fromHtml(question.questionData.text, Html.FROM_HTML_MODE_COMPACT)
       }else {
           binding.tvQuestion.text = Html.fromHtml(question.questionData.text)
       }

        // With an empty URL only the image is hidden; the video player and play label keep
        // whatever visibility the layout inflated them with.
        if(question.questionData.imageVideoUrl != "") {
            // Type names are compared ignoring case, so "photo and text" also takes this branch.
            if(question.questionData.type.equals("PHOTO AND TEXT", true)) {
                binding.ivQueImage.visibility = View.VISIBLE
                binding.videoPlayer.visibility = View.GONE
                binding.tvPlayVideo.visibility = View.GONE

                Glide.with(this).load((question.questionData.imageVideoUrl).toString()).apply(
                    requestOptions!!
                ).into(binding.ivQueImage)
            } else if(question.questionData.type.equals("VIDEO AND TEXT", true)) {
                binding.ivQueImage.visibility = View.GONE
                binding.videoPlayer.visibility = View.VISIBLE
                binding.tvPlayVideo.visibility = View.GONE

                // The player must be attached before play and addListener, since both act on the
                // view's current player.
                prepareVideoPlayer()
                // When the page is not visible to the user the video is prepared but not started.
                if(userVisibleHint)
                {
                    vp.play(question.questionData.imageVideoUrl,  mute = false)
                }
                binding.videoPlayer?.player?.addListener(mediaListener)
                // Hides the playback controls, so the video cannot be controlled from this view.
                binding.videoPlayer?.useController = false

                Log.v("RH_LIB","QUESTION : ${question.questionData.text} => ${question.questionData.imageVideoUrl}")
            } else {
                // Any other type with a URL shows a thumbnail from reviewVideo, not imageVideoUrl,
                // plus a label that opens the separate video screen.
                binding.ivQueImage.visibility = View.VISIBLE
                binding.videoPlayer.visibility = View.GONE
                binding.tvPlayVideo.visibility = View.VISIBLE

                binding.tvPlayVideo.setOnClickListener {
                    // These companion values of ActivityCourseVideoFeedback are all set before
                    // goToCourseVideoFeedbackScreen is called, so they are in place when the
                    // navigation happens.
                    ActivityCourseVideoFeedback.isSingleQuestion = false
                    ActivityCourseVideoFeedback.userCourseId = ""
                    ActivityCourseVideoFeedback.question = question
                    goToCourseVideoFeedbackScreen()
                }

                activity.loadImage(question.questionData.reviewVideo,binding.ivQueImage,true)
            }

        } else{
            binding.ivQueImage.visibility = View.GONE
        }

        // Options are listed only if there are any and the type does not contain "Interactive
        // Video" (case-sensitive). The first option's type decides the layout for all of them:
        // "text" gives a vertical list, "image" a two-column grid, and any other type leaves
        // rvOptions without an adapter.
        if (question.questionData.allOptions.size > 0){
            if (!question.questionData.type.contains("Interactive Video")){
                if ((question.questionData.allOptions[0] as QuestionList.Options).type.equals("text", true)){
                    activity?.let { activity ->
                        binding.rvOptions.layoutManager = LinearLayoutManager(activity)
                        adpOptions = AdapterOptions(activity, question.questionData, alUSerSubmittedAnswers,
                            object : AdapterOptions.OnItemClickListener{
                                override fun onItemClick(item: QuestionList.Options) {
                                }
                            })
                        binding.rvOptions.adapter = adpOptions
                    }

                } else if ((question.questionData.allOptions[0] as QuestionList.Options).type.equals("image", true)){
                        binding.rvOptions.layoutManager = GridLayoutManager(requireActivity(), 2)
                        (binding.rvOptions.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                            false
                    activity?.let { activity ->
                        adpPhotoOptions = AdapterPhotoOptions(activity, question.questionData, alUSerSubmittedAnswers,
                            object : AdapterPhotoOptions.OnItemClickListener{
                                override fun onItemClick(item: QuestionList.Options) {
                                }
                            })
                        binding.rvOptions.adapter = adpPhotoOptions
                    }


                }
            }
        }

    }

    private fun prepareVideoPlayer() {
        // Builds the player for this question's URL; whatever it returns becomes the player of the
        // view below.
        val mediaItem  =vp.createNewMedia(question.questionData.imageVideoUrl,0)


        binding.videoPlayer?.player = mediaItem
    }

    override fun onPause() {
        super.onPause()
        // Stops playback when the fragment leaves the foreground; nothing here resumes it.
        vp.pause()
    }

    /**
     * Lists text options and marks each one's result. It holds the submitted-id list only to read
     * it.
     */
    class AdapterOptions(val activity: FragmentActivity, val question: QuestionList, private val alUserSubmittedAnswers :ArrayList<String>,
                         private val listner: OnItemClickListener) : RecyclerView.Adapter<AdapterOptions.SimpleViewHolder>(){

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_text, parent, false)
            return SimpleViewHolder(view)
        }
        /**
         * Holders are recycled, so each bind first restores the inflated look and then marks the
         * option. A correct option turns green, and a chosen wrong one turns red. Then, for
         * questions whose correctAnswerCount is not 1, a correct option the user skipped turns
         * orange with the missed label. Example with two correct answers: A (correct, chosen) is
         * green, B (correct, not chosen) is orange and shows the missed label, and C (wrong,
         * chosen) is red.
         */
        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
            val options = (question.allOptions[position] as QuestionList.Options)
            holder.bind(options, listner)

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                holder.rbOption.text = Html.fromHtml(options.text, Html.FROM_HTML_MODE_COMPACT)
                holder.tvOption.text = Html.fromHtml(options.text, Html.FROM_HTML_MODE_COMPACT)
            } else {
                holder.tvOption.text = Html.fromHtml(options.text)
                holder.rbOption.text = Html.fromHtml(options.text)
            }
            // Disabled so the radio button cannot change a submitted answer.
            holder.rbOption.isEnabled = false
            holder.llMain.setBackground(holder.llMainBackground)
            holder.ivResultImage.setImageDrawable(holder.ivResultDrawable)
            holder.llAnswer.visibility = holder.llAnswerVisibility
            holder.rbOption.visibility = holder.rbOptionVisibility
            holder.tvMissedThis.visibility = holder.tvMissedThisVisibility
            if(options.isCorrectAnswer == "1") {
                holder.ivResultImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity, R.drawable.check_box_green
                    )
                )
                holder.llMain.setBackground(
                    ContextCompat.getDrawable(
                        activity, R.drawable.bg_selector_green_white_rounded_5
                    )
                )
                holder.llAnswer.visibility = View.VISIBLE
                holder.rbOption.visibility = View.GONE
                holder.tvMissedThis.visibility = View.GONE
            } else{
                if(alUserSubmittedAnswers.contains(options.id)){ // if user selected wrong answer
                    holder.ivResultImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.check_box_red
                        )
                    )
                    holder.llMain.setBackground(
                        ContextCompat.getDrawable(
                            activity, R.drawable.bg_selector_red_white_rounded_5
                        )
                    )
                    holder.llAnswer.visibility = View.VISIBLE
                    holder.rbOption.visibility = View.GONE
                    holder.tvMissedThis.visibility = View.GONE
                }
            }

            // This pass runs after the first one and overrides it for correct options of
            // multi-answer questions; with exactly one correct answer an unchosen correct option
            // stays plain green.
            if ((question.correctAnswerCount != 1 && options.isCorrectAnswer == "1")) { // correct answer
                if(!alUserSubmittedAnswers.contains(options.id)){
                    holder.ivResultImage.setImageDrawable(
                        ContextCompat.getDrawable(activity,R.drawable.check_box_green)
                    )
                    holder.llMain.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_selector_orange_bg))
                    holder.tvMissedThis.visibility = View.VISIBLE
                    holder.llAnswer.visibility = View.VISIBLE
                    holder.rbOption.visibility = View.GONE
                }else if(alUserSubmittedAnswers.contains(options.id)){
                    holder.ivResultImage.setImageDrawable(
                        ContextCompat.getDrawable(activity,R.drawable.check_box_green)
                    )
                    holder.llMain.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_selector_green_white_rounded_5))
                    holder.llAnswer.visibility = View.VISIBLE
                    holder.rbOption.visibility = View.GONE
                    holder.tvMissedThis.visibility = View.GONE
                }
            }
        }

        override fun getItemCount(): Int {
            return question.allOptions.size
        }

        /**
         * Captures the freshly inflated background, drawable and visibilities once per holder, so
         * onBindViewHolder can undo a previous row's marking.
         */
        inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var rbOption : RadioButton = itemView.findViewById(R.id.rbOption)
            var llMain : RelativeLayout = itemView.findViewById(R.id.llMain)
            var llAnswer : LinearLayout = itemView.findViewById(R.id.llAnswer)
            var ivResultImage : ImageView = itemView.findViewById(R.id.ivResultImage)
            var tvOption : TextView = itemView.findViewById(R.id.tvOption)
            var tvMissedThis : TextView = itemView.findViewById(R.id.tvMissedThis)
            // Inflated state, restored at the start of each bind.
            val llMainBackground = llMain.background
            val ivResultDrawable = ivResultImage.drawable
            val llAnswerVisibility = llAnswer.visibility
            val rbOptionVisibility = rbOption.visibility
            val tvMissedThisVisibility = tvMissedThis.visibility


            fun bind(dataItem: QuestionList.Options, listner: OnItemClickListener)
            {
                // Each bind replaces the row's click listener, so a recycled view reports its
                // current option.
                itemView.setOnClickListener { listner.onItemClick(dataItem) }
            }
        }
        interface OnItemClickListener
        {
            fun onItemClick(item: QuestionList.Options)
        }
    }

    /**
     * Shows options as a two-column grid of cells. A cell shows the option text when its own type
     * is "text" and otherwise loads the text as an image URL. It marks correct and wrongly chosen
     * answers but has no missed state.
     */
    class AdapterPhotoOptions(val activity: FragmentActivity, val question: QuestionList,
                              val alUserSubmittedAnswers :ArrayList<String>,
                              val listner: OnItemClickListener,
    ) :
        RecyclerView.Adapter<AdapterPhotoOptions.SimpleViewHolder>() {

        /**
         * Shared by every image load in this adapter: it caches on disk, skips the memory cache,
         * shows a default icon until the image arrives, and asks Glide for high priority.
         */
        private var requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .placeholder(R.drawable.icon_image_default)
            .priority(Priority.HIGH)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_feedback_option_image, parent, false)
            return SimpleViewHolder(view)
        }
        override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
            val options = (question.allOptions[position] as QuestionList.Options)
            Log.e("vebs in adapter", options.text)
            holder.bind(options, listner)

            // Exact, case-sensitive match, unlike the case-insensitive check initUi uses to choose
            // this adapter.
            if(options.type == "text") {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                    holder.tvText.text = Html.fromHtml(options.text, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    holder.tvText.text = Html.fromHtml(options.text)
                }
            } else {
                Glide.with(activity).load(options.text).apply(
                    requestOptions).into(
                    holder.ivImage
                )
            }

            // Recycled cells get their inflated background and icon visibility back before this
            // option is marked.
            holder.rlMain.setBackground(holder.rlMainBackground)
            holder.ivCorrectImage.visibility = holder.ivCorrectImageVisibility
            holder.ivWrongImage.visibility = holder.ivWrongImageVisibility
            // A correct option shows the tick with a green background, and a chosen wrong one
            // shows the cross with a red background; other options keep the restored look.
            if(options.isCorrectAnswer == "1") {
                holder.ivCorrectImage.visibility = View.VISIBLE
                holder.rlMain.setBackground(
                    ContextCompat.getDrawable(
                        activity, R.drawable.bg_selector_green_white_rounded_5
                    )
                )
            } else{
                if(alUserSubmittedAnswers.contains(options.id)){ // if user selected wrong answer
                    holder.ivWrongImage.visibility = View.VISIBLE
                    holder.rlMain.setBackground(
                        ContextCompat.getDrawable(
                            activity, R.drawable.bg_selector_red_white_rounded_5
                        )
                    )
                }
            }

            // Drives the selector state of rlMain's background from the option's own flag, apart
            // from the submitted-id list.
            holder.rlMain.isSelected = options.isSelected
        }

        override fun getItemCount(): Int {
            Log.e("vebs in item count", question.allOptions.size.toString())
            return question.allOptions.size
        }

        /**
         * Uses the option's id string as the stable item id, so ids must be numeric strings: "42"
         * gives 42, and a non-numeric id throws NumberFormatException.
         */
        override fun getItemId(position: Int): Long {
            val options = (question.allOptions[position] as QuestionList.Options)
            return options.id.toLong()
        }

        /**
         * Finds the cell views once and keeps the inflated background and icon visibilities so
         * each bind can restore them.
         */
        inner class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tvText: TextView = itemView.findViewById(R.id.tvText)
            var ivImage: SelectableRoundedImageView = itemView.findViewById(R.id.ivImage)
            var rlMain: RelativeLayout = itemView.findViewById(R.id.rlMain)
            var cardImageOption: CardView = itemView.findViewById(R.id.cardImageOption)
            var ivCorrectImage: ImageView = itemView.findViewById(R.id.ivCorrectImage)
            var ivWrongImage: ImageView = itemView.findViewById(R.id.ivWrongImage)
            // Inflated state, restored at the start of each bind.
            val rlMainBackground = rlMain.background
            val ivCorrectImageVisibility = ivCorrectImage.visibility
            val ivWrongImageVisibility = ivWrongImage.visibility

            fun bind(dataItem: QuestionList.Options, listner: OnItemClickListener) {
                itemView.setOnClickListener { listner.onItemClick(dataItem) }
            }

        }

        interface OnItemClickListener {
            fun onItemClick(item: QuestionList.Options)
        }
    }

    companion object {

        /**
         * Puts the question into the arguments under the same key initData reads, so a fragment
         * made this way can rebuild its question after being recreated.
         */
        fun createInstance(question: CourseFeedback.FeedbackData.Question): FragmentCourseFeedback {
            return FragmentCourseFeedback().apply {
                arguments = Bundle().apply {
                    putSerializable("courseFeedbackQuestion", question)
                }
            }
        }
    }
}
