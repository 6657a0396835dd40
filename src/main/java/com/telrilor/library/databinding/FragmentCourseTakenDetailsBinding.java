/*
 * Binds the views of the fragment_course_taken_details layout, whose root is a RelativeLayout, to
 * typed final fields: three charts, text views, images, progress bars, dividers, a guideline and
 * several containers. inflate builds the tree from the layout and passes its root to bind, or a
 * caller can call bind on a tree inflated elsewhere. bind looks up each required view by id in a
 * fixed order and throws as soon as one is absent, so a returned instance has every field set.
 * Each bind call makes a new object over the tree it is given, and nothing is shared between
 * calls.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.telrilor.library.R;

/**
 * The private constructor leaves bind as the only way to create an instance, which is what keeps
 * the NonNull promise on every field.
 */
public final class FragmentCourseTakenDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These are chart widgets from the MPAndroidChart library; this class only holds them, and
   * nothing here configures them or fills them with data.
   */
  @NonNull
  public final BarChart chartAnswer;

  @NonNull
  public final HorizontalBarChart chartCategory;

  @NonNull
  public final PieChart chartTimeTaken;

  @NonNull
  public final ConstraintLayout clTimeTaken;

  @NonNull
  public final TextView coursesTakenTvCorrect;

  @NonNull
  public final TextView coursesTakenTvInCorrect;

  /**
   * Typed as a plain View, so the lookup accepts any widget that carries this id without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerCategory;

  @NonNull
  public final View dividerUnderline;

  @NonNull
  public final LinearLayout graphCategoryGraph;

  /**
   * A Guideline is itself a View, so the search from the root finds it like any other widget; bind
   * never checks that it sits inside a ConstraintLayout.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivCollapse;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llAnswerTimeTaken;

  @NonNull
  public final LinearLayout llCategoryGraph;

  @NonNull
  public final ConstraintLayout llCourseResult;

  @NonNull
  public final RelativeLayout llCoursesTakenOptions;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llEarnedValues;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llReviewIncorrectAns;

  @NonNull
  public final LinearLayout llTimeTaken;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final ProgressBar reviewIncorrectProgressBar;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tvDateCompleted;

  @NonNull
  public final TextView tvDateStarted;

  @NonNull
  public final TextView tvIgnored;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPointsEarned;

  @NonNull
  public final TextView tvPointsEarnedText;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvReviewed;

  @NonNull
  public final TextView tvSeeQuestions;

  @NonNull
  public final TextView tvThinkBetter;

  @NonNull
  public final TextView tvTimeTaken;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYourResults;

  @NonNull
  public final ImageView viewGreen;

  @NonNull
  public final ImageView viewRed;

  /**
   * Stores the references as given, without checks, because bind has already rejected any null.
   */
  private FragmentCourseTakenDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart chartAnswer, @NonNull HorizontalBarChart chartCategory,
      @NonNull PieChart chartTimeTaken, @NonNull ConstraintLayout clTimeTaken,
      @NonNull TextView coursesTakenTvCorrect, @NonNull TextView coursesTakenTvInCorrect,
      @NonNull View divider, @NonNull View divider2, @NonNull View divider3,
      @NonNull View dividerCategory, @NonNull View dividerUnderline,
      @NonNull LinearLayout graphCategoryGraph, @NonNull Guideline guide,
      @NonNull ImageView ivCollapse, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LinearLayout llAnswerTimeTaken, @NonNull LinearLayout llCategoryGraph,
      @NonNull ConstraintLayout llCourseResult, @NonNull RelativeLayout llCoursesTakenOptions,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llEarnedValues,
      @NonNull LinearLayout llExpand, @NonNull LinearLayout llReviewIncorrectAns,
      @NonNull LinearLayout llTimeTaken, @NonNull ProgressBar progressBarLoading,
      @NonNull ProgressBar reviewIncorrectProgressBar, @NonNull RelativeLayout rlLoading,
      @NonNull TextView tvDateCompleted, @NonNull TextView tvDateStarted, @NonNull TextView tvIgnored,
      @NonNull TextView tvPercentage, @NonNull TextView tvPointsEarned,
      @NonNull TextView tvPointsEarnedText, @NonNull TextView tvResult,
      @NonNull TextView tvReviewed, @NonNull TextView tvSeeQuestions,
      @NonNull TextView tvThinkBetter, @NonNull TextView tvTimeTaken, @NonNull TextView tvTitle,
      @NonNull TextView tvYourResults, @NonNull ImageView viewGreen, @NonNull ImageView viewRed) {
    this.rootView = rootView;
    this.chartAnswer = chartAnswer;
    this.chartCategory = chartCategory;
    this.chartTimeTaken = chartTimeTaken;
    this.clTimeTaken = clTimeTaken;
    this.coursesTakenTvCorrect = coursesTakenTvCorrect;
    this.coursesTakenTvInCorrect = coursesTakenTvInCorrect;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerCategory = dividerCategory;
    this.dividerUnderline = dividerUnderline;
    this.graphCategoryGraph = graphCategoryGraph;
    this.guide = guide;
    this.ivCollapse = ivCollapse;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llAnswerTimeTaken = llAnswerTimeTaken;
    this.llCategoryGraph = llCategoryGraph;
    this.llCourseResult = llCourseResult;
    this.llCoursesTakenOptions = llCoursesTakenOptions;
    this.llDetails = llDetails;
    this.llEarnedValues = llEarnedValues;
    this.llExpand = llExpand;
    this.llReviewIncorrectAns = llReviewIncorrectAns;
    this.llTimeTaken = llTimeTaken;
    this.progressBarLoading = progressBarLoading;
    this.reviewIncorrectProgressBar = reviewIncorrectProgressBar;
    this.rlLoading = rlLoading;
    this.tvDateCompleted = tvDateCompleted;
    this.tvDateStarted = tvDateStarted;
    this.tvIgnored = tvIgnored;
    this.tvPercentage = tvPercentage;
    this.tvPointsEarned = tvPointsEarned;
    this.tvPointsEarnedText = tvPointsEarnedText;
    this.tvResult = tvResult;
    this.tvReviewed = tvReviewed;
    this.tvSeeQuestions = tvSeeQuestions;
    this.tvThinkBetter = tvThinkBetter;
    this.tvTimeTaken = tvTimeTaken;
    this.tvTitle = tvTitle;
    this.tvYourResults = tvYourResults;
    this.viewGreen = viewGreen;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, the same object for the whole life of the
    // instance.
    return rootView;
  }

  @NonNull
  public static FragmentCourseTakenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no LayoutParams from a container, and the
    // caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseTakenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns the layout's root
    // rather than the parent, and the parent is used only to build matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_course_taken_details, parent, false);
    // Attaching is done by hand after inflation; a null parent at this point makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseTakenDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Views are checked in the order below, so when several are missing the error names the
    // earliest: if chartAnswer and viewRed are both absent, it reports chartAnswer.
    missingId: {
      id = R.id.chartAnswer;
      // findChildViewById searches the subtree of each child of the root, so deeply nested views
      // are found. Its generic result is cast to BarChart, so a view of another type with this id
      // throws a ClassCastException rather than taking the missing-view path.
      BarChart chartAnswer = ViewBindings.findChildViewById(rootView, id);
      if (chartAnswer == null) {
        break missingId;
      }

      // The HorizontalBarChart and PieChart lookups below follow the same rule: the id must be
      // present, on a view of that chart type or a subclass.
      id = R.id.chartCategory;
      HorizontalBarChart chartCategory = ViewBindings.findChildViewById(rootView, id);
      if (chartCategory == null) {
        break missingId;
      }

      id = R.id.chartTimeTaken;
      PieChart chartTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (chartTimeTaken == null) {
        break missingId;
      }

      id = R.id.clTimeTaken;
      // Each id is searched from the root, not inside a view found earlier, so the layout can nest
      // these views in any arrangement without bind noticing.
      ConstraintLayout clTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (clTimeTaken == null) {
        break missingId;
      }

      id = R.id.coursesTakenTvCorrect;
      TextView coursesTakenTvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (coursesTakenTvCorrect == null) {
        break missingId;
      }

      id = R.id.coursesTakenTvInCorrect;
      TextView coursesTakenTvInCorrect = ViewBindings.findChildViewById(rootView, id);
      if (coursesTakenTvInCorrect == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The resource id is divider_2 while the field is divider2, because ids with underscores
      // become camel-case field names, so search the layout by the id constant rather than by the
      // field name.
      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.dividerCategory;
      View dividerCategory = ViewBindings.findChildViewById(rootView, id);
      if (dividerCategory == null) {
        break missingId;
      }

      // Same mapping: the id divider_underline backs the field dividerUnderline.
      id = R.id.divider_underline;
      View dividerUnderline = ViewBindings.findChildViewById(rootView, id);
      if (dividerUnderline == null) {
        break missingId;
      }

      id = R.id.graphCategoryGraph;
      LinearLayout graphCategoryGraph = ViewBindings.findChildViewById(rootView, id);
      if (graphCategoryGraph == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.ivCollapse;
      // ivCollapse, ivLeft and ivRight are all ImageView lookups, and an ImageButton would still
      // pass because it extends ImageView.
      ImageView ivCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llAnswerTimeTaken;
      LinearLayout llAnswerTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerTimeTaken == null) {
        break missingId;
      }

      id = R.id.llCategoryGraph;
      LinearLayout llCategoryGraph = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryGraph == null) {
        break missingId;
      }

      id = R.id.llCourseResult;
      // The declared type is ConstraintLayout, so the view with this id must be a ConstraintLayout
      // or one of its subclasses for bind to succeed.
      ConstraintLayout llCourseResult = ViewBindings.findChildViewById(rootView, id);
      if (llCourseResult == null) {
        break missingId;
      }

      id = R.id.llCoursesTakenOptions;
      // Likewise, this lookup needs a RelativeLayout for the llCoursesTakenOptions id.
      RelativeLayout llCoursesTakenOptions = ViewBindings.findChildViewById(rootView, id);
      if (llCoursesTakenOptions == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llEarnedValues;
      LinearLayout llEarnedValues = ViewBindings.findChildViewById(rootView, id);
      if (llEarnedValues == null) {
        break missingId;
      }

      id = R.id.llExpand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.llReviewIncorrectAns;
      LinearLayout llReviewIncorrectAns = ViewBindings.findChildViewById(rootView, id);
      if (llReviewIncorrectAns == null) {
        break missingId;
      }

      id = R.id.llTimeTaken;
      LinearLayout llTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (llTimeTaken == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      // Only presence in the tree counts: a view set to GONE is still found by id, so a hidden
      // progress bar passes.
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.reviewIncorrectProgressBar;
      ProgressBar reviewIncorrectProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewIncorrectProgressBar == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      // rlLoading must be a RelativeLayout, and it is a separate view from the root, which goes to
      // the constructor without any lookup.
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tvDateCompleted;
      // Each TextView lookup also accepts subclasses such as Button or EditText, since the cast is
      // only to TextView.
      TextView tvDateCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCompleted == null) {
        break missingId;
      }

      id = R.id.tvDateStarted;
      TextView tvDateStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStarted == null) {
        break missingId;
      }

      id = R.id.tvIgnored;
      TextView tvIgnored = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnored == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvPointsEarned;
      TextView tvPointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsEarned == null) {
        break missingId;
      }

      id = R.id.tvPointsEarnedText;
      TextView tvPointsEarnedText = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsEarnedText == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvReviewed;
      TextView tvReviewed = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewed == null) {
        break missingId;
      }

      id = R.id.tvSeeQuestions;
      TextView tvSeeQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeQuestions == null) {
        break missingId;
      }

      id = R.id.tvThinkBetter;
      TextView tvThinkBetter = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkBetter == null) {
        break missingId;
      }

      id = R.id.tvTimeTaken;
      TextView tvTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTaken == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYourResults;
      TextView tvYourResults = ViewBindings.findChildViewById(rootView, id);
      if (tvYourResults == null) {
        break missingId;
      }

      id = R.id.viewGreen;
      // viewGreen and viewRed are looked up as ImageView, so the views with these ids must be an
      // ImageView or a subclass.
      ImageView viewGreen = ViewBindings.findChildViewById(rootView, id);
      if (viewGreen == null) {
        break missingId;
      }

      id = R.id.viewRed;
      ImageView viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      // This point is reached only after every lookup has succeeded. The root is cast to
      // RelativeLayout only here, so a root of another type throws a ClassCastException after all
      // the lookups have run.
      return new FragmentCourseTakenDetailsBinding((RelativeLayout) rootView, chartAnswer,
          chartCategory, chartTimeTaken, clTimeTaken, coursesTakenTvCorrect,
          coursesTakenTvInCorrect, divider, divider2, divider3, dividerCategory, dividerUnderline,
          graphCategoryGraph, guide, ivCollapse, ivLeft, ivRight, llAnswerTimeTaken,
          llCategoryGraph, llCourseResult, llCoursesTakenOptions, llDetails, llEarnedValues,
          llExpand, llReviewIncorrectAns, llTimeTaken, progressBarLoading,
          reviewIncorrectProgressBar, rlLoading, tvDateCompleted, tvDateStarted, tvIgnored,
          tvPercentage, tvPointsEarned, tvPointsEarnedText, tvResult, tvReviewed, tvSeeQuestions,
          tvThinkBetter, tvTimeTaken, tvTitle, tvYourResults, viewGreen, viewRed);
    }
    // id still holds the lookup that failed; getResourceName gives its package:type/entry name,
    // ending in id/viewRed for example, and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate or bind receive this NullPointerException, carrying the view's resource
    // name, when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
