/*
 * Holds typed references to the seven child views of the item_course_taken_answer_chart layout
 * (three seek bars and four text views) under a LinearLayout root. Callers either inflate the
 * layout through inflate, which always ends in bind, or pass an already inflated view straight to
 * bind. bind looks up every child by id in a fixed order and builds the instance only when all are
 * found. Otherwise it throws, so a returned binding never holds a null field.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class ItemCourseTakenAnswerChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBarCorrect;

  @NonNull
  public final AppCompatSeekBar seekBarWeakness;

  @NonNull
  public final AppCompatSeekBar seekBarWrong;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvInCorrect;

  @NonNull
  public final TextView tvWeakness;

  private ItemCourseTakenAnswerChartBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar seekBarCorrect, @NonNull AppCompatSeekBar seekBarWeakness,
      @NonNull AppCompatSeekBar seekBarWrong, @NonNull TextView tvCategoryName,
      @NonNull TextView tvCorrect, @NonNull TextView tvInCorrect, @NonNull TextView tvWeakness) {
    this.rootView = rootView;
    this.seekBarCorrect = seekBarCorrect;
    this.seekBarWeakness = seekBarWeakness;
    this.seekBarWrong = seekBarWrong;
    this.tvCategoryName = tvCategoryName;
    this.tvCorrect = tvCorrect;
    this.tvInCorrect = tvInCorrect;
    this.tvWeakness = tvWeakness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTakenAnswerChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTakenAnswerChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, while
    // the parent still supplies layout params. The root is added by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_taken_answer_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTakenAnswerChartBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // tried, so the exception after the block names the first missing view in lookup order.
    // Reaching the return inside the block skips the throw.
    missingId: {
      id = R.id.seekBarCorrect;
      AppCompatSeekBar seekBarCorrect = ViewBindings.findChildViewById(rootView, id);
      if (seekBarCorrect == null) {
        break missingId;
      }

      id = R.id.seekBarWeakness;
      AppCompatSeekBar seekBarWeakness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarWeakness == null) {
        break missingId;
      }

      id = R.id.seekBarWrong;
      AppCompatSeekBar seekBarWrong = ViewBindings.findChildViewById(rootView, id);
      if (seekBarWrong == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvInCorrect;
      TextView tvInCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvInCorrect == null) {
        break missingId;
      }

      id = R.id.tvWeakness;
      TextView tvWeakness = ViewBindings.findChildViewById(rootView, id);
      if (tvWeakness == null) {
        break missingId;
      }

      // Every child was found by this point, but the cast still throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new ItemCourseTakenAnswerChartBinding((LinearLayout) rootView, seekBarCorrect,
          seekBarWeakness, seekBarWrong, tvCategoryName, tvCorrect, tvInCorrect, tvWeakness);
    }
    // Example: if seekBarWrong is absent, id holds R.id.seekBarWrong here, and the message ends
    // with the full resource name that getResourceName gives for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
