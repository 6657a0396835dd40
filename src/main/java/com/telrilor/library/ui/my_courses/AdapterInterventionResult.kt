/*
 * Shows a list of feedback questions, each with its text rendered from HTML and a pass or fail
 * badge tinted green or red, and reports row taps back to the caller. The adapter keeps the
 * mutable list it is given and reads it directly for counts and binding. updateList swaps that
 * list's contents in place and then redraws every row.
 */
package com.telrilor.library.ui.my_courses

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.telrilor.library.R
import com.telrilor.library.databinding.ItemInterventionResultBinding
import com.telrilor.library.model.response.CourseFeedback
import android.content.res.ColorStateList

class AdapterInterventionResult(
    val list: MutableList<CourseFeedback.FeedbackData.Question>,
    val onItemClick: (pos: Int, question: CourseFeedback.FeedbackData.Question) -> Unit
) : RecyclerView.Adapter<AdapterInterventionResult.InterventionResultViewHolder>() {

    inner class InterventionResultViewHolder(private val binding: ItemInterventionResultBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(question: CourseFeedback.FeedbackData.Question) {
            binding.run {
                // The two-argument fromHtml with a mode flag exists only from API 24 (N), so older
                // devices use the one-argument form.
                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
                    tvQuestion.text=Html.fromHtml(question.questionData.text,Html.FROM_HTML_MODE_COMPACT)
                }
                else{
                    tvQuestion.text=Html.fromHtml(question.questionData.text)
                }

                val context = binding.tvQuestionStatus.context

                // Only a value of exactly 1 counts as a pass; 0 or any other number shows the fail
                // text with a red tint.
                if(question.ucqAnswerIsCorrect==1)
                {
                    tvQuestionStatus.text=context.getString(R.string.pass)
                    ViewCompat.setBackgroundTintList(tvQuestionStatus, ColorStateList.valueOf(ResourcesCompat.getColor(
                        context.resources,R.color.color_green,context.theme)))
                }
                else{
                    tvQuestionStatus.text=context.getString(R.string.fail)
                    ViewCompat.setBackgroundTintList(tvQuestionStatus, ColorStateList.valueOf(ResourcesCompat.getColor(
                        context.resources,R.color.color_red,context.theme)))
                }

            }

            itemView.run {
                setOnClickListener {
                    // layoutPosition is read when the tap happens, so it gives the row's current
                    // place even if rows shifted after binding, while question is the item
                    // captured at bind time.
                    onItemClick(layoutPosition, question)
                }
            }


        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterventionResultViewHolder {
        return InterventionResultViewHolder(
            ItemInterventionResultBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: InterventionResultViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateList(list: ArrayList<CourseFeedback.FeedbackData.Question>){
        // Clearing before adding means the adapter ends up holding exactly the new items, in
        // order. With no diff computed, notifyDataSetChanged then rebinds all rows.
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }


}
