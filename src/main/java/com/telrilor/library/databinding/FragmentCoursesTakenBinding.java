/*
 * Wraps the inflated courses-taken layout and holds typed references to its list, swipe-to-refresh
 * container and no-data message, so callers never look these views up by id themselves. Both
 * inflate overloads build the view tree and hand it to bind. bind resolves each required child and
 * either returns a fully populated instance or throws, naming the first id it could not find.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class FragmentCoursesTakenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills this field with the root itself, so it and getRoot refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlCourseTaken;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoDataMsg;

  private FragmentCoursesTakenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlCourseTaken, @NonNull RecyclerView rvCourses,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoDataMsg) {
    this.rootView = rootView;
    this.rlCourseTaken = rlCourseTaken;
    this.rvCourses = rvCourses;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoDataMsg = tvNoDataMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesTakenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesTakenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value while still using parent for
    // layout parameters. Attaching is done separately, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_courses_taken, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesTakenBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout rlCourseTaken = (ConstraintLayout) rootView;

      id = R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoDataMsg;
      TextView tvNoDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataMsg == null) {
        break missingId;
      }

      return new FragmentCoursesTakenBinding((ConstraintLayout) rootView, rlCourseTaken, rvCourses,
          swipeRefreshLayout, tvNoDataMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
