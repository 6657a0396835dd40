/*
 * Gives typed, non-null access to the views of the fragment_all_courses layout. These are a search
 * field and icon, a progress bar, a RecyclerView, two message text views, and the RelativeLayout
 * root itself exposed as llMain. Both inflate overloads load R.layout.fragment_all_courses and
 * pass the result to bind. bind finds each child by id in field order and builds the binding once
 * all are present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class FragmentAllCoursesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Same object as rootView, so changes made through llMain act on the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvNewCourse;

  @NonNull
  public final TextView tvNoCourseMsg;

  @NonNull
  public final TextView tvNoDataMsg;

  /**
   * Only bind calls this, after every child lookup has returned a view.
   */
  private FragmentAllCoursesBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout llMain, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvNewCourse,
      @NonNull TextView tvNoCourseMsg, @NonNull TextView tvNoDataMsg) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llMain = llMain;
    this.progressBar = progressBar;
    this.rlSearch = rlSearch;
    this.rvNewCourse = rvNewCourse;
    this.tvNoCourseMsg = tvNoCourseMsg;
    this.tvNoDataMsg = tvNoDataMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. When attachToParent is true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_all_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCoursesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: with etSearch present and ivSearch missing, the block exits with id equal to
    // R.id.ivSearch before any later view is looked up.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // No lookup is needed because llMain is the root itself, so it can never be the missing
      // view. The cast here fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvNewCourse;
      RecyclerView rvNewCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvNewCourse == null) {
        break missingId;
      }

      id = R.id.tvNoCourseMsg;
      TextView tvNoCourseMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCourseMsg == null) {
        break missingId;
      }

      id = R.id.tvNoDataMsg;
      TextView tvNoDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataMsg == null) {
        break missingId;
      }

      // The root was already cast for llMain, so this repeats the same cast and passes the same
      // object twice.
      return new FragmentAllCoursesBinding((RelativeLayout) rootView, etSearch, ivSearch, llMain,
          progressBar, rlSearch, rvNewCourse, tvNoCourseMsg, tvNoDataMsg);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
