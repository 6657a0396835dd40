/*
 * Binds the activity_course_feedback layout, a RelativeLayout root with a toolbar, header and
 * bottom rows, several text views and a NonSwipeableViewPager, to typed final fields. inflate
 * builds the tree and delegates to bind. bind walks the required ids in a fixed order, casts each
 * match, and throws as soon as one is missing, so a returned holder has every field set. The root
 * is also exposed as rlMain, so getRoot and rlMain return the same object.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;
import com.telrilor.library.customview.NonSwipeableViewPager;

public final class ActivityCourseFeedbackBinding implements ViewBinding {

  /**
   * Returned by getRoot; the same object that bind stores in rlMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnExplain;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCourseFeedbackHeader;

  @NonNull
  public final LinearLayout llQuestions;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * This is the androidx Toolbar, not android.widget.Toolbar; bind's cast requires the layout to
   * use the androidx class for this id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvEndTime;

  /**
   * Declared as AppCompatTextView, so the view found for this id must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final LinearLayout viewPercentage;

  /**
   * bind casts to NonSwipeableViewPager, so the layout must use that class for this id.
   */
  @NonNull
  public final NonSwipeableViewPager vpQuestion;

  /**
   * Private; bind is the only caller and passes each view after its null check.
   */
  private ActivityCourseFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnExplain, @NonNull AppCompatButton btnNext,
      @NonNull View divider, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCourseFeedbackHeader, @NonNull LinearLayout llQuestions,
      @NonNull RelativeLayout rlMain, @NonNull Toolbar toolbar, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvEndTime,
      @NonNull AppCompatTextView tvExit, @NonNull TextView tvPercentage,
      @NonNull TextView tvQuestionCount, @NonNull TextView tvResult,
      @NonNull TextView tvStartTime, @NonNull LinearLayout viewPercentage,
      @NonNull NonSwipeableViewPager vpQuestion) {
    this.rootView = rootView;
    this.btnExplain = btnExplain;
    this.btnNext = btnNext;
    this.divider = divider;
    this.llBottom = llBottom;
    this.llCourseFeedbackHeader = llCourseFeedbackHeader;
    this.llQuestions = llQuestions;
    this.rlMain = rlMain;
    this.toolbar = toolbar;
    this.tvCourseName = tvCourseName;
    this.tvCourseTitle = tvCourseTitle;
    this.tvEndTime = tvEndTime;
    this.tvExit = tvExit;
    this.tvPercentage = tvPercentage;
    this.tvQuestionCount = tvQuestionCount;
    this.tvResult = tvResult;
    this.tvStartTime = tvStartTime;
    this.viewPercentage = viewPercentage;
    this.vpQuestion = vpQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, and the inflater never attaches. addView
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseFeedbackBinding bind(@NonNull View rootView) {
    // Written before each lookup so the error path can name the id that failed.
    int id;
    missingId: {
      id = R.id.btnExplain;
      AppCompatButton btnExplain = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnExplain == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as View, so there is no cast and any view class satisfies this id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCourseFeedbackHeader;
      LinearLayout llCourseFeedbackHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCourseFeedbackHeader == null) {
        break missingId;
      }

      id = R.id.llQuestions;
      LinearLayout llQuestions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQuestions == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, because findChildViewById does not match
      // the view it starts from; a root of another class throws ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvExit;
      AppCompatTextView tvExit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.viewPercentage;
      LinearLayout viewPercentage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPercentage == null) {
        break missingId;
      }

      id = R.id.vpQuestion;
      // This is the last check, so reaching the return below means every lookup succeeded.
      NonSwipeableViewPager vpQuestion = (NonSwipeableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpQuestion == null) {
        break missingId;
      }

      // rlMain and the root argument are the same RelativeLayout.
      return new ActivityCourseFeedbackBinding((RelativeLayout) rootView, btnExplain, btnNext,
          divider, llBottom, llCourseFeedbackHeader, llQuestions, rlMain, toolbar, tvCourseName,
          tvCourseTitle, tvEndTime, tvExit, tvPercentage, tvQuestionCount, tvResult, tvStartTime,
          viewPercentage, vpQuestion);
    }
    // Runs only after a break; converts id to its resource name so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
