package com.telrilor.library.jobs

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telrilor.library.R
import com.telrilor.library.TelriLor
import com.telrilor.library.TestHost
import com.telrilor.library.ui.course_taken.ActivityCourseTaken
import com.telrilor.library.ui.course_taken.ActivityCourseTakenDetails
import com.telrilor.library.ui.courses.activities.ActivityCourseFeedback
import com.telrilor.library.ui.my_courses.ActivityInterventionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J15: "see questions" on a J14 page → ActivityInterventionResult → ActivityCourseFeedback at one question. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class CourseQuestionsTest {

    @Test
    fun seeQuestionsListsEveryAnswerAndOpensTheOneChosen() {
        val token = TestHost.login().authData.accessToken
        val taken = TestHost.api("courses-taken", "course_exam_type" to "1").getAsJsonArray("data").map { it.asJsonObject }
        // The failed attempt: right and wrong answers both.
        val index = taken.indexOfFirst { it["uc_result"].asInt == 2 }
        val ucId = taken[index]["uc_id"].asString
        val questions = TestHost.api("review-course", "user_course_id" to ucId, "show_all" to "1")
            .getAsJsonObject("data").getAsJsonArray("questions").map { it.asJsonObject }
        assertEquals(taken[index]["question_count"].asInt, questions.size)

        TelriLor.courseTaken(TestHost.app, token)
        val screen = TestHost.open<ActivityCourseTaken>(TestHost.nextStarted()!!)
        screen.findViewById<TabLayout>(R.id.tabView).getTabAt(1)!!.view.performClick()
        val list = screen.findViewById<RecyclerView>(R.id.rvCourses)
        TestHost.waitFor { list.childCount > index }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        val details = TestHost.open<ActivityCourseTakenDetails>(TestHost.nextStarted(screen)!!)
        val page = "android:switcher:${R.id.vpCourseTaken}:$index"
        TestHost.waitFor { details.supportFragmentManager.findFragmentByTag(page)?.view != null }
        details.supportFragmentManager.findFragmentByTag(page)!!.requireView().findViewById<View>(R.id.tvSeeQuestions).performClick()

        val results = TestHost.open<ActivityInterventionResult>(TestHost.nextStarted(details)!!)
        val rows = results.findViewById<RecyclerView>(R.id.rv_questions)
        TestHost.waitFor { rows.isShown && rows.childCount == questions.size }
        val title = taken[index].getAsJsonObject("course_details")["course_title"].asString
        assertTrue(TestHost.visibleTexts(results).contains("Results: $title"))
        assertEquals(questions.map {
            listOf(Html.fromHtml(it.getAsJsonObject("question")["q_text"].asString, Html.FROM_HTML_MODE_COMPACT).toString(),
                if (it["ucq_answer_is_correct"].asInt == 1) "Pass" else "Fail")
        }, (0 until rows.childCount).map { TestHost.visibleTexts(rows.findViewHolderForAdapterPosition(it)!!.itemView) })
        assertEquals(setOf("Pass", "Fail"), questions.map { if (it["ucq_answer_is_correct"].asInt == 1) "Pass" else "Fail" }.toSet())

        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val feedback = TestHost.open<ActivityCourseFeedback>(TestHost.nextStarted(results)!!)
        assertEquals(2, feedback.findViewById<ViewPager>(R.id.vpQuestion).currentItem)
        assertEquals("Question 3 of ${questions.size}", feedback.findViewById<TextView>(R.id.tvQuestionCount).text.toString())
        assertEquals(View.GONE, feedback.findViewById<View>(R.id.btnNext).visibility)
    }

}
