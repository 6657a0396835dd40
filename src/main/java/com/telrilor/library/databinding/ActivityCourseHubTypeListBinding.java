/*
 * Binds the activity_course_hub_type_list layout, a ConstraintLayout root with a horizontally
 * scrolling tab row, an arrow header, a guideline and a ViewPager, to typed final fields. The
 * inflate overloads create the tree and pass it to bind. bind resolves each id in order and casts
 * it, then either returns the complete holder or throws naming the first id it could not find.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrilor.library.R;

public final class ActivityCourseHubTypeListBinding implements ViewBinding {

  /**
   * Same object as clMain, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowSelection;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final View divider4;

  /**
   * Guideline is a ConstraintLayout helper, but it is still a View with an id, so bind finds and
   * checks it like the other children.
   */
  @NonNull
  public final Guideline guideTab;

  @NonNull
  public final HorizontalScrollView hsvTabs;

  @NonNull
  public final ImageView imgArrowRight;

  /**
   * bind casts this to ConstraintLayout, so the view with this id must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llArrow;

  @NonNull
  public final ConstraintLayout llCourseMain;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final TextView tvArrowTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCourseHubTypeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowSelection, @NonNull ConstraintLayout clMain, @NonNull View divider4,
      @NonNull Guideline guideTab, @NonNull HorizontalScrollView hsvTabs,
      @NonNull ImageView imgArrowRight, @NonNull ConstraintLayout llArrow,
      @NonNull ConstraintLayout llCourseMain, @NonNull LinearLayout llTabs,
      @NonNull TextView tvArrowTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.arrowSelection = arrowSelection;
    this.clMain = clMain;
    this.divider4 = divider4;
    this.guideTab = guideTab;
    this.hsvTabs = hsvTabs;
    this.imgArrowRight = imgArrowRight;
    this.llArrow = llArrow;
    this.llCourseMain = llCourseMain;
    this.llTabs = llTabs;
    this.tvArrowTitle = tvArrowTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseHubTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseHubTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses the parent only for layout params; addView below attaches, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_hub_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseHubTypeListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the missing view.
    int id;
    missingId: {
      id = R.id.arrowSelection;
      ImageView arrowSelection = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowSelection == null) {
        break missingId;
      }

      // The root cast comes after the arrowSelection check, so a missing arrowSelection is
      // reported before a root of the wrong class is detected.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.divider4;
      // No cast, so any view class satisfies this id.
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.guideTab;
      Guideline guideTab = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideTab == null) {
        break missingId;
      }

      id = R.id.hsvTabs;
      HorizontalScrollView hsvTabs = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hsvTabs == null) {
        break missingId;
      }

      id = R.id.imgArrowRight;
      ImageView imgArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.llArrow;
      ConstraintLayout llArrow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.llCourseMain;
      ConstraintLayout llCourseMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCourseMain == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.tvArrowTitle;
      TextView tvArrowTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArrowTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed both as rootView and as clMain.
      return new ActivityCourseHubTypeListBinding((ConstraintLayout) rootView, arrowSelection,
          clMain, divider4, guideTab, hsvTabs, imgArrowRight, llArrow, llCourseMain, llTabs,
          tvArrowTitle, viewPager);
    }
    // Reached only by a break; the resource name in the message identifies which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
