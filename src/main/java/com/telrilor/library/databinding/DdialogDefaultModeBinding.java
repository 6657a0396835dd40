/*
 * Binds the ddialog_default_mode layout, a RelativeLayout with four text views, to typed fields so
 * dialog code can reach each view without lookups. Both inflate methods end in bind, which either
 * returns an instance with every field set or throws, naming the first missing ID.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class DdialogDefaultModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCourseMode;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView tvQuizMode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind, which has already checked every argument for
   * null.
   */
  private DdialogDefaultModeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCourseMode, @NonNull TextView tvNone, @NonNull TextView tvQuizMode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCourseMode = tvCourseMode;
    this.tvNone = tvNone;
    this.tvQuizMode = tvQuizMode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DdialogDefaultModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DdialogDefaultModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the dialog's own root; parent, if given, only
    // supplies LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ddialog_default_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DdialogDefaultModeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id left at the failing ID; the exception code
    // after the block runs only on that path.
    missingId: {
      id = R.id.tvCourseMode;
      TextView tvCourseMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMode == null) {
        break missingId;
      }

      id = R.id.tvNone;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tvQuizMode;
      TextView tvQuizMode = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizMode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, after all four text views were found.
      return new DdialogDefaultModeBinding((RelativeLayout) rootView, tvCourseMode, tvNone,
          tvQuizMode, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
