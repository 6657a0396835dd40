/*
 * Binds the quiz question result layout, whose root is a RelativeLayout, to typed fields for its
 * animations, buttons, advert views, page indicator and status texts. inflate creates the views
 * and delegates to bind. bind checks each required id in turn and either builds the instance or
 * throws naming the first missing one. The root appears twice, as the private rootView returned by
 * getRoot and as the public rlMain.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.rd.PageIndicatorView;
import com.telrilor.library.R;

public final class ActivityQuizQuestionResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationFailed;

  @NonNull
  public final LottieAnimationView animationSoClose;

  @NonNull
  public final LottieAnimationView animationSuccess;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnLater;

  @NonNull
  public final AppCompatButton btnNextQuestion;

  @NonNull
  public final AppCompatButton btnTryAgain;

  @NonNull
  public final AppCompatButton btnYesBetterDriver;

  @NonNull
  public final FrameLayout flAdvertQuestionResult;

  /**
   * PageIndicatorView comes from an external library. It is looked up like the other children,
   * with no link made here to vpQuestionResultAds.
   */
  @NonNull
  public final PageIndicatorView indicatorQuestionResult;

  /**
   * This is the same object as rootView, not a separate child. bind assigns it by casting the
   * root, since the root is the view that carries this id.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvSeeCorrectAns;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusMsg;

  /**
   * An older androidx ViewPager, unlike the ViewPager2 used by other screens, so it needs a
   * PagerAdapter rather than a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager vpQuestionResultAds;

  private ActivityQuizQuestionResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationFailed, @NonNull LottieAnimationView animationSoClose,
      @NonNull LottieAnimationView animationSuccess, @NonNull AppCompatButton btnClose,
      @NonNull AppCompatButton btnLater, @NonNull AppCompatButton btnNextQuestion,
      @NonNull AppCompatButton btnTryAgain, @NonNull AppCompatButton btnYesBetterDriver,
      @NonNull FrameLayout flAdvertQuestionResult,
      @NonNull PageIndicatorView indicatorQuestionResult, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvSeeCorrectAns, @NonNull TextView tvStatus, @NonNull TextView tvStatusMsg,
      @NonNull ViewPager vpQuestionResultAds) {
    this.rootView = rootView;
    this.animationFailed = animationFailed;
    this.animationSoClose = animationSoClose;
    this.animationSuccess = animationSuccess;
    this.btnClose = btnClose;
    this.btnLater = btnLater;
    this.btnNextQuestion = btnNextQuestion;
    this.btnTryAgain = btnTryAgain;
    this.btnYesBetterDriver = btnYesBetterDriver;
    this.flAdvertQuestionResult = flAdvertQuestionResult;
    this.indicatorQuestionResult = indicatorQuestionResult;
    this.rlMain = rlMain;
    this.tvSeeCorrectAns = tvSeeCorrectAns;
    this.tvStatus = tvStatus;
    this.tvStatusMsg = tvStatusMsg;
    this.vpQuestionResultAds = vpQuestionResultAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the LayoutParams, because attachToRoot is fixed at
    // false. Adding the view to the parent happens just below, under the attachToParent flag.
    View root = inflater.inflate(R.layout.activity_quiz_question_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizQuestionResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing child breaks out of this block to the code that builds the exception. Reaching
    // the constructor call means all the lookups succeeded.
    missingId: {
      id = R.id.animationFailed;
      LottieAnimationView animationFailed = ViewBindings.findChildViewById(rootView, id);
      if (animationFailed == null) {
        break missingId;
      }

      id = R.id.animationSoClose;
      LottieAnimationView animationSoClose = ViewBindings.findChildViewById(rootView, id);
      if (animationSoClose == null) {
        break missingId;
      }

      id = R.id.animationSuccess;
      LottieAnimationView animationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (animationSuccess == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLater;
      AppCompatButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnNextQuestion;
      AppCompatButton btnNextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnNextQuestion == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      AppCompatButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.btnYesBetterDriver;
      AppCompatButton btnYesBetterDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnYesBetterDriver == null) {
        break missingId;
      }

      id = R.id.flAdvertQuestionResult;
      FrameLayout flAdvertQuestionResult = ViewBindings.findChildViewById(rootView, id);
      if (flAdvertQuestionResult == null) {
        break missingId;
      }

      id = R.id.indicatorQuestionResult;
      PageIndicatorView indicatorQuestionResult = ViewBindings.findChildViewById(rootView, id);
      if (indicatorQuestionResult == null) {
        break missingId;
      }

      // No lookup takes place because findChildViewById searches only below rootView and would not
      // match the root's own id. id is left unchanged here, which is harmless because no break can
      // follow this line.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvSeeCorrectAns;
      TextView tvSeeCorrectAns = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeCorrectAns == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusMsg;
      TextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMsg == null) {
        break missingId;
      }

      id = R.id.vpQuestionResultAds;
      ViewPager vpQuestionResultAds = ViewBindings.findChildViewById(rootView, id);
      if (vpQuestionResultAds == null) {
        break missingId;
      }

      // rootView is cast twice, here and for rlMain. Both casts need a RelativeLayout root, and a
      // different root class fails with a ClassCastException.
      return new ActivityQuizQuestionResultBinding((RelativeLayout) rootView, animationFailed,
          animationSoClose, animationSuccess, btnClose, btnLater, btnNextQuestion, btnTryAgain,
          btnYesBetterDriver, flAdvertQuestionResult, indicatorQuestionResult, rlMain,
          tvSeeCorrectAns, tvStatus, tvStatusMsg, vpQuestionResultAds);
    }
    // Example: if btnTryAgain is absent, id still holds R.id.btnTryAgain. The message then ends
    // with its resource name, such as package:id/btnTryAgain, and none of the later views are
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
