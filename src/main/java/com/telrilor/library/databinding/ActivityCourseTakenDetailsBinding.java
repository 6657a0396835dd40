/*
 * Binds the views of the activity_course_taken_details layout to typed final fields. The inflate
 * overloads create the tree and pass its root to bind. bind finds ivLeft, ivRight and
 * vpCourseTaken by id, uses the root ConstraintLayout itself as llMain, and throws naming the
 * first id it cannot find.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrilor.library.R;

public final class ActivityCourseTakenDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Same object as rootView; bind assigns it from the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final ViewPager vpCourseTaken;

  private ActivityCourseTakenDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ConstraintLayout llMain,
      @NonNull ViewPager vpCourseTaken) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llMain = llMain;
    this.vpCourseTaken = vpCourseTaken;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseTakenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTakenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and attaches nothing. The addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_taken_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTakenDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException at this cast, after ivLeft and ivRight
      // have already been found. id still holds ivRight's id here, but it is used only if a later
      // lookup fails.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      id = R.id.vpCourseTaken;
      ViewPager vpCourseTaken = ViewBindings.findChildViewById(rootView, id);
      if (vpCourseTaken == null) {
        break missingId;
      }

      return new ActivityCourseTakenDetailsBinding((ConstraintLayout) rootView, ivLeft, ivRight,
          llMain, vpCourseTaken);
    }
    // Reached only after a break. id then names ivLeft, ivRight or vpCourseTaken, whichever was
    // the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
