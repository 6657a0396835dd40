/*
 * Wraps the item_course_tab layout, whose ConstraintLayout root is exposed both as rootView and
 * llRoadKnowledge. It also holds three plain View dividers, a selection image and a title text.
 * inflate creates the tree and sends its root to bind. bind looks up arrowDiv, div1, div2,
 * ivSelection and tvTabTitle in that order, casting the root between the last two. The first
 * absent id causes a NullPointerException that names it.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class ItemCourseTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * arrowDiv, div1 and div2 are typed as plain View, so any view class under those ids is
   * accepted.
   */
  @NonNull
  public final View arrowDiv;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final ImageView ivSelection;

  /**
   * Not found by id: bind casts the root itself, so this is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout llRoadKnowledge;

  @NonNull
  public final TextView tvTabTitle;

  private ItemCourseTabBinding(@NonNull ConstraintLayout rootView, @NonNull View arrowDiv,
      @NonNull View div1, @NonNull View div2, @NonNull ImageView ivSelection,
      @NonNull ConstraintLayout llRoadKnowledge, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.arrowDiv = arrowDiv;
    this.div1 = div1;
    this.div2 = div2;
    this.ivSelection = ivSelection;
    this.llRoadKnowledge = llRoadKnowledge;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, since attachToRoot is false; attaching to a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.item_course_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id naming the view that was not
    // found, e.g. div2 when only div2 is absent.
    missingId: {
      id = R.id.arrowDiv;
      View arrowDiv = ViewBindings.findChildViewById(rootView, id);
      if (arrowDiv == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.ivSelection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      // Runs after ivSelection is found, so a root that is not a ConstraintLayout throws
      // ClassCastException before tvTabTitle is looked up.
      ConstraintLayout llRoadKnowledge = (ConstraintLayout) rootView;

      id = R.id.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is passed both as rootView and as
      // llRoadKnowledge.
      return new ItemCourseTabBinding((ConstraintLayout) rootView, arrowDiv, div1, div2,
          ivSelection, llRoadKnowledge, tvTabTitle);
    }
    // Builds the readable id name for the exception message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
