/*
 * Binds the list_field_multi_row layout: a title text view and an AppCompatSpinner that holds the
 * value, inside a ConstraintLayout root. header01 is the root itself rather than a searched child,
 * so it always matches getRoot(). inflate always ends in bind, which returns a complete holder or
 * throws, naming the first missing ID.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

public final class ListFieldMultiRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout header01;

  /**
   * A spinner rather than a text view, so the row's value is picked from the spinner's choices
   * instead of being shown as text.
   */
  @NonNull
  public final AppCompatSpinner userMsgMultiRowvalue;

  @NonNull
  public final AppCompatTextView userMsgRowtitle;

  private ListFieldMultiRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header01, @NonNull AppCompatSpinner userMsgMultiRowvalue,
      @NonNull AppCompatTextView userMsgRowtitle) {
    this.rootView = rootView;
    this.header01 = header01;
    this.userMsgMultiRowvalue = userMsgMultiRowvalue;
    this.userMsgRowtitle = userMsgRowtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFieldMultiRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFieldMultiRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A null parent combined with attachToParent true
    // makes addView throw.
    View root = inflater.inflate(R.layout.list_field_multi_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFieldMultiRowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before either child
      // is checked.
      ConstraintLayout header01 = (ConstraintLayout) rootView;

      // The spinner is looked up before the title. If both are missing, the message names
      // user_msg_multi_rowvalue and user_msg_rowtitle is never searched for.
      id = R.id.user_msg_multi_rowvalue;
      AppCompatSpinner userMsgMultiRowvalue = ViewBindings.findChildViewById(rootView, id);
      if (userMsgMultiRowvalue == null) {
        break missingId;
      }

      id = R.id.user_msg_rowtitle;
      AppCompatTextView userMsgRowtitle = ViewBindings.findChildViewById(rootView, id);
      if (userMsgRowtitle == null) {
        break missingId;
      }

      // The root is passed as both rootView and header01.
      return new ListFieldMultiRowBinding((ConstraintLayout) rootView, header01,
          userMsgMultiRowvalue, userMsgRowtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
