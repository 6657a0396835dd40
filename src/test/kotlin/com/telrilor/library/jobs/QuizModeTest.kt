/*
 * Walks a course in quiz mode through its screens under Robolectric: the test screen, a result
 * screen after each answer, an optional review, and finally the course result. TestHost's answer
 * submits on the current test screen, and opened takes the activity that the previous one started.
 * Each opened call must therefore follow the action that starts that screen, and the test and quiz
 * variables are reassigned as the chain moves on. The first test covers right, wrong and last
 * answers, the ad pager and the explanation dialog. The second sets the quiz mode status of course
 * "103" through the API first, then follows a partly right answer whose review finishes with
 * RESULT_OK.
 */
package com.telrilor.library.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.rd.PageIndicatorView
import com.telrilor.library.R
import com.telrilor.library.TestHost
import com.telrilor.library.TestHost.PART
import com.telrilor.library.TestHost.RIGHT
import com.telrilor.library.TestHost.WRONG
import com.telrilor.library.TestHost.answer
import com.telrilor.library.TestHost.click
import com.telrilor.library.TestHost.courseDetails
import com.telrilor.library.TestHost.opened
import com.telrilor.library.TestHost.startTest
import com.telrilor.library.TestHost.text
import com.telrilor.library.model.response.CourseFeedback
import com.telrilor.library.network.APIClient
import com.telrilor.library.ui.courses.activities.ActivityCourseResult
import com.telrilor.library.ui.quiz.ActivityQuizQuestionResult
import com.telrilor.library.ui.quiz.ActivityQuizQuestionReview
import com.telrilor.library.ui.rewards.ActivityRewardsPurchase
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

/** J7: a course in quiz mode shows a result after each answer, and a wrong one can be reviewed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuizModeTest {

    @Test
    fun eachAnswerHasItsResultAndAWrongOneItsReview() {
        var test = startTest(courseDetails("102", 5))
        answer(test, RIGHT)
        var quiz = opened<ActivityQuizQuestionResult>(test)
        // A right answer offers no review, so the better-driver button text must not be on screen.
        assertTrue(TestHost.visibleTexts(quiz).containsAll(listOf("Correct", "Nice work", "Close", "Next question")))
        assertFalse("Yes, make me a better driver" in TestHost.visibleTexts(quiz))

        // The ads under the result: two pages with their indicator; the reward one opens the rewards page
        val ads = quiz.findViewById<ViewPager>(R.id.vpQuestionResultAds)
        // The pager fills asynchronously; the click below reads getChildAt(1), so both pages must
        // already be attached as children.
        TestHost.waitFor { ads.adapter != null && ads.childCount == 2 }
        assertTrue(quiz.findViewById<View>(R.id.flAdvertQuestionResult).isShown)
        assertEquals(2, ads.adapter!!.count)
        assertTrue(quiz.findViewById<PageIndicatorView>(R.id.indicatorQuestionResult).isShown)
        TestHost.draw(quiz)
        (ads.getChildAt(1) as ViewGroup).findViewById<View>(R.id.ivImageQuestionResult).performClick()
        // The rewards screen is started asynchronously, so the test waits for a pending intent
        // before taking it.
        TestHost.waitFor { shadowOf(quiz).peekNextStartedActivity() != null }
        val rewards = TestHost.nextStarted(quiz)!!
        assertEquals(ActivityRewardsPurchase::class.java.name, rewards.component!!.className)
        assertTrue(rewards.getStringExtra("URL")!!.contains("rewards/store?user="))

        click(quiz, R.id.btnNextQuestion)
        test = opened(quiz)
        assertTrue(TestHost.visibleTexts(test).contains("Question 2 of 3"))
        // One right answer out of one gives "1/1" and 100%, on two lines of the same view.
        assertEquals("1/1\n100%", text(test, R.id.tvScore))

        answer(test, WRONG)
        quiz = opened(test)
        assertTrue(TestHost.visibleTexts(quiz).containsAll(listOf("Incorrect", "Oh no!", "Correct answer", "Later", "Yes, make me a better driver")))
        // A wrong answer swaps "Close" for the better-driver offer checked just above.
        assertFalse("Close" in TestHost.visibleTexts(quiz))

        // "Better driver": the question with the user's answer and the right one
        click(quiz, R.id.btnYesBetterDriver)
        val review = opened<ActivityQuizQuestionReview>(quiz)
        assertTrue(TestHost.visibleTexts(review).containsAll(listOf("Speed Limits Quiz",
            "What is the speed limit for cars on a motorway unless signs show otherwise?")))
        // The right option is marked correct, the user's pick wrong, and the two others carry no
        // mark.
        assertEquals(listOf("70 mph" to "correct", "60 mph" to "wrong", "80 mph" to "", "50 mph" to ""), marks(review))
        TestHost.draw(review)

        click(review, R.id.btnExplain)
        // The explanation is a dialog, not part of the review's layout, so it is taken from
        // ShadowDialog.
        val explanation = ShadowDialog.getLatestDialog()
        assertEquals("70 mph on motorways and dual carriageways.", explanation.findViewById<TextView>(R.id.tvExplanation).text.toString())
        explanation.findViewById<View>(R.id.btnLearnMore).performClick()
        TestHost.waitFor { shadowOf(review).peekNextStartedActivity() != null }
        assertTrue(TestHost.nextStarted(review)!!.getStringExtra("URL")!!.contains("topic=speed"))
        // settle lets the replies of the learn-more call arrive before the check that the review
        // is still open.
        settle()
        assertFalse("learn more leaves the review where it is", review.isFinishing)
        explanation.findViewById<View>(R.id.btnContinue).performClick()

        click(review, R.id.btnNextQuestion)
        test = opened(review)
        assertTrue(TestHost.visibleTexts(test).contains("Question 3 of 3"))
        // The course id comes from ActivityTest's static question; the one wrong answer so far has
        // been reviewed, giving a single flag of 1.
        assertEquals(listOf(1), reviewed(ActivityTest.question.questionData.userCourse.courseId))

        // The last answer ends the course, with the quiz banner on its result
        answer(test, RIGHT)
        val result = opened<ActivityCourseResult>(test)
        val screen = TestHost.visibleTexts(result)
        // The whole screen text is passed as the message so a failure shows what was visible; 2
        // right of 3 gives 2/3 and 66.67%.
        assertTrue(screen.toString(), screen.containsAll(listOf("Correct", "Course complete", "2/3", "66.67%")))
    }

    @Test
    fun partlyRightAnswerIsSoCloseAndItsReviewFinishes() {
        val token = TestHost.login().authData.accessToken
        TestHost.call(APIClient.getApiServices().updateQuizModeStatus("103", "1"))
        // The login token is handed to courseDetails so the course is fetched with quiz mode
        // already set.
        var test = startTest(courseDetails("103", 0, token))
        answer(test, RIGHT)
        val first = opened<ActivityQuizQuestionResult>(test)
        click(first, R.id.btnNextQuestion)
        test = opened(first)

        answer(test, PART)
        // A partly right answer first raises a dialog, and the result screen only opens after
        // Proceed anyway.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnProceedAnyway).performClick()
        val quiz = opened<ActivityQuizQuestionResult>(test)
        assertTrue(TestHost.visibleTexts(quiz).containsAll(listOf("So close!", "Better luck", "No, continue", "Yes, make me a better driver")))

        click(quiz, R.id.btnYesBetterDriver)
        val review = opened<ActivityQuizQuestionReview>(quiz)
        // The chosen right option is marked correct and the right option not chosen is marked
        // missed; the wrong ones are unmarked.
        assertEquals(listOf("Check your mirrors" to "correct", "Signal in good time" to "missed", "Speed up" to "",
            "Sound your horn" to ""), marks(review))
        // Finish, unlike Next question, closes the review and returns RESULT_OK to the result
        // screen.
        click(review, R.id.btnFinish)
        TestHost.waitFor { review.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(review).resultCode)
        assertEquals(listOf(1), reviewed(ActivityTest.question.questionData.userCourse.courseId))
    }

    // ------------------------------------------------------------------ helpers

    /** What the replacement recorded: the reviewed flag of each wrong answer of the attempt. */
    private fun reviewed(userCourseId: String) =
        TestHost.call<CourseFeedback>(APIClient.getApiServices().reviewCourse(userCourseId)).feedbackData.alQuestion.map { it.isQuestionReviewed }

    /** Lets replies of calls in flight arrive. */
    private fun settle() = repeat(50) { TestHost.waitFor { true }; Thread.sleep(10) }

    /** Each option of the review with its mark: correct, wrong, missed or none. */
    private fun marks(review: ActivityQuizQuestionReview): List<Pair<String, String>> {
        val rows = review.findViewById<RecyclerView>(R.id.rvOptions)
        // Drawables loaded from the same resource share their ConstantState, so comparing it tells
        // whether a row's icon is the red box.
        val red = ContextCompat.getDrawable(review, R.drawable.check_box_red)!!.constantState
        // Only rows the RecyclerView has laid out as children are read; rows off screen would be
        // missing from the list.
        return (0 until rows.childCount).map { rows.getChildAt(it) }.map { row ->
            val icon = row.findViewById<ImageView>(R.id.ivResultImage)
            // The first visible text of a row is the option's label.
            TestHost.visibleTexts(row).first() to when {
                // The checks run in order: a hidden icon means no mark, and the missed label wins
                // over the icon's colour.
                !icon.isShown -> ""
                row.findViewById<View>(R.id.tvMissedThis).isShown -> "missed"
                icon.drawable.constantState == red -> "wrong"
                else -> "correct"
            }
        }
    }
}
