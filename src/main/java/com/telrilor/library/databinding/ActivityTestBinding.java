/*
 * Wraps the activity_test layout, a screen with buttons, a timer, a question counter and a
 * question pager, in a holder with one final reference per view. Both inflate overloads build the
 * view tree and end in bind. bind looks up each required view by id in a fixed order, stops at the
 * first one that is missing, and reports it by resource name. Only when every lookup succeeds does
 * it call the private constructor, which just stores the references. The root is a RelativeLayout
 * that doubles as the rlMain field, so getRoot and rlMain return the same object.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;
import com.telrilor.library.customview.NonSwipeableViewPager;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBoosts;

  @NonNull
  public final AppCompatButton btnCaptureImage;

  @NonNull
  public final AppCompatButton btnExtraTime;

  @NonNull
  public final AppCompatButton btnFifty;

  @NonNull
  public final ImageView btnHideBoosts;

  @NonNull
  public final AppCompatButton btnHint;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatButton btnSwap;

  /**
   * Typed as plain View, so bind accepts any view class under this id; only its presence is
   * checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final HorizontalScrollView hsvQuestionsCount;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivSandClock;

  @NonNull
  public final AppCompatImageView ivSpeak;

  @NonNull
  public final LinearLayout llBoostsOption;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPauseTransparent;

  @NonNull
  public final LinearLayout llQuestionCount;

  @NonNull
  public final LinearLayout llSubmitAnswer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RelativeLayout rlLoading;

  /**
   * Not found by lookup: bind sets it to the root view itself.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlPage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final AppCompatTextView tvPause;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTimerLabel;

  /**
   * Held as the library's NonSwipeableViewPager type; the id lookup returns it cast to that type
   * without further checks.
   */
  @NonNull
  public final NonSwipeableViewPager vpQuestion;

  /**
   * Stores the references exactly as given and does no lookups, so holders come only from bind,
   * which has already checked that each view exists.
   */
  private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBoosts,
      @NonNull AppCompatButton btnCaptureImage, @NonNull AppCompatButton btnExtraTime,
      @NonNull AppCompatButton btnFifty, @NonNull ImageView btnHideBoosts,
      @NonNull AppCompatButton btnHint, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatButton btnSwap, @NonNull View divider,
      @NonNull HorizontalScrollView hsvQuestionsCount, @NonNull ImageView ivLogo,
      @NonNull AppCompatImageView ivSandClock, @NonNull AppCompatImageView ivSpeak,
      @NonNull LinearLayout llBoostsOption, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llPauseTransparent, @NonNull LinearLayout llQuestionCount,
      @NonNull LinearLayout llSubmitAnswer, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarLoading, @NonNull RelativeLayout rlLoading,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlPage, @NonNull Toolbar toolbar,
      @NonNull TextView tvCourseName, @NonNull AppCompatTextView tvExit,
      @NonNull AppCompatTextView tvPause, @NonNull TextView tvQuestionCount,
      @NonNull TextView tvScore, @NonNull TextView tvTimer, @NonNull TextView tvTimerLabel,
      @NonNull NonSwipeableViewPager vpQuestion) {
    // Assignments mirror the parameter order; because many neighbouring parameters share a type,
    // such as the AppCompatButton and TextView groups, a reordered argument in bind would still
    // compile but bind the wrong view.
    this.rootView = rootView;
    this.btnBoosts = btnBoosts;
    this.btnCaptureImage = btnCaptureImage;
    this.btnExtraTime = btnExtraTime;
    this.btnFifty = btnFifty;
    this.btnHideBoosts = btnHideBoosts;
    this.btnHint = btnHint;
    this.btnSubmit = btnSubmit;
    this.btnSwap = btnSwap;
    this.divider = divider;
    this.hsvQuestionsCount = hsvQuestionsCount;
    this.ivLogo = ivLogo;
    this.ivSandClock = ivSandClock;
    this.ivSpeak = ivSpeak;
    this.llBoostsOption = llBoostsOption;
    this.llBottom = llBottom;
    this.llPauseTransparent = llPauseTransparent;
    this.llQuestionCount = llQuestionCount;
    this.llSubmitAnswer = llSubmitAnswer;
    this.progressBar = progressBar;
    this.progressBarLoading = progressBarLoading;
    this.rlLoading = rlLoading;
    this.rlMain = rlMain;
    this.rlPage = rlPage;
    this.toolbar = toolbar;
    this.tvCourseName = tvCourseName;
    this.tvExit = tvExit;
    this.tvPause = tvPause;
    this.tvQuestionCount = tvQuestionCount;
    this.tvScore = tvScore;
    this.tvTimer = tvTimer;
    this.tvTimerLabel = tvTimerLabel;
    this.vpQuestion = vpQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the layout_ attributes on the root, so the root
    // gets default layout params until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching waits for the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      // Checks run top to bottom in this order. If btnBoosts is found but btnCaptureImage is not,
      // id holds R.id.btnCaptureImage at the break, and that is the view the error names.
      id = R.id.btnBoosts;
      ImageView btnBoosts = ViewBindings.findChildViewById(rootView, id);
      if (btnBoosts == null) {
        break missingId;
      }

      id = R.id.btnCaptureImage;
      AppCompatButton btnCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImage == null) {
        break missingId;
      }

      id = R.id.btnExtraTime;
      AppCompatButton btnExtraTime = ViewBindings.findChildViewById(rootView, id);
      if (btnExtraTime == null) {
        break missingId;
      }

      id = R.id.btnFifty;
      AppCompatButton btnFifty = ViewBindings.findChildViewById(rootView, id);
      if (btnFifty == null) {
        break missingId;
      }

      id = R.id.btnHideBoosts;
      ImageView btnHideBoosts = ViewBindings.findChildViewById(rootView, id);
      if (btnHideBoosts == null) {
        break missingId;
      }

      id = R.id.btnHint;
      AppCompatButton btnHint = ViewBindings.findChildViewById(rootView, id);
      if (btnHint == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnSwap;
      AppCompatButton btnSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwap == null) {
        break missingId;
      }

      id = R.id.divider;
      // The lookup is typed as View, so the divider may be any view class in the layout.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hsvQuestionsCount;
      HorizontalScrollView hsvQuestionsCount = ViewBindings.findChildViewById(rootView, id);
      if (hsvQuestionsCount == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSandClock;
      AppCompatImageView ivSandClock = ViewBindings.findChildViewById(rootView, id);
      if (ivSandClock == null) {
        break missingId;
      }

      // The resource id is spelled iv_speak while the field is ivSpeak; a rename in the layout
      // must be mirrored here, or this lookup fails at bind time.
      id = R.id.iv_speak;
      AppCompatImageView ivSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeak == null) {
        break missingId;
      }

      id = R.id.llBoostsOption;
      LinearLayout llBoostsOption = ViewBindings.findChildViewById(rootView, id);
      if (llBoostsOption == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llPauseTransparent;
      LinearLayout llPauseTransparent = ViewBindings.findChildViewById(rootView, id);
      if (llPauseTransparent == null) {
        break missingId;
      }

      id = R.id.llQuestionCount;
      LinearLayout llQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionCount == null) {
        break missingId;
      }

      id = R.id.llSubmitAnswer;
      LinearLayout llSubmitAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitAnswer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      // The root's own id cannot be found by a lookup that searches beneath rootView, so the root
      // is taken directly. This cast throws ClassCastException if the layout's root is not a
      // RelativeLayout, after the lookups above it have passed.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rlPage;
      RelativeLayout rlPage = ViewBindings.findChildViewById(rootView, id);
      if (rlPage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvExit;
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvPause;
      AppCompatTextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTimerLabel;
      TextView tvTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerLabel == null) {
        break missingId;
      }

      id = R.id.vpQuestion;
      NonSwipeableViewPager vpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vpQuestion == null) {
        break missingId;
      }

      // rlMain appears twice, once as the private root and once as the public rlMain field, so
      // both refer to the same view.
      return new ActivityTestBinding(rlMain, btnBoosts, btnCaptureImage, btnExtraTime, btnFifty,
          btnHideBoosts, btnHint, btnSubmit, btnSwap, divider, hsvQuestionsCount, ivLogo,
          ivSandClock, ivSpeak, llBoostsOption, llBottom, llPauseTransparent, llQuestionCount,
          llSubmitAnswer, progressBar, progressBarLoading, rlLoading, rlMain, rlPage, toolbar,
          tvCourseName, tvExit, tvPause, tvQuestionCount, tvScore, tvTimer, tvTimerLabel,
          vpQuestion);
    }
    // getResourceName turns the id left by the break into its full name, of the form
    // package:id/entry, so the message names the exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
