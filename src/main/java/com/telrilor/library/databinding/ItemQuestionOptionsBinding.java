/*
 * Holds typed references to the item_question_options layout, a LinearLayout root carrying one
 * RadioButton. inflate builds the tree and passes it to bind, which checks the single required
 * child and, if it is absent, throws a NullPointerException naming its id.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

/**
 *     ╔════════════════════════════════════════════════════════════════════╗
 *     ║                          item_question_options.xml                 ║
 *     ╚════════════════════════════════════════════════════════════════════╝
 */
public final class ItemQuestionOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind assigns the cast root itself, so llMain and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RadioButton rbOption;

  private ItemQuestionOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull RadioButton rbOption) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.rbOption = rbOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; the view is added to it only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemQuestionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a LinearLayout, before the child
      // lookup.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rbOption;
      RadioButton rbOption = ViewBindings.findChildViewById(rootView, id);
      if (rbOption == null) {
        break missingId;
      }

      return new ItemQuestionOptionsBinding((LinearLayout) rootView, llMain, rbOption);
    }
    // Reached only through the break, with id still set to R.id.rbOption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
