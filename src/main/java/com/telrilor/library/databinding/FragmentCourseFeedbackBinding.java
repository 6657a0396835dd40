/*
 * Binds the views of the course feedback layout to typed fields, so a fragment can reach them
 * without repeated lookups. inflate builds the view tree from the layout and passes it to bind.
 * bind finds each required child by id, then either builds the holder or throws an exception
 * naming the first id it could not find. The root is a NestedScrollView and is held twice: once
 * privately for getRoot and once as the public scrollView field.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentCourseFeedbackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SelectableRoundedImageView ivQueImage;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View semiCircle;

  @NonNull
  public final TextView tvPlayVideo;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private FragmentCourseFeedbackBinding(@NonNull NestedScrollView rootView,
      @NonNull SelectableRoundedImageView ivQueImage, @NonNull RecyclerView rvOptions,
      @NonNull NestedScrollView scrollView, @NonNull View semiCircle,
      @NonNull TextView tvPlayVideo, @NonNull TextView tvQuestion, @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.ivQueImage = ivQueImage;
    this.rvOptions = rvOptions;
    this.scrollView = scrollView;
    this.semiCircle = semiCircle;
    this.tvPlayVideo = tvPlayVideo;
    this.tvQuestion = tvQuestion;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the parent only supplies layout params. If
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_course_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out of this labeled block with id still holding the id just tried,
    // so the exception below names exactly that view.
    missingId: {
      id = R.id.ivQueImage;
      SelectableRoundedImageView ivQueImage = ViewBindings.findChildViewById(rootView, id);
      if (ivQueImage == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // The root serves as scrollView without a lookup; the cast throws ClassCastException if the
      // layout root is not a NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.semiCircle;
      View semiCircle = ViewBindings.findChildViewById(rootView, id);
      if (semiCircle == null) {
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

      id = R.id.videoPlayer;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new FragmentCourseFeedbackBinding((NestedScrollView) rootView, ivQueImage, rvOptions,
          scrollView, semiCircle, tvPlayVideo, tvQuestion, videoPlayer);
    }
    // getResourceName turns the numeric id into its package, type and entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
