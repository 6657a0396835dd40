/*
 * Holds typed references to every view of the leaderboard fragment layout, so callers avoid
 * repeated findViewById lookups. Instances come only from bind, which is reached directly or
 * through either inflate overload. inflate builds the view tree from
 * R.layout.fragment_leaderboard, attaches it if asked, then hands the root to bind. bind looks up
 * each child by ID in a fixed order and passes them all to the private constructor, so a binding
 * exists only when every view was found; otherwise it throws, naming the first missing ID.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

/**
 * All fields are final and assigned once in the constructor, so a binding stays tied to the single
 * view tree it was built from; inflating again yields a new binding with new views.
 */
public final class FragmentLeaderboardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts it to
   * RelativeLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier barrierForList;

  @NonNull
  public final AppCompatButton btnAllTime;

  @NonNull
  public final AppCompatButton btnFillIn;

  @NonNull
  public final AppCompatButton btnThisMonth;

  @NonNull
  public final AppCompatButton btnThisYear;

  @NonNull
  public final ConstraintLayout clWinner;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imgComp;

  @NonNull
  public final ImageView imgLeaderBoard;

  @NonNull
  public final ImageView ivBanner1;

  @NonNull
  public final LinearLayout llCompetitionHeader;

  @NonNull
  public final LinearLayout llFillInView;

  @NonNull
  public final LinearLayout llFilterOption;

  @NonNull
  public final LinearLayout llLeaderBoard;

  @NonNull
  public final LinearLayout llMyRank;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout rlMain;

  @NonNull
  public final RecyclerView rvLeaderBoard;

  @NonNull
  public final TextView tvCompetitionDesc;

  @NonNull
  public final TextView tvCompetitionTitle;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvLeaderBoardText;

  @NonNull
  public final TextView tvLiveLeaderboard;

  @NonNull
  public final TextView tvTermsAndCondition;

  /**
   * Private, so bind is the only way to create an instance; it receives views already checked
   * non-null and only stores them, with the parameter order matching the call in bind.
   */
  private FragmentLeaderboardBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrierForList, @NonNull AppCompatButton btnAllTime,
      @NonNull AppCompatButton btnFillIn, @NonNull AppCompatButton btnThisMonth,
      @NonNull AppCompatButton btnThisYear, @NonNull ConstraintLayout clWinner,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView imgComp, @NonNull ImageView imgLeaderBoard, @NonNull ImageView ivBanner1,
      @NonNull LinearLayout llCompetitionHeader, @NonNull LinearLayout llFillInView,
      @NonNull LinearLayout llFilterOption, @NonNull LinearLayout llLeaderBoard,
      @NonNull LinearLayout llMyRank, @NonNull NestedScrollView nsView,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout rlMain,
      @NonNull RecyclerView rvLeaderBoard, @NonNull TextView tvCompetitionDesc,
      @NonNull TextView tvCompetitionTitle, @NonNull TextView tvCourseName,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvLeaderBoardText,
      @NonNull TextView tvLiveLeaderboard, @NonNull TextView tvTermsAndCondition) {
    this.rootView = rootView;
    this.barrierForList = barrierForList;
    this.btnAllTime = btnAllTime;
    this.btnFillIn = btnFillIn;
    this.btnThisMonth = btnThisMonth;
    this.btnThisYear = btnThisYear;
    this.clWinner = clWinner;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imgComp = imgComp;
    this.imgLeaderBoard = imgLeaderBoard;
    this.ivBanner1 = ivBanner1;
    this.llCompetitionHeader = llCompetitionHeader;
    this.llFillInView = llFillInView;
    this.llFilterOption = llFilterOption;
    this.llLeaderBoard = llLeaderBoard;
    this.llMyRank = llMyRank;
    this.nsView = nsView;
    this.progress = progress;
    this.rlMain = rlMain;
    this.rvLeaderBoard = rvLeaderBoard;
    this.tvCompetitionDesc = tvCompetitionDesc;
    this.tvCompetitionTitle = tvCompetitionTitle;
    this.tvCourseName = tvCourseName;
    this.tvErrorMsg = tvErrorMsg;
    this.tvLeaderBoardText = tvLeaderBoardText;
    this.tvLiveLeaderboard = tvLiveLeaderboard;
    this.tvTermsAndCondition = tvTermsAndCondition;
  }

  /**
   * Returns RelativeLayout rather than View, narrowing the ViewBinding return type so callers get
   * the root's real type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Used when no parent is known: it inflates with a null parent and does not attach, so the
   * root's XML layout params are not resolved against any container.
   */
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because attaching calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned View is the layout root itself rather
    // than the parent, while the parent still supplies layout params for that root; attaching is
    // then done separately below.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a failure it still holds the ID that returned
    // null, which the error message uses.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block, while the success
    // path returns from inside, so code after the block runs only when a view is missing.
    missingId: {
      id = R.id.barrierForList;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the ID or the root is not a ViewGroup; its result is cast unchecked, so a view of
      // another class under this ID fails with ClassCastException at the assignment.
      Barrier barrierForList = ViewBindings.findChildViewById(rootView, id);
      if (barrierForList == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null; for example, if barrierForList
      // and btnAllTime are found but btnFillIn is not, id is left as R.id.btnFillIn and the later
      // views are never searched.
      id = R.id.btnAllTime;
      AppCompatButton btnAllTime = ViewBindings.findChildViewById(rootView, id);
      if (btnAllTime == null) {
        break missingId;
      }

      id = R.id.btnFillIn;
      AppCompatButton btnFillIn = ViewBindings.findChildViewById(rootView, id);
      if (btnFillIn == null) {
        break missingId;
      }

      id = R.id.btnThisMonth;
      AppCompatButton btnThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnThisMonth == null) {
        break missingId;
      }

      id = R.id.btnThisYear;
      AppCompatButton btnThisYear = ViewBindings.findChildViewById(rootView, id);
      if (btnThisYear == null) {
        break missingId;
      }

      id = R.id.clWinner;
      ConstraintLayout clWinner = ViewBindings.findChildViewById(rootView, id);
      if (clWinner == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.imgComp;
      ImageView imgComp = ViewBindings.findChildViewById(rootView, id);
      if (imgComp == null) {
        break missingId;
      }

      id = R.id.imgLeaderBoard;
      ImageView imgLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (imgLeaderBoard == null) {
        break missingId;
      }

      id = R.id.ivBanner1;
      ImageView ivBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner1 == null) {
        break missingId;
      }

      id = R.id.llCompetitionHeader;
      LinearLayout llCompetitionHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCompetitionHeader == null) {
        break missingId;
      }

      id = R.id.llFillInView;
      LinearLayout llFillInView = ViewBindings.findChildViewById(rootView, id);
      if (llFillInView == null) {
        break missingId;
      }

      id = R.id.llFilterOption;
      LinearLayout llFilterOption = ViewBindings.findChildViewById(rootView, id);
      if (llFilterOption == null) {
        break missingId;
      }

      id = R.id.llLeaderBoard;
      LinearLayout llLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (llLeaderBoard == null) {
        break missingId;
      }

      id = R.id.llMyRank;
      LinearLayout llMyRank = ViewBindings.findChildViewById(rootView, id);
      if (llMyRank == null) {
        break missingId;
      }

      id = R.id.nsView;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlMain;
      ConstraintLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rvLeaderBoard;
      RecyclerView rvLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderBoard == null) {
        break missingId;
      }

      id = R.id.tvCompetitionDesc;
      TextView tvCompetitionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionDesc == null) {
        break missingId;
      }

      id = R.id.tvCompetitionTitle;
      TextView tvCompetitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionTitle == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvLeaderBoardText;
      TextView tvLeaderBoardText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderBoardText == null) {
        break missingId;
      }

      id = R.id.tvLiveLeaderboard;
      TextView tvLiveLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLeaderboard == null) {
        break missingId;
      }

      id = R.id.tvTermsAndCondition;
      TextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed; the cast of rootView throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new FragmentLeaderboardBinding((RelativeLayout) rootView, barrierForList, btnAllTime,
          btnFillIn, btnThisMonth, btnThisYear, clWinner, guidelineLeft, guidelineRight, imgComp,
          imgLeaderBoard, ivBanner1, llCompetitionHeader, llFillInView, llFilterOption,
          llLeaderBoard, llMyRank, nsView, progress, rlMain, rvLeaderBoard, tvCompetitionDesc,
          tvCompetitionTitle, tvCourseName, tvErrorMsg, tvLeaderBoardText, tvLiveLeaderboard,
          tvTermsAndCondition);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/btnFillIn"; it can itself throw
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
