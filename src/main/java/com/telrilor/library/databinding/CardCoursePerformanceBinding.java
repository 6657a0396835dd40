/*
 * Binds the card_course_performance layout, a ConstraintLayout holding an image, a seek bar and
 * two text views, to typed fields. The inflate methods inflate the layout and hand its root to
 * bind, which resolves each child ID in order and throws on the first one that is absent.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class CardCoursePerformanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root: bind casts rootView into this field rather than looking it
   * up, so cardMain and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout cardMain;

  @NonNull
  public final ImageView imgCourseData;

  @NonNull
  public final AppCompatSeekBar sbCourseData;

  @NonNull
  public final TextView tvCourseData;

  @NonNull
  public final TextView tvCourseDataValue;

  private CardCoursePerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardMain, @NonNull ImageView imgCourseData,
      @NonNull AppCompatSeekBar sbCourseData, @NonNull TextView tvCourseData,
      @NonNull TextView tvCourseDataValue) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.imgCourseData = imgCourseData;
    this.sbCourseData = sbCourseData;
    this.tvCourseData = tvCourseData;
    this.tvCourseDataValue = tvCourseDataValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCoursePerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCoursePerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned root is the
    // card itself with LayoutParams suited to parent; with attachToParent true, parent must not be
    // null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.card_course_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCoursePerformanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child view is checked.
      ConstraintLayout cardMain = (ConstraintLayout) rootView;

      id = R.id.imgCourseData;
      ImageView imgCourseData = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseData == null) {
        break missingId;
      }

      id = R.id.sbCourseData;
      AppCompatSeekBar sbCourseData = ViewBindings.findChildViewById(rootView, id);
      if (sbCourseData == null) {
        break missingId;
      }

      id = R.id.tvCourseData;
      TextView tvCourseData = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseData == null) {
        break missingId;
      }

      id = R.id.tvCourseDataValue;
      TextView tvCourseDataValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDataValue == null) {
        break missingId;
      }

      // Reached only when all four child lookups found a view; rootView supplies the root field
      // and, through cardMain, the same reference a second time.
      return new CardCoursePerformanceBinding((ConstraintLayout) rootView, cardMain, imgCourseData,
          sbCourseData, tvCourseData, tvCourseDataValue);
    }
    // id still holds the lookup that failed, so the exception names it; a layout without
    // sbCourseData, for instance, gives a message ending in :id/sbCourseData even if later IDs are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
