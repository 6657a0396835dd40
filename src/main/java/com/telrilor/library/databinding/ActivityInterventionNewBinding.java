/*
 * Binds the new intervention screen, a ConstraintLayout root with a TabLayout and a ViewPager2
 * inside it. inflate creates the tree from activity_intervention_new and always finishes in bind.
 * bind finds both children by id and throws if either is absent, so a returned instance always
 * holds both.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telrilor.library.R;

public final class ActivityInterventionNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpIntervention;

  private ActivityInterventionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 vpIntervention) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpIntervention = vpIntervention;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterventionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterventionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intervention_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterventionNewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // tabLayout is checked first, so if both children are missing the error names R.id.tabLayout.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpIntervention;
      ViewPager2 vpIntervention = ViewBindings.findChildViewById(rootView, id);
      if (vpIntervention == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the inflated layout root is not a
      // ConstraintLayout.
      return new ActivityInterventionNewBinding((ConstraintLayout) rootView, tabLayout,
          vpIntervention);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
