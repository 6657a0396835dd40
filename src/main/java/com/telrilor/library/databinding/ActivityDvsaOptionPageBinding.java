/*
 * Holds direct references to the eleven child views of a DVSA option page whose root is a
 * RelativeLayout. The static inflate overloads create the tree from the activity_dvsa_option_page
 * layout and hand it to bind, which looks up each child once by id. Instances are created only
 * through bind, so any instance holds all eleven children. A missing child stops binding with an
 * exception instead of leaving a null field.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telrilor.library.R;

public final class ActivityDvsaOptionPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llDvsaOption;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDvsaRedirectionHub;

  @NonNull
  public final RecyclerView rvDvsaVehicleType;

  @NonNull
  public final TextView tvFreeCoursesCount;

  @NonNull
  public final TextView tvHeaderDesc;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Declared as a plain View, so only View methods are available without a cast. bind accepts any
   * view type under this id.
   */
  @NonNull
  public final View viewVehicleFilter;

  @NonNull
  public final View viewVehicleFilter2;

  private ActivityDvsaOptionPageBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llDvsaOption, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDvsaRedirectionHub, @NonNull RecyclerView rvDvsaVehicleType,
      @NonNull TextView tvFreeCoursesCount, @NonNull TextView tvHeaderDesc,
      @NonNull TextView tvHeaderTitle, @NonNull View viewVehicleFilter,
      @NonNull View viewVehicleFilter2) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.ivClose = ivClose;
    this.llDvsaOption = llDvsaOption;
    this.progressBar = progressBar;
    this.rvDvsaRedirectionHub = rvDvsaRedirectionHub;
    this.rvDvsaVehicleType = rvDvsaVehicleType;
    this.tvFreeCoursesCount = tvFreeCoursesCount;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvHeaderTitle = tvHeaderTitle;
    this.viewVehicleFilter = viewVehicleFilter;
    this.viewVehicleFilter2 = viewVehicleFilter2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDvsaOptionPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and is not
    // attached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDvsaOptionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. When the flag is set, the root is added to parent afterwards, which fails if parent
    // is null.
    View root = inflater.inflate(R.layout.activity_dvsa_option_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDvsaOptionPageBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Each lookup first stores its id in id, then breaks out on null, so the first missing view
    // decides the message. For example, if ivClose is absent, id still equals R.id.ivClose when
    // the break happens, and the later lookups never run.
    missingId: {
      id = R.id.btnGetStarted;
      MaterialButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llDvsaOption;
      LinearLayout llDvsaOption = ViewBindings.findChildViewById(rootView, id);
      if (llDvsaOption == null) {
        break missingId;
      }

      // The resource id is progress_bar, unlike the camelCase field it fills.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDvsaRedirectionHub;
      RecyclerView rvDvsaRedirectionHub = ViewBindings.findChildViewById(rootView, id);
      if (rvDvsaRedirectionHub == null) {
        break missingId;
      }

      id = R.id.rvDvsaVehicleType;
      RecyclerView rvDvsaVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (rvDvsaVehicleType == null) {
        break missingId;
      }

      id = R.id.tvFreeCoursesCount;
      TextView tvFreeCoursesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCoursesCount == null) {
        break missingId;
      }

      id = R.id.tvHeaderDesc;
      TextView tvHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.viewVehicleFilter;
      View viewVehicleFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicleFilter == null) {
        break missingId;
      }

      id = R.id.viewVehicleFilter2;
      View viewVehicleFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicleFilter2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityDvsaOptionPageBinding((RelativeLayout) rootView, btnGetStarted, ivClose,
          llDvsaOption, progressBar, rvDvsaRedirectionHub, rvDvsaVehicleType, tvFreeCoursesCount,
          tvHeaderDesc, tvHeaderTitle, viewVehicleFilter, viewVehicleFilter2);
    }
    // getResourceName turns the stored id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
