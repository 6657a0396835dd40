/*
 * Wraps a layout whose only bound view is its ScrollView root, so there are no children to resolve
 * and no missing-view error to raise.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrilor.library.R;

import java.util.Objects;

public final class ActivityInterventionTypesDescriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityInterventionTypesDescriptionBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterventionTypesDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back unattached and without layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterventionTypesDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intervention_types_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterventionTypesDescriptionBinding bind(@NonNull View rootView) {
    // A null root fails here at once with a NullPointerException whose message is rootView,
    // instead of failing later. The cast below throws ClassCastException for a root that is not a
    // ScrollView.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityInterventionTypesDescriptionBinding((ScrollView) rootView);
  }
}
