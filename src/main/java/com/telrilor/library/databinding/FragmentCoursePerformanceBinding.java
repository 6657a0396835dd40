/*
 * Binds the views of the fragment_course_performance layout to typed, final fields so callers can
 * reach them without repeated id lookups. Control runs from either inflate overload into bind,
 * which looks up every required descendant by resource id and then passes them all to the private
 * constructor. If any lookup returns null, no binding is built; bind throws a NullPointerException
 * naming the first id that failed. The root view is a RelativeLayout and is stored twice: as
 * rootView, returned by getRoot, and as the public llMain field.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.telrilor.library.R;
import com.telrilor.library.customview.VerticalLabel;

/**
 * Instances only hold view references and never change them after construction, so one binding
 * stays valid for as long as the inflated view tree it came from.
 */
public final class FragmentCoursePerformanceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object as llMain, because bind passes
   * the cast root for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnInviteFriend;

  @NonNull
  public final BarChart chartAnswer;

  @NonNull
  public final ConstraintLayout clPerformanceChart;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flCourseTaken;

  @NonNull
  public final ImageView imgActivity;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIconChart;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgStatistic;

  @NonNull
  public final ImageView ivCompareAgainst;

  @NonNull
  public final ImageView ivDataSetFriend;

  @NonNull
  public final ImageView ivDataSetUser;

  @NonNull
  public final LinearLayout llCustomDataSet;

  @NonNull
  public final LinearLayout llInviteFriends;

  /**
   * Not found by id like the other fields: bind fills it with the root view itself, cast to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final RelativeLayout llScore;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlActivity;

  @NonNull
  public final RelativeLayout rlActivityHeader;

  @NonNull
  public final RelativeLayout rlBadge;

  /**
   * Despite its prefix this is a LinearLayout, and bind requires the view with this id to be one.
   */
  @NonNull
  public final LinearLayout rlScores;

  @NonNull
  public final RelativeLayout rlUserPerformance;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final RecyclerView rvBadges;

  @NonNull
  public final AppCompatSeekBar sbBestScore;

  @NonNull
  public final AppCompatSeekBar sbPointsEarned;

  @NonNull
  public final AppCompatSeekBar sbShortestTime;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvActivityInfo;

  @NonNull
  public final TextView tvAvgCourseScore;

  @NonNull
  public final TextView tvAvgPerformance;

  @NonNull
  public final TextView tvAvgPerformanceInfo;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvBadgeInfo;

  @NonNull
  public final TextView tvBestScore;

  @NonNull
  public final TextView tvBestScoreTitle;

  @NonNull
  public final TextView tvBestScoreVal;

  @NonNull
  public final TextView tvChangeFriend;

  @NonNull
  public final TextView tvCourseTakenCount;

  @NonNull
  public final TextView tvCurrentUser;

  @NonNull
  public final TextView tvFriendName;

  @NonNull
  public final TextView tvInviteFriendInfo;

  @NonNull
  public final TextView tvPassLevel;

  @NonNull
  public final TextView tvPassLevelTitle;

  @NonNull
  public final TextView tvPointsEarned;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvShortestTime;

  @NonNull
  public final TextView tvStatistic;

  @NonNull
  public final TextView tvStatisticInfo;

  /**
   * VerticalLabel is the app's own view class; the view found under this id must be an instance of
   * it or bind fails on the cast.
   */
  @NonNull
  public final VerticalLabel tvXLabel;

  @NonNull
  public final VerticalLabel tvYLabel;

  private FragmentCoursePerformanceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnInviteFriend, @NonNull BarChart chartAnswer,
      @NonNull ConstraintLayout clPerformanceChart, @NonNull View divider,
      @NonNull FrameLayout flCourseTaken, @NonNull ImageView imgActivity, @NonNull ImageView imgIcon,
      @NonNull ImageView imgIconChart, @NonNull ImageView imgNext, @NonNull ImageView imgStatistic,
      @NonNull ImageView ivCompareAgainst, @NonNull ImageView ivDataSetFriend,
      @NonNull ImageView ivDataSetUser, @NonNull LinearLayout llCustomDataSet,
      @NonNull LinearLayout llInviteFriends, @NonNull RelativeLayout llMain,
      @NonNull RelativeLayout llScore, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlActivity, @NonNull RelativeLayout rlActivityHeader,
      @NonNull RelativeLayout rlBadge, @NonNull LinearLayout rlScores,
      @NonNull RelativeLayout rlUserPerformance, @NonNull RecyclerView rvActivity,
      @NonNull RecyclerView rvBadges, @NonNull AppCompatSeekBar sbBestScore,
      @NonNull AppCompatSeekBar sbPointsEarned, @NonNull AppCompatSeekBar sbShortestTime,
      @NonNull TextView tvActivity, @NonNull TextView tvActivityInfo,
      @NonNull TextView tvAvgCourseScore, @NonNull TextView tvAvgPerformance,
      @NonNull TextView tvAvgPerformanceInfo, @NonNull TextView tvBadge,
      @NonNull TextView tvBadgeInfo, @NonNull TextView tvBestScore,
      @NonNull TextView tvBestScoreTitle, @NonNull TextView tvBestScoreVal,
      @NonNull TextView tvChangeFriend, @NonNull TextView tvCourseTakenCount,
      @NonNull TextView tvCurrentUser, @NonNull TextView tvFriendName,
      @NonNull TextView tvInviteFriendInfo, @NonNull TextView tvPassLevel,
      @NonNull TextView tvPassLevelTitle, @NonNull TextView tvPointsEarned,
      @NonNull TextView tvSeeMore, @NonNull TextView tvShortestTime,
      @NonNull TextView tvStatistic, @NonNull TextView tvStatisticInfo,
      @NonNull VerticalLabel tvXLabel, @NonNull VerticalLabel tvYLabel) {
    // Adding a view to the layout means changing four places together: a field, a constructor
    // parameter, an assignment here and a lookup in bind, with the argument order in bind's return
    // matching this parameter list.
    this.rootView = rootView;
    this.btnInviteFriend = btnInviteFriend;
    this.chartAnswer = chartAnswer;
    this.clPerformanceChart = clPerformanceChart;
    this.divider = divider;
    this.flCourseTaken = flCourseTaken;
    this.imgActivity = imgActivity;
    this.imgIcon = imgIcon;
    this.imgIconChart = imgIconChart;
    this.imgNext = imgNext;
    this.imgStatistic = imgStatistic;
    this.ivCompareAgainst = ivCompareAgainst;
    this.ivDataSetFriend = ivDataSetFriend;
    this.ivDataSetUser = ivDataSetUser;
    this.llCustomDataSet = llCustomDataSet;
    this.llInviteFriends = llInviteFriends;
    this.llMain = llMain;
    this.llScore = llScore;
    this.progress = progress;
    this.rlActivity = rlActivity;
    this.rlActivityHeader = rlActivityHeader;
    this.rlBadge = rlBadge;
    this.rlScores = rlScores;
    this.rlUserPerformance = rlUserPerformance;
    this.rvActivity = rvActivity;
    this.rvBadges = rvBadges;
    this.sbBestScore = sbBestScore;
    this.sbPointsEarned = sbPointsEarned;
    this.sbShortestTime = sbShortestTime;
    this.tvActivity = tvActivity;
    this.tvActivityInfo = tvActivityInfo;
    this.tvAvgCourseScore = tvAvgCourseScore;
    this.tvAvgPerformance = tvAvgPerformance;
    this.tvAvgPerformanceInfo = tvAvgPerformanceInfo;
    this.tvBadge = tvBadge;
    this.tvBadgeInfo = tvBadgeInfo;
    this.tvBestScore = tvBestScore;
    this.tvBestScoreTitle = tvBestScoreTitle;
    this.tvBestScoreVal = tvBestScoreVal;
    this.tvChangeFriend = tvChangeFriend;
    this.tvCourseTakenCount = tvCourseTakenCount;
    this.tvCurrentUser = tvCurrentUser;
    this.tvFriendName = tvFriendName;
    this.tvInviteFriendInfo = tvInviteFriendInfo;
    this.tvPassLevel = tvPassLevel;
    this.tvPassLevelTitle = tvPassLevelTitle;
    this.tvPointsEarned = tvPointsEarned;
    this.tvSeeMore = tvSeeMore;
    this.tvShortestTime = tvShortestTime;
    this.tvStatistic = tvStatistic;
    this.tvStatisticInfo = tvStatisticInfo;
    this.tvXLabel = tvXLabel;
    this.tvYLabel = tvYLabel;
  }

  /**
   * Satisfies ViewBinding, so generic code can get the inflated tree without knowing this class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, not a copy or a wrapper.
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent, such as a fragment creating its own content
   * view.
   */
  @NonNull
  public static FragmentCoursePerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the layout_
    // attributes on the layout's root element are not applied to the returned view.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; otherwise the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentCoursePerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so that inflate returns the layout's own root rather than
    // the parent; the parent is still passed so the root's layout params can be generated from it.
    View root = inflater.inflate(R.layout.fragment_course_performance, parent, false);
    // Attaching is done by hand here, after inflation, so that bind always receives the layout
    // root and not the parent group.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen only after any attach step, but they search below the layout root, so
    // attaching does not change which views are found.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, not only one made by inflate; the
   * root must be a RelativeLayout, or the cast for llMain throws ClassCastException.
   */
  @NonNull
  public static FragmentCoursePerformanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // A labeled block stands in for a shared error path: each failed check breaks out past the
    // return, leaving id set to the resource that was missing, and control falls through to the
    // exception below.
    missingId: {
      // Setting id before each lookup keeps it current at every break; for example, if
      // btnInviteFriend is found but chartAnswer is not, the break at the next check leaves id
      // equal to R.id.chartAnswer, and that resource's name appears in the error.
      id = R.id.btnInviteFriend;
      // findChildViewById searches the descendants of rootView and skips rootView itself; the
      // generic result is cast to the local's type, so a view that has this id but a different
      // class throws ClassCastException rather than taking the missing-view path.
      AppCompatButton btnInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriend == null) {
        break missingId;
      }

      id = R.id.chartAnswer;
      BarChart chartAnswer = ViewBindings.findChildViewById(rootView, id);
      if (chartAnswer == null) {
        break missingId;
      }

      id = R.id.clPerformanceChart;
      ConstraintLayout clPerformanceChart = ViewBindings.findChildViewById(rootView, id);
      if (clPerformanceChart == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flCourseTaken;
      FrameLayout flCourseTaken = ViewBindings.findChildViewById(rootView, id);
      if (flCourseTaken == null) {
        break missingId;
      }

      id = R.id.imgActivity;
      ImageView imgActivity = ViewBindings.findChildViewById(rootView, id);
      if (imgActivity == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgIconChart;
      ImageView imgIconChart = ViewBindings.findChildViewById(rootView, id);
      if (imgIconChart == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgStatistic;
      ImageView imgStatistic = ViewBindings.findChildViewById(rootView, id);
      if (imgStatistic == null) {
        break missingId;
      }

      id = R.id.ivCompareAgainst;
      ImageView ivCompareAgainst = ViewBindings.findChildViewById(rootView, id);
      if (ivCompareAgainst == null) {
        break missingId;
      }

      id = R.id.ivDataSetFriend;
      ImageView ivDataSetFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivDataSetFriend == null) {
        break missingId;
      }

      id = R.id.ivDataSetUser;
      ImageView ivDataSetUser = ViewBindings.findChildViewById(rootView, id);
      if (ivDataSetUser == null) {
        break missingId;
      }

      id = R.id.llCustomDataSet;
      LinearLayout llCustomDataSet = ViewBindings.findChildViewById(rootView, id);
      if (llCustomDataSet == null) {
        break missingId;
      }

      id = R.id.llInviteFriends;
      LinearLayout llInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (llInviteFriends == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is cast directly, and this line is reached
      // only once the fifteen lookups above have all succeeded.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.llScore;
      RelativeLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlActivity;
      RelativeLayout rlActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlActivity == null) {
        break missingId;
      }

      id = R.id.rlActivityHeader;
      RelativeLayout rlActivityHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlActivityHeader == null) {
        break missingId;
      }

      id = R.id.rlBadge;
      RelativeLayout rlBadge = ViewBindings.findChildViewById(rootView, id);
      if (rlBadge == null) {
        break missingId;
      }

      id = R.id.rlScores;
      // The declared type must match the layout: a view here that is not a LinearLayout fails the
      // cast even though the id is present.
      LinearLayout rlScores = ViewBindings.findChildViewById(rootView, id);
      if (rlScores == null) {
        break missingId;
      }

      id = R.id.rlUserPerformance;
      RelativeLayout rlUserPerformance = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPerformance == null) {
        break missingId;
      }

      id = R.id.rvActivity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.rvBadges;
      RecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvBadges == null) {
        break missingId;
      }

      id = R.id.sbBestScore;
      AppCompatSeekBar sbBestScore = ViewBindings.findChildViewById(rootView, id);
      if (sbBestScore == null) {
        break missingId;
      }

      id = R.id.sbPointsEarned;
      AppCompatSeekBar sbPointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (sbPointsEarned == null) {
        break missingId;
      }

      id = R.id.sbShortestTime;
      AppCompatSeekBar sbShortestTime = ViewBindings.findChildViewById(rootView, id);
      if (sbShortestTime == null) {
        break missingId;
      }

      id = R.id.tvActivity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tvActivityInfo;
      TextView tvActivityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityInfo == null) {
        break missingId;
      }

      id = R.id.tvAvgCourseScore;
      TextView tvAvgCourseScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgCourseScore == null) {
        break missingId;
      }

      id = R.id.tvAvgPerformance;
      TextView tvAvgPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPerformance == null) {
        break missingId;
      }

      id = R.id.tvAvgPerformanceInfo;
      TextView tvAvgPerformanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPerformanceInfo == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvBadgeInfo;
      TextView tvBadgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeInfo == null) {
        break missingId;
      }

      id = R.id.tvBestScore;
      TextView tvBestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBestScore == null) {
        break missingId;
      }

      id = R.id.tvBestScoreTitle;
      TextView tvBestScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBestScoreTitle == null) {
        break missingId;
      }

      id = R.id.tvBestScoreVal;
      TextView tvBestScoreVal = ViewBindings.findChildViewById(rootView, id);
      if (tvBestScoreVal == null) {
        break missingId;
      }

      id = R.id.tvChangeFriend;
      TextView tvChangeFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeFriend == null) {
        break missingId;
      }

      id = R.id.tvCourseTakenCount;
      TextView tvCourseTakenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTakenCount == null) {
        break missingId;
      }

      id = R.id.tvCurrentUser;
      TextView tvCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUser == null) {
        break missingId;
      }

      id = R.id.tvFriendName;
      TextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendName == null) {
        break missingId;
      }

      id = R.id.tvInviteFriendInfo;
      TextView tvInviteFriendInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendInfo == null) {
        break missingId;
      }

      id = R.id.tvPassLevel;
      TextView tvPassLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLevel == null) {
        break missingId;
      }

      id = R.id.tvPassLevelTitle;
      TextView tvPassLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPassLevelTitle == null) {
        break missingId;
      }

      id = R.id.tvPointsEarned;
      TextView tvPointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsEarned == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvShortestTime;
      TextView tvShortestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShortestTime == null) {
        break missingId;
      }

      id = R.id.tvStatistic;
      TextView tvStatistic = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistic == null) {
        break missingId;
      }

      id = R.id.tvStatisticInfo;
      TextView tvStatisticInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticInfo == null) {
        break missingId;
      }

      id = R.id.tvXLabel;
      // Both axis labels are looked up last, so a layout missing both reports only R.id.tvXLabel,
      // the first of them checked.
      VerticalLabel tvXLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvXLabel == null) {
        break missingId;
      }

      id = R.id.tvYLabel;
      VerticalLabel tvYLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYLabel == null) {
        break missingId;
      }

      // Reached only when every check passed; the root is cast a second time here for the rootView
      // parameter, so rootView and llMain refer to the same RelativeLayout.
      return new FragmentCoursePerformanceBinding((RelativeLayout) rootView, btnInviteFriend,
          chartAnswer, clPerformanceChart, divider, flCourseTaken, imgActivity, imgIcon,
          imgIconChart, imgNext, imgStatistic, ivCompareAgainst, ivDataSetFriend, ivDataSetUser,
          llCustomDataSet, llInviteFriends, llMain, llScore, progress, rlActivity, rlActivityHeader,
          rlBadge, rlScores, rlUserPerformance, rvActivity, rvBadges, sbBestScore, sbPointsEarned,
          sbShortestTime, tvActivity, tvActivityInfo, tvAvgCourseScore, tvAvgPerformance,
          tvAvgPerformanceInfo, tvBadge, tvBadgeInfo, tvBestScore, tvBestScoreTitle, tvBestScoreVal,
          tvChangeFriend, tvCourseTakenCount, tvCurrentUser, tvFriendName, tvInviteFriendInfo,
          tvPassLevel, tvPassLevelTitle, tvPointsEarned, tvSeeMore, tvShortestTime, tvStatistic,
          tvStatisticInfo, tvXLabel, tvYLabel);
    }
    // Reached only through a break, so id always holds the last resource id that was tried;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used even though nothing was dereferenced, so callers see a
    // missing view as the same kind of failure as a null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
