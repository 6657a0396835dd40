/*
 * Binds the item_course_taken layout: a LinearLayout root holding a card, a divider, two image
 * views, two inner LinearLayouts and five text views. inflate builds the view tree and hands the
 * root to bind, which looks up each child by id in declaration order and throws on the first one
 * not found. The root itself is exposed twice, through getRoot and through llCourseTaken, so both
 * refer to the same view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class ItemCourseTakenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivExpand;

  /**
   * Not a child view: bind fills this with the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llCourseTaken;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDateCompleted;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  private ItemCourseTakenBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull View divider, @NonNull ImageView ivAction, @NonNull ImageView ivExpand,
      @NonNull LinearLayout llCourseTaken, @NonNull LinearLayout llExpand,
      @NonNull LinearLayout llScore, @NonNull TextView tvAction, @NonNull TextView tvDateCompleted,
      @NonNull TextView tvPercentage, @NonNull TextView tvResult, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.divider = divider;
    this.ivAction = ivAction;
    this.ivExpand = ivExpand;
    this.llCourseTaken = llCourseTaken;
    this.llExpand = llExpand;
    this.llScore = llScore;
    this.tvAction = tvAction;
    this.tvDateCompleted = tvDateCompleted;
    this.tvPercentage = tvPercentage;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTakenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTakenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern: the parent only supplies layout params, attachment is done explicitly,
    // and the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_taken, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTakenBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup sends control out of this block with id naming the missing view. For example,
    // a layout with a card but no divider reaches the throw with id equal to R.id.divider, and
    // ivAction onward are never searched.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      // This value comes from casting the root, not from a lookup, so it needs no null check or id
      // assignment. A root that is not a LinearLayout fails here with ClassCastException before
      // any later lookup runs.
      LinearLayout llCourseTaken = (LinearLayout) rootView;

      id = R.id.llExpand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.llScore;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDateCompleted;
      TextView tvDateCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCompleted == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and as llCourseTaken, giving two fields for one view.
      return new ItemCourseTakenBinding((LinearLayout) rootView, card, divider, ivAction, ivExpand,
          llCourseTaken, llExpand, llScore, tvAction, tvDateCompleted, tvPercentage, tvResult,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // exception type is NullPointerException rather than a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
