/*
 * Binds the intervention result screen: a ConstraintLayout root holding a circular progress
 * indicator, a question list, a title text and an included toolbar. bind casts the root, looks up
 * each child in a fixed order and builds the instance only after all are found, so the fields are
 * never null. The toolbar is wrapped in its own ToolbarWhiteBinding, which gives nested access to
 * its children.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telrilor.library.R;

public final class ActivityIntervantionResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvQuestions;

  /**
   * A nested binding for the included toolbar layout, created in bind from the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView txtCourseResultsTitle;

  private ActivityIntervantionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llMain, @NonNull CircularProgressIndicator progressBar,
      @NonNull RecyclerView rvQuestions, @NonNull ToolbarWhiteBinding toolbar,
      @NonNull TextView txtCourseResultsTitle) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.progressBar = progressBar;
    this.rvQuestions = rvQuestions;
    this.toolbar = toolbar;
    this.txtCourseResultsTitle = txtCourseResultsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntervantionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntervantionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intervantion_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntervantionResultBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // llMain is the root cast to ConstraintLayout, so both fields refer to one object. A root of
      // another type throws ClassCastException before any lookup.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because its children are resolved by ToolbarWhiteBinding.bind,
      // not here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the title lookup, so any failure inside the toolbar binding surfaces ahead of
      // a missing txt_course_results_title.
      ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

      id = R.id.txt_course_results_title;
      TextView txtCourseResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseResultsTitle == null) {
        break missingId;
      }

      return new ActivityIntervantionResultBinding((ConstraintLayout) rootView, llMain, progressBar,
          rvQuestions, binding_toolbar, txtCourseResultsTitle);
    }
    // id holds the last id tried, so a missing rv_questions yields a message naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
