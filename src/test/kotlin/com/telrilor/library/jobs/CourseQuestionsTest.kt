/*
 * Logs in, picks the first taken course whose result is 2, and fetches every one of its questions
 * from the review-course endpoint to serve as the expected data. It then opens
 * ActivityInterventionResult with that course as the SELECTED_COURSE extra and compares each list
 * row's text, Pass or Fail label and status tint with the fetched questions, in the same order.
 * Finally it taps the third row and checks that ActivityCourseFeedback opens on that question.
 */
package com.telrilor.library.jobs

import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telrilor.library.R
import com.telrilor.library.TestHost
import com.telrilor.library.network.APIClient
import com.telrilor.library.ui.courses.activities.ActivityCourseFeedback
import com.telrilor.library.ui.my_courses.ActivityInterventionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J15: a finished course's questions, as J14's "see questions" opens them → ActivityCourseFeedback at one question. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h4000dp")
class CourseQuestionsTest {

    @Test
    fun finishedCourseListsEveryAnswerAndOpensTheOneChosen() {
        TestHost.login()
        // The failed attempt: right and wrong answers both.
        val course = TestHost.call(APIClient.getApiServices().getCourseTaken()).alCourses.first { it.result == 2 }
        val questions = TestHost.api("review-course", "user_course_id" to course.id, "show_all" to "1")
            .getAsJsonObject("data").getAsJsonArray("questions").map { it.asJsonObject }
        // Every later check pairs list rows with this list by index, so its length must equal the
        // course's question count.
        assertEquals(course.questionCount.toInt(), questions.size)

        val results = TestHost.open<ActivityInterventionResult>(
            Intent(TestHost.app, ActivityInterventionResult::class.java).putExtra("SELECTED_COURSE", course))
        val rows = results.findViewById<RecyclerView>(R.id.rv_questions)
        // childCount counts only rows that are laid out, so the tall screen set in the config lets
        // every row attach before this wait ends.
        TestHost.waitFor { rows.isShown && rows.childCount == questions.size }
        TestHost.draw(results)
        assertTrue(TestHost.visibleTexts(results).contains("Results: ${course.coursedata.courseTitle}"))
        assertEquals(questions.map {
            // Compact HTML parsing strips the markup from q_text so it matches the plain text the
            // row shows; an ucq_answer_is_correct of 1 maps to Pass and any other value to Fail.
            listOf(Html.fromHtml(it.getAsJsonObject("question")["q_text"].asString, Html.FROM_HTML_MODE_COMPACT).toString(),
                if (it["ucq_answer_is_correct"].asInt == 1) "Pass" else "Fail")
        }, (0 until rows.childCount).map { TestHost.visibleTexts(rows.findViewHolderForAdapterPosition(it)!!.itemView) })
        // Marked green or red on a background the tint shows on.
        val colour = mapOf(1 to ContextCompat.getColor(results, R.color.color_green), 0 to ContextCompat.getColor(results, R.color.color_red))
        // The background!! fails the test when the status view has no background, since a tint
        // would then have nothing to show on; an ucq_answer_is_correct other than 0 or 1 maps to
        // null and can never match.
        assertEquals(questions.map { colour[it["ucq_answer_is_correct"].asInt] },
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.tvQuestionStatus).let { s -> s.background!!; s.backgroundTintList!!.defaultColor } })
        // Both outcomes must occur in the data, so the label and colour checks cover both
        // branches.
        assertEquals(setOf("Pass", "Fail"), questions.map { if (it["ucq_answer_is_correct"].asInt == 1) "Pass" else "Fail" }.toSet())

        // Adapter position 2 is the third question, so the pager must stand at index 2 and the
        // counter must read "Question 3 of N".
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val feedback = TestHost.open<ActivityCourseFeedback>(TestHost.nextStarted(results)!!)
        assertEquals(2, feedback.findViewById<ViewPager>(R.id.vpQuestion).currentItem)
        assertEquals("Question 3 of ${questions.size}", feedback.findViewById<TextView>(R.id.tvQuestionCount).text.toString())
        assertEquals(View.GONE, feedback.findViewById<View>(R.id.btnNext).visibility)
    }

}
