/*
 * Drives courses end to end through ActivityTest with the takeCourse helper, which answers each
 * question with TestHost's RIGHT, WRONG or PART picks and opens the ActivityCourseResult that the
 * test screen starts. Each test checks the result screen's score texts and, when Yes is offered,
 * taps it to open ActivityCourseFeedback and steps through the review one answer at a time. Option
 * marks are read from the review page by optionRows and marks. After each step the server is
 * queried again through reviewed and reviewFinished to confirm the reviewed flags it recorded.
 */
package com.telrilor.library.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telrilor.library.R
import com.telrilor.library.TestHost
import com.telrilor.library.TestHost.PART
import com.telrilor.library.TestHost.RIGHT
import com.telrilor.library.TestHost.WRONG
import com.telrilor.library.TestHost.click
import com.telrilor.library.model.response.CourseFeedback
import com.telrilor.library.network.APIClient
import com.telrilor.library.ui.courses.activities.ActivityCourseFeedback
import com.telrilor.library.ui.courses.activities.ActivityCourseResult
import com.telrilor.library.ui.test.ActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** J6: the result of a course taken in ActivityTest, and the review of its answers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CourseResultTest {

    @Test
    fun failedCourseIsReviewedAnswerByAnswer() {
        // One wrong, two right and one partial answer give 2 correct of 4: 2/4 is 50%, below the
        // 75% shown as the pass mark, so the screen must read "Failed course".
        val result = takeCourse("101", 5, listOf(WRONG, RIGHT, RIGHT, PART))
        val screen = TestHost.visibleTexts(result)
        assertTrue(screen.toString(), screen.containsAll(listOf("Failed course", "2/4", "50.0%", "75%",
            "You scored 50%. You need 75% to pass.", "Yes", "No", "Later")))
        // A failed result offers Yes, No and Later, and the test also requires that no Continue
        // text is among them.
        assertTrue("Continue" !in screen)
        TestHost.draw(result)

        click(result, R.id.llYes)
        var next: Intent? = null
        // The next activity may start after a delay, so nextStarted is polled and its intent kept
        // in next once it is non-null.
        TestHost.waitFor { TestHost.nextStarted(result)?.also { next = it } != null }
        val review = TestHost.open<ActivityCourseFeedback>(next!!)
        // Only the wrong and the partial answer are up for review, which is why the counter reads
        // 1 of 2 and not 1 of 4.
        assertTrue(TestHost.visibleTexts(review).containsAll(listOf("Road Signs Essentials", "2/4 correct", "50%", "Answer 1 of 2", "Next")))
        // The wrong pick, and the right answer beside it
        assertEquals(listOf("No entry for vehicular traffic" to "correct", "No waiting" to "wrong",
            "End of restriction" to "", "One-way street" to ""), marks(review))
        TestHost.draw(review)

        // The explanation dialog's text is read, then its Continue button is pressed before the
        // review's Next button is clicked.
        click(review, R.id.btnExplain)
        assertEquals("A red circle gives an order; the white bar means no entry for vehicles.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage).text.toString())
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnContinue).performClick()

        click(review, R.id.btnNext)
        TestHost.waitFor { "Answer 2 of 2" in TestHost.visibleTexts(review) }
        // After the first Next, the server holds flag 1 for the first reviewed answer and 0 for
        // the second, and the attempt is not yet marked as reviewed.
        assertEquals(listOf(1, 0), reviewed(review.userCourseId))
        assertFalse(reviewFinished(review.userCourseId))
        // The last page labels its button Finish instead of Next.
        assertEquals("Finish", review.findViewById<TextView>(R.id.btnNext).text.toString())
        // Two right answers, one of them picked
        assertEquals(listOf("Circular signs" to "correct", "Triangular signs" to "", "Rectangular signs" to "",
            "The octagonal STOP sign" to "missed"), marks(review))

        click(review, R.id.btnNext)
        TestHost.waitFor { review.isFinishing }
        // Finish ends the review with RESULT_OK, after which both answers are flagged and the
        // courses-taken row reads reviewed == 1.
        assertEquals(Activity.RESULT_OK, shadowOf(review).resultCode)
        assertEquals(listOf(1, 1), reviewed(review.userCourseId))
        assertTrue(reviewFinished(review.userCourseId))
    }

    @Test
    fun passedCourseShowsItsPassAndItsMissedAnswer() {
        // Four right out of five is 4/5 = 80%, exactly the 80% pass mark, so the screen must read
        // "Course complete"; a score equal to the mark counts as a pass.
        val result = takeCourse("103", 0, listOf(RIGHT, RIGHT, RIGHT, WRONG, RIGHT))
        val screen = TestHost.visibleTexts(result)
        assertTrue(screen.toString(), screen.containsAll(listOf("Course complete", "4/5", "80.0%", "80%", "Well done! You passed with 80%.")))

        click(result, R.id.llYes)
        var next: Intent? = null
        TestHost.waitFor { TestHost.nextStarted(result)?.also { next = it } != null }
        val review = TestHost.open<ActivityCourseFeedback>(next!!)
        // Only the single wrong answer is reviewed, so the first page is also the last and already
        // shows Finish.
        assertTrue(TestHost.visibleTexts(review).containsAll(listOf("4/5 correct", "80%", "Answer 1 of 1", "Finish",
            "At an unmarked crossroads, who has priority?")))
        click(review, R.id.btnNext)
        TestHost.waitFor { review.isFinishing }
        assertEquals(listOf(1), reviewed(review.userCourseId))
        assertTrue(reviewFinished(review.userCourseId))
    }

    @Test
    fun pictureAnswersAreMarkedRightAndWrongInTheReview() {
        // The third answer is the only wrong one, so the review holds just that picture question.
        val result = takeCourse("101", 5, listOf(RIGHT, RIGHT, WRONG, RIGHT))
        click(result, R.id.llYes)
        val review = TestHost.opened<ActivityCourseFeedback>(result)
        assertTrue(TestHost.visibleTexts(review).containsAll(listOf("Answer 1 of 1",
            "Which sign means 'give way to traffic on the major road'?")))
        TestHost.draw(review, "ActivityCourseFeedback-imageAnswers")
        // The right picture has the tick, the picked wrong one the cross, each on a frame with a size
        val rows = optionRows(review)
        // Each option frame must have a measured height, so the tick and cross are drawn on a
        // frame that takes up space.
        assertTrue(rows.all { it.findViewById<View>(R.id.rlMain).height > 0 })
        assertEquals(listOf("correct", "wrong", "", ""), rows.map { row ->
            when {
                row.findViewById<View>(R.id.ivCorrectImage).isShown -> "correct"
                row.findViewById<View>(R.id.ivWrongImage).isShown -> "wrong"
                else -> ""
            }
        })
    }

    @Test
    fun allAnswersRightOffersNoReview() {
        val result = takeCourse("101", 5, listOf(RIGHT, RIGHT, RIGHT, RIGHT))
        val screen = TestHost.visibleTexts(result)
        // 4/4 gives 100.0%; with no wrong answer, Continue is shown and Yes is not.
        assertTrue(screen.toString(), screen.containsAll(listOf("Course complete", "4/4", "100.0%", "Continue")))
        assertTrue("Yes" !in screen)
        // Turning the device builds the screen again from the same result
        val turned = Robolectric.buildActivity(ActivityCourseResult::class.java, result.intent).setup().recreate().get()
        assertTrue(TestHost.visibleTexts(turned).containsAll(listOf("Course complete", "4/4", "100.0%")))
        // The click goes to the first result instance, not the recreated one.
        click(result, R.id.btnContinue)
        assertTrue(result.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(result).resultCode)
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the course's details as the hub list does, starts it and answers every question. */
    private fun takeCourse(courseId: String, contentType: Int, answers: List<String>): ActivityCourseResult {
        val test = TestHost.startTest(TestHost.courseDetails(courseId, contentType))
        for (answer in answers) {
            // The pager position is saved before answering, so the wait below can tell when the
            // next question has come up.
            val position = test.binding.vpQuestion.currentItem
            TestHost.answer(test, answer)
            // When answering raises a dialog holding btnProceedAnyway, that button is pressed so
            // the run can go on.
            if (dialogShowing(R.id.btnProceedAnyway)) ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnProceedAnyway).performClick()
            // The wait ends on any of three events: the pager moved on, the test activity is
            // finishing after the last answer, or a dialog with a Yes button is showing.
            TestHost.waitFor { test.binding.vpQuestion.currentItem != position || test.isFinishing || dialogShowing(R.id.btnYes) }
            if (dialogShowing(R.id.btnYes)) ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnYes).performClick()
        }
        // After the last answer the test screen must have started ActivityCourseResult; the !!
        // fails the test when nothing was started.
        val result = TestHost.nextStarted(test)!!
        assertEquals(ActivityCourseResult::class.java.name, result.component!!.className)
        return TestHost.open(result)
    }


    /** What the replacement recorded: the reviewed flag of each answer to review. */
    private fun reviewed(userCourseId: String) =
        TestHost.call<CourseFeedback>(APIClient.getApiServices().reviewCourse(userCourseId)).feedbackData.alQuestion.map { it.isQuestionReviewed }

    /** The attempt's row in courses-taken: whether its review was finished. */
    private fun reviewFinished(userCourseId: String) =
        TestHost.call(APIClient.getApiServices().getCourseTaken(1)).alCourses.first { it.id == userCourseId }.reviewed == 1

    /**
     * getLatestDialog returns null when no dialog has been shown, and "== true" turns that case
     * into false; isShowing is checked because the latest dialog may already be closed.
     */
    private fun dialogShowing(button: Int) =
        ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(button) != null } == true

    /** The option rows of the review page on screen. */
    private fun optionRows(review: ActivityCourseFeedback): List<View> {
        // The feedback pager uses ActivityTest.AdapterQuestion, so getItem at the current index
        // yields the fragment of the page on screen; requireView throws if that fragment has no
        // view yet.
        val page = (review.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpQuestion).adapter as ActivityTest.AdapterQuestion)
            .getItem(review.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpQuestion).currentItem).requireView()
        val rows = page.findViewById<RecyclerView>(R.id.rvOptions)
        // Only rows that are laid out are returned, in the order they appear on screen.
        return (0 until rows.childCount).map { rows.getChildAt(it) }
    }

    /** Each option of the review page on screen with its mark: correct, wrong, missed or none. */
    private fun marks(review: ActivityCourseFeedback): List<Pair<String, String>> {
        // Correct and wrong picks share ivResultImage, so they are told apart by comparing its
        // drawable's constant state with that of the green check box.
        val green = ContextCompat.getDrawable(review, R.drawable.check_box_green)!!.constantState
        return optionRows(review).map { row ->
            val icon = row.findViewById<ImageView>(R.id.ivResultImage)
            // The first visible text of the row is taken as the option's label.
            val text = TestHost.visibleTexts(row).first()
            text to when {
                !icon.isShown -> ""
                // The missed label is checked before the green icon, so a right answer that was
                // not picked reads "missed" whatever icon it shows.
                row.findViewById<View>(R.id.tvMissedThis).isShown -> "missed"
                icon.drawable.constantState == green -> "correct"
                else -> "wrong"
            }
        }
    }
}
