/*
 * Binds the question layout R.layout.fragment_question, which mixes platform views with an
 * ExoPlayer PlayerView and a SelectableRoundedImageView from outside libraries. inflate creates
 * the tree and passes its root to bind. bind resolves each child by ID in order and throws, naming
 * the first one missing. The root LinearLayout is exposed twice: through getRoot and as
 * llQuestionMain.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.joooonho.SelectableRoundedImageView;
import com.telrilor.library.R;

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageRefresh;

  @NonNull
  public final SelectableRoundedImageView ivQueImage;

  /**
   * The same object as rootView, not a separate child, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout llQuestionMain;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies bind.
   */
  @NonNull
  public final View semiCircle;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Needs the ExoPlayer UI library at run time; the view under this ID must be a PlayerView, or
   * the assignment in bind fails.
   */
  @NonNull
  public final PlayerView videoPlayer;

  private FragmentQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageRefresh, @NonNull SelectableRoundedImageView ivQueImage,
      @NonNull LinearLayout llQuestionMain, @NonNull RecyclerView rvOptions,
      @NonNull NestedScrollView scrollView, @NonNull View semiCircle, @NonNull TextView tvQuestion,
      @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.ivImageRefresh = ivImageRefresh;
    this.ivQueImage = ivQueImage;
    this.llQuestionMain = llQuestionMain;
    this.rvOptions = rvOptions;
    this.scrollView = scrollView;
    this.semiCircle = semiCircle;
    this.tvQuestion = tvQuestion;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent as true needs a non-null parent, since the root is inflated detached and then
   * added with parent.addView.
   */
  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImageRefresh;
      ImageView ivImageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRefresh == null) {
        break missingId;
      }

      id = R.id.ivQueImage;
      SelectableRoundedImageView ivQueImage = ViewBindings.findChildViewById(rootView, id);
      if (ivQueImage == null) {
        break missingId;
      }

      // The root itself is this view, so it is taken by cast instead of a lookup:
      // findChildViewById searches only below the root and would not find it. No missing-ID check
      // applies here, and id keeps R.id.ivQueImage until the next assignment.
      LinearLayout llQuestionMain = (LinearLayout) rootView;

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

      id = R.id.semiCircle;
      View semiCircle = ViewBindings.findChildViewById(rootView, id);
      if (semiCircle == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts succeed or fail together.
      return new FragmentQuestionBinding((LinearLayout) rootView, ivImageRefresh, ivQueImage,
          llQuestionMain, rvOptions, scrollView, semiCircle, tvQuestion, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
