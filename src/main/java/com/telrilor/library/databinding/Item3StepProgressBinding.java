/*
 * Wraps the item_3_step_progress layout in a holder of final view references. The inflate methods
 * build the view tree and pass its root to bind, which looks up view1, view2 and view3 by id. The
 * LinearLayout root fills both rootView and llMain. If a child id is not found, bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class Item3StepProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself, so llMain and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private Item3StepProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item3StepProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item3StepProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params and inflate returns the
    // layout's own root, which bind needs; when attachToParent is true the root is added by hand,
    // so parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_3_step_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item3StepProgressBinding bind(@NonNull View rootView) {
    LinearLayout llMain = (LinearLayout) rootView;

    int id;
    // id is assigned before each lookup so a break leaves it holding the id that was not found;
    // lookups run view1, view2, view3, and the first null skips the rest.
    missingId: {
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new Item3StepProgressBinding((LinearLayout) rootView, llMain, view1, view2, view3);
    }
    // Converts the numeric id to its resource name for the message, so a missing view2 is reported
    // by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
