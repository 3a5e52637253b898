/*
 * Binds the list_field_row layout, which shows a title and a value in plain TextViews under a
 * ConstraintLayout root. header01 is the root view cast, not a looked-up child, so it is always
 * the same object as getRoot(). bind checks the title and then the value, and throws naming the
 * first one that is absent.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

public final class ListFieldRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its object with rootView, because bind casts the root into both.
   */
  @NonNull
  public final ConstraintLayout header01;

  @NonNull
  public final TextView userMsgRowtitle;

  @NonNull
  public final TextView userMsgRowvalue;

  private ListFieldRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header01, @NonNull TextView userMsgRowtitle,
      @NonNull TextView userMsgRowvalue) {
    this.rootView = rootView;
    this.header01 = header01;
    this.userMsgRowtitle = userMsgRowtitle;
    this.userMsgRowvalue = userMsgRowvalue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFieldRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFieldRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.list_field_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFieldRowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast fails with ClassCastException for any root that is not a ConstraintLayout; no ID
      // lookup runs before it.
      ConstraintLayout header01 = (ConstraintLayout) rootView;

      // The title is checked first. If both IDs are missing, user_msg_rowtitle is reported and
      // user_msg_rowvalue is not searched for.
      id = R.id.user_msg_rowtitle;
      TextView userMsgRowtitle = ViewBindings.findChildViewById(rootView, id);
      if (userMsgRowtitle == null) {
        break missingId;
      }

      id = R.id.user_msg_rowvalue;
      TextView userMsgRowvalue = ViewBindings.findChildViewById(rootView, id);
      if (userMsgRowvalue == null) {
        break missingId;
      }

      // rootView fills both the root and header01 slots.
      return new ListFieldRowBinding((ConstraintLayout) rootView, header01, userMsgRowtitle,
          userMsgRowvalue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
