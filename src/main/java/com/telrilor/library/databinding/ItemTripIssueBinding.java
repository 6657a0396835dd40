/*
 * Wraps the item_trip_issue layout, whose root is itself the only view, an AppCompatTextView. bind
 * needs no child lookups: it checks the root for null and casts it, so both fields refer to the
 * same object.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.telrilor.library.R;

/**
 *     ╔════════════════════════════════════════════════════════════════════╗
 *     ║                          item_trip_issue.xml                 ║
 *     ╚════════════════════════════════════════════════════════════════════╝
 */
public final class ItemTripIssueBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as rootView and as the value of getRoot().
   */
  @NonNull
  public final AppCompatTextView tvIssueItem;

  private ItemTripIssueBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvIssueItem) {
    this.rootView = rootView;
    this.tvIssueItem = tvIssueItem;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only to derive layout params; the root is added to parent when
   * attachToParent is true.
   */
  @NonNull
  public static ItemTripIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trip_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripIssueBinding bind(@NonNull View rootView) {
    // An explicit null check throws a NullPointerException with the message "rootView" before the
    // cast; a non-null root of another class instead fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView tvIssueItem = (AppCompatTextView) rootView;

    return new ItemTripIssueBinding((AppCompatTextView) rootView, tvIssueItem);
  }
}
