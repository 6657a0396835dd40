/*
 * Binds the quiz question review layout to typed fields for its buttons, question text, option
 * list, image, scroll container, toolbar and video player. Either inflate overload builds the
 * views and passes the root to bind. bind resolves each required id in a fixed order, throws a
 * NullPointerException naming the first one that cannot be found, and otherwise fills the
 * immutable fields through the private constructor. rlMain and the root returned by getRoot are
 * the same ConstraintLayout.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.joooonho.SelectableRoundedImageView;
import com.telrilor.library.R;

public final class ActivityQuizQuestionReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnExplain;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final AppCompatButton btnNextQuestion;

  /**
   * Declared as a plain View, so the divider lookup accepts any view class with this id and can
   * never fail on a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SelectableRoundedImageView ivQueImage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llQuestions;

  /**
   * Holds the root itself, so layout changes made through rlMain apply to the whole screen.
   */
  @NonNull
  public final ConstraintLayout rlMain;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvPlayVideo;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * An ExoPlayer PlayerView. This binding only exposes it, and a player must be attached to it
   * elsewhere before anything plays.
   */
  @NonNull
  public final PlayerView videoPlayer;

  private ActivityQuizQuestionReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnExplain, @NonNull AppCompatButton btnFinish,
      @NonNull AppCompatButton btnNextQuestion, @NonNull View divider,
      @NonNull SelectableRoundedImageView ivQueImage, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llQuestions, @NonNull ConstraintLayout rlMain,
      @NonNull RecyclerView rvOptions, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvExit, @NonNull TextView tvPlayVideo,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestionCount, @NonNull TextView tvTitle,
      @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.btnExplain = btnExplain;
    this.btnFinish = btnFinish;
    this.btnNextQuestion = btnNextQuestion;
    this.divider = divider;
    this.ivQueImage = ivQueImage;
    this.llBottom = llBottom;
    this.llQuestions = llQuestions;
    this.rlMain = rlMain;
    this.rvOptions = rvOptions;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvExit = tvExit;
    this.tvPlayVideo = tvPlayVideo;
    this.tvQuestion = tvQuestion;
    this.tvQuestionCount = tvQuestionCount;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizQuestionReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the caller to place the root, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizQuestionReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the return value is the layout root. When a parent is
    // supplied it contributes LayoutParams but is not yet modified.
    View root = inflater.inflate(R.layout.activity_quiz_question_review, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null, so both must
      // be supplied together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizQuestionReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this block through break. The statements after the block turn the
    // current id into an exception, so no partly bound instance is ever returned.
    missingId: {
      id = R.id.btnExplain;
      AppCompatButton btnExplain = ViewBindings.findChildViewById(rootView, id);
      if (btnExplain == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnNextQuestion;
      AppCompatButton btnNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnNextQuestion == null) {
        break missingId;
      }

      id = R.id.divider;
      // The View result type means only absence, never the class, can stop this step.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivQueImage;
      SelectableRoundedImageView ivQueImage = ViewBindings.findChildViewById(rootView, id);
      if (ivQueImage == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llQuestions;
      LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llQuestions == null) {
        break missingId;
      }

      // The root is used directly, because a search that looks only below rootView cannot return
      // the root even when the root has this id.
      ConstraintLayout rlMain = (ConstraintLayout) rootView;

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvPlayVideo;
      TextView tvPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVideo == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root. With any other root this cast, and the one for rlMain,
      // throws a ClassCastException after every lookup has already passed.
      return new ActivityQuizQuestionReviewBinding((ConstraintLayout) rootView, btnExplain,
          btnFinish, btnNextQuestion, divider, ivQueImage, llBottom, llQuestions, rlMain, rvOptions,
          scrollView, toolbar, tvExit, tvPlayVideo, tvQuestion, tvQuestionCount, tvTitle,
          videoPlayer);
    }
    // Example: if scrollView is missing but the eight lookups before it succeed, id equals
    // R.id.scrollView. The message then reads "Missing required view with ID: " followed by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
