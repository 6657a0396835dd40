package com.telrilor.library.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telrilor.library.R
import com.telrilor.library.TestHost
import com.telrilor.library.TestHost.PART
import com.telrilor.library.TestHost.RIGHT
import com.telrilor.library.TestHost.answer
import com.telrilor.library.TestHost.click
import com.telrilor.library.TestHost.courseDetails
import com.telrilor.library.TestHost.startTest
import com.telrilor.library.TestHost.text
import com.telrilor.library.model.response.Questions
import com.telrilor.library.network.APIClient
import com.telrilor.library.ui.courses.activities.ActivityCourseDetails
import com.telrilor.library.ui.courses.activities.ActivityCourseResult
import com.telrilor.library.ui.test.ActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** J5: a multiple-choice course taken in ActivityTest, reached from course details as the hub does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MultipleChoiceTestTest {

    @Test
    fun courseIsTakenFromDetailsToItsResult() {
        val test = startTest(courseDetails("101", 5))
        assertTrue(TestHost.visibleTexts(test).containsAll(listOf("Question 1 of 4", "What does a red circle with a white horizontal bar mean?")))
        TestHost.draw(test)

        // No choice: the snackbar, and nothing is sent
        click(test, R.id.btnSubmit)
        TestHost.waitFor { "Please select an answer" in TestHost.visibleTexts(test) }
        assertEquals("", text(test, R.id.tvScore))

        // 50/50 leaves the correct option and one of the three wrong ones, and is not offered again
        click(test, R.id.btnFifty)
        TestHost.waitFor { optionTexts(test).size == 2 }
        assertTrue(optionTexts(test).contains("No entry for vehicular traffic"))
        assertFalse(test.findViewById<View>(R.id.btnFifty).isShown)

        answer(test, RIGHT)
        TestHost.waitFor { "Question 2 of 4" in TestHost.visibleTexts(test) }
        assertEquals("1/1\n100%", text(test, R.id.tvScore))

        answer(test, RIGHT)
        TestHost.waitFor { "Question 3 of 4" in TestHost.visibleTexts(test) }

        // Question 3 is answered with pictures: a wrong one is picked by a tap on its frame (rlMain,
        // which the code listens on), which has a size on the drawn screen and then shows the pick.
        // A wrong answer with boosts left offers a try again; Next moves on
        val wrong = test.alQuestions[2].allOptions.indexOfFirst { it.isCorrectAnswer != "1" }
        TestHost.waitFor { options(test).findViewHolderForAdapterPosition(wrong) != null }
        // The page slides in only as it is drawn (nothing draws the window here): draw until it is in place
        TestHost.waitFor(Duration.ofMillis(100)) {
            TestHost.draw(test, "ActivityTest-imageAnswers")
            test.binding.vpQuestion.let { it.scrollX == it.currentItem * it.width }
        }
        val frame = options(test).findViewHolderForAdapterPosition(wrong)!!.itemView.findViewById<View>(R.id.rlMain)
        assertTrue(frame.height > 0)
        frame.performClick()
        TestHost.waitFor { true }
        val picked = options(test).findViewHolderForAdapterPosition(wrong)!!.itemView
        assertTrue(picked.findViewById<View>(R.id.rlMain).isSelected)
        assertEquals(View.VISIBLE, picked.findViewById<View>(R.id.ivChecked).visibility)
        TestHost.draw(test, "ActivityTest-imageAnswerPicked")
        click(test, R.id.btnSubmit)
        TestHost.waitFor { dialogShowing("Do you want to try again?") }
        dialogButton(R.id.btnYes).performClick()
        TestHost.waitFor { "Question 4 of 4" in TestHost.visibleTexts(test) }
        assertEquals("2/3\n67%", text(test, R.id.tvScore))
        assertEquals("Submit and finish", text(test, R.id.btnSubmit))

        // One pick on a two-answer question: the warning first, then the answer goes anyway
        answer(test, PART)
        assertTrue(dialogShowing("This question has more than one correct answer. Do you want to submit anyway?"))
        dialogButton(R.id.btnProceedAnyway).performClick()
        TestHost.waitFor { dialogShowing("Do you want to try again?") }
        assertEquals("Finish", dialogButton(R.id.btnYes).text.toString())
        dialogButton(R.id.btnYes).performClick()

        val result = TestHost.nextStarted(test)!!
        assertEquals(ActivityCourseResult::class.java.name, result.component!!.className)
        assertTrue(test.isFinishing)
        val screen = TestHost.visibleTexts(TestHost.open<ActivityCourseResult>(result))
        assertTrue(screen.toString(), screen.containsAll(listOf("Failed course", "2/4", "50.0%")))
    }

    @Test
    fun timeRunningOutSubmitsTheQuestionOnceWithoutAnAnswer() {
        val test = startTest(courseDetails("101", 5))
        idle(Duration.ofSeconds(29))
        assertEquals("1", text(test, R.id.tvTimer))
        assertEquals("", text(test, R.id.tvScore))

        idle(Duration.ofSeconds(1))
        TestHost.waitFor { dialogShowing("Do you want to try again?") }
        assertEquals("0/1\n0%", text(test, R.id.tvScore))
        // The countdown's end brings no second submission (it would answer with a second offer)
        idle(Duration.ofSeconds(5))
        repeat(50) { TestHost.waitFor { true }; Thread.sleep(10) }
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.textOf(R.id.tvMessage) == "Do you want to try again?" })

        // The replacement took the first question as answered with nothing, and only that one
        val questions = beginCourse("101").questionData.alQuestions
        assertEquals(listOf(1, 0, 0, 0), questions.map { it.isSubmitted })
        assertEquals(0, questions[0].isCorrectAnswer)
    }

    @Test
    fun pauseResumeAndExitReachTheReplacement() {
        var test = startTest(courseDetails("101", 5))
        answer(test, RIGHT)
        TestHost.waitFor { "Question 2 of 4" in TestHost.visibleTexts(test) }

        click(test, R.id.tvPause)
        assertTrue(dialogShowing(test.getString(R.string.txt_pause_msg)))
        assertEquals("OK", dialogButton(R.id.btnOk).text.toString())
        TestHost.save(ShadowDialog.getLatestDialog().window!!.decorView, File("target/screens/PauseDialog.png"))
        dialogButton(R.id.btnOk).performClick()
        TestHost.waitFor { text(test, R.id.tvPause) == "Resume" }
        assertEquals(View.VISIBLE, test.findViewById<View>(R.id.llPauseTransparent).visibility)

        // Resume fetches the course again and opens it at the first question not yet submitted
        click(test, R.id.tvPause)
        var next: Intent? = null
        TestHost.waitFor { TestHost.nextStarted(test)?.also { next = it } != null }
        assertTrue(test.isFinishing)
        test = TestHost.open(next!!)
        assertTrue(TestHost.visibleTexts(test).contains("Question 2 of 4"))
        assertEquals("1/1\n100%", text(test, R.id.tvScore))
        assertEquals("Pause", text(test, R.id.tvPause))

        click(test, R.id.tvExit)
        assertTrue(dialogShowing(test.getString(R.string.txt_exit_course_msg)))
        TestHost.save(ShadowDialog.getLatestDialog().window!!.decorView, File("target/screens/ExitCourseDialog.png"))
        dialogButton(R.id.btnYes).performClick()
        TestHost.waitFor { test.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(test).resultCode)

        // The attempt was left: starting the course again begins at its first question
        val again = startTest(TestHost.open(Intent(TestHost.app, ActivityCourseDetails::class.java)))
        assertTrue(TestHost.visibleTexts(again).contains("Question 1 of 4"))
        assertEquals("", text(again, R.id.tvScore))
    }

    // ------------------------------------------------------------------ helpers

    private fun beginCourse(courseId: String): Questions = TestHost.call(APIClient.getApiServices().beginCourse(courseId))

    private fun idle(d: Duration) = shadowOf(Looper.getMainLooper()).idleFor(d)

    private fun options(test: ActivityTest): RecyclerView =
        test.alFragQuestions[test.binding.vpQuestion.currentItem].requireView().findViewById(R.id.rvOptions)

    private fun optionTexts(test: ActivityTest) = TestHost.visibleTexts(options(test))

    private fun Dialog.textOf(id: Int) = findViewById<TextView>(id)?.text?.toString()

    private fun dialogShowing(message: String) =
        ShadowDialog.getLatestDialog()?.let { it.isShowing && it.textOf(R.id.tvMessage) == message } == true

    private fun dialogButton(id: Int): Button = ShadowDialog.getLatestDialog().findViewById(id)
}
