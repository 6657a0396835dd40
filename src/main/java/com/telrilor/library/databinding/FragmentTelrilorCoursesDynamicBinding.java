/*
 * Binds a screen built around a collapsing toolbar. inflate builds
 * R.layout.fragment_telrilor_courses_dynamic, and bind collects the app bar, its collapsing
 * toolbar, the header image, the inner toolbar, the tab header row and the pager by ID. Lookups
 * stop at the first missing view and throw with its resource name, so a returned binding has every
 * field set. The root LinearLayout is reused as llMain rather than looked up.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telrilor.library.R;

/**
 * Binding for R.layout.fragment_telrilor_courses_dynamic. It requires the Material AppBarLayout and
 * CollapsingToolbarLayout and the androidx ViewPager.
 */
public final class FragmentTelrilorCoursesDynamicBinding implements ViewBinding {
  /**
   * The same object as llMain; bind casts it to LinearLayout for both fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final ImageView header;

  @NonNull
  public final Toolbar innerToolbar;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llTabHeader;

  /**
   * A ViewPager from androidx.viewpager, not ViewPager2; the view under this ID must be of that
   * class, or bind fails with ClassCastException.
   */
  @NonNull
  public final ViewPager vpCourses;

  private FragmentTelrilorCoursesDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull ImageView header, @NonNull Toolbar innerToolbar, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llTabHeader, @NonNull ViewPager vpCourses) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapseToolbar = collapseToolbar;
    this.header = header;
    this.innerToolbar = innerToolbar;
    this.llMain = llMain;
    this.llTabHeader = llTabHeader;
    this.vpCourses = vpCourses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelrilorCoursesDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelrilorCoursesDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; attaching happens separately
    // when requested, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_telrilor_courses_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelrilorCoursesDynamicBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the throw below can name it.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapseToolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.innerToolbar;
      Toolbar innerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (innerToolbar == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById searches only below the root; id is
      // still R.id.innerToolbar at this point, but no break can happen here.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llTabHeader;
      LinearLayout llTabHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTabHeader == null) {
        break missingId;
      }

      id = R.id.vpCourses;
      ViewPager vpCourses = ViewBindings.findChildViewById(rootView, id);
      if (vpCourses == null) {
        break missingId;
      }

      return new FragmentTelrilorCoursesDynamicBinding((LinearLayout) rootView, appbar,
          collapseToolbar, header, innerToolbar, llMain, llTabHeader, vpCourses);
    }
    // Reached only through a break; for example, a layout without vpCourses produces a message
    // naming id/vpCourses after the other five lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
