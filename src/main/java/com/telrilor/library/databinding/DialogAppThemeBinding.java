/*
 * Binds the dialog_app_theme layout to typed fields: a RelativeLayout root with three
 * AppCompatButtons, the llCancelUpgrade LinearLayout and two text views. The inflate methods
 * inflate the layout and pass its root to bind; bind checks each ID in declaration order and
 * returns a fully set instance or throws for the first missing view.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilor.library.R;

public final class DialogAppThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnCancel, btnOk and btnUpgrade are three distinct buttons with their own IDs, each required
   * by bind; a layout lacking any one of them cannot be bound.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatButton btnUpgrade;

  @NonNull
  public final LinearLayout llCancelUpgrade;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references only; all null checks have already happened in bind.
   */
  private DialogAppThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatButton btnUpgrade, @NonNull LinearLayout llCancelUpgrade,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnUpgrade = btnUpgrade;
    this.llCancelUpgrade = llCancelUpgrade;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets this layout's root rather than parent, while
    // parent, when present, still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.dialog_app_theme, parent, false);
    // Attaching happens before binding, so a bind failure leaves the root already added to parent;
    // a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppThemeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks to the exception below, with id still set to the failed
    // ID.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.llCancelUpgrade;
      LinearLayout llCancelUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (llCancelUpgrade == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a RelativeLayout throws
      // ClassCastException only here, once all six child lookups succeeded.
      return new DialogAppThemeBinding((RelativeLayout) rootView, btnCancel, btnOk, btnUpgrade,
          llCancelUpgrade, tvMessage, tvTitle);
    }
    // Example: if btnUpgrade is missing, the lookups for btnCancel and btnOk pass, id is left at
    // R.id.btnUpgrade and the message ends with :id/btnUpgrade; later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
