/*
 * Listens for text-to-speech progress and, when the question read-out finishes, restores the
 * unmute icon and unmutes the current question's player.
 */
package com.telrilor.library.ui.test

import android.speech.tts.UtteranceProgressListener
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.telrilor.library.R
import kotlinx.coroutines.launch

internal class SpeakUtteranceListener(
    private val test: ActivityTest
) :
    UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
    }

    override fun onDone(utteranceId: String?) {
        // Only the utterance tagged speakTheQuestion triggers the reset; any other utterance
        // finishing does nothing.
        if (utteranceId == "speakTheQuestion") {
            // lifecycleScope runs on the main dispatcher, so the view and player changes happen on
            // the UI thread and stop with the activity.
            test.lifecycleScope.launch {
                test.binding.ivSpeak.setImageDrawable(
                    ContextCompat.getDrawable(
                        test,
                        R.drawable.icon_unmute
                    )
                )
                // Indexes the fragment list by the pager's current item, so the list order must
                // match the page order.
                test.alFragQuestions[test.binding.vpQuestion.currentItem].vp.mute(false)
            }
        }
    }

    @Deprecated("")
    override fun onError(utteranceId: String?) {
    }
}
