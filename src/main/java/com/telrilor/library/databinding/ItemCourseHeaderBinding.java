/*
 * Wraps the item_course_header layout, whose root is a single TextView. bind performs no child
 * lookups; both rootView and tvTabName are the root cast to TextView.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrilor.library.R;

public final class ItemCourseHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same TextView as rootView; the layout has no separate child for it.
   */
  @NonNull
  public final TextView tvTabName;

  private ItemCourseHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the TextView root itself, which bind casts;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseHeaderBinding bind(@NonNull View rootView) {
    // Casting null to TextView succeeds in Java, so without this check a null root would yield a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTabName = (TextView) rootView;

    return new ItemCourseHeaderBinding((TextView) rootView, tvTabName);
  }
}
