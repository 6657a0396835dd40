/*
 * Wraps the item_advertisement_question_result layout, holding its ConstraintLayout root and one
 * SelectableRoundedImageView child. inflate creates the tree and passes the root to bind. bind
 * performs a single id lookup; if it finds nothing, it throws a NullPointerException with the id's
 * resource name.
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

import com.joooonho.SelectableRoundedImageView;
import com.telrilor.library.R;

public final class ItemAdvertisementQuestionResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectableRoundedImageView ivImageQuestionResult;

  private ItemAdvertisementQuestionResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView ivImageQuestionResult) {
    this.rootView = rootView;
    this.ivImageQuestionResult = ivImageQuestionResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertisementQuestionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertisementQuestionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below so bind
    // still gets the item root.
    View root = inflater.inflate(R.layout.item_advertisement_question_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertisementQuestionResultBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means ivImageQuestionResult was absent, so id always
    // holds that id on the error path.
    missingId: {
      id = R.id.ivImageQuestionResult;
      SelectableRoundedImageView ivImageQuestionResult = ViewBindings.findChildViewById(rootView, id);
      if (ivImageQuestionResult == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown after the child was found.
      return new ItemAdvertisementQuestionResultBinding((ConstraintLayout) rootView,
          ivImageQuestionResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
