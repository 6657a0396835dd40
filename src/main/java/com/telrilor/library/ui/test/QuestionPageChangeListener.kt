/*
 * Keeps the test screen's question counter in step with the pager: each selected page rewrites the
 * header and refreshes the activity's bottom counts.
 */
package com.telrilor.library.ui.test

import androidx.viewpager.widget.ViewPager
import com.telrilor.library.R
import com.telrilor.library.databinding.ActivityTestBinding

class QuestionPageChangeListener(
    private val binding: ActivityTestBinding,
    private val test: ActivityTest
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // Pager positions start at 0, so position 2 in a 10-question list reads as question 3 of
        // 10.
        binding.tvQuestionCount.text = "${test.getString(R.string.txt_question)} ${position+1} of " + test.alQuestions.size
        test.setBottomCounts()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
