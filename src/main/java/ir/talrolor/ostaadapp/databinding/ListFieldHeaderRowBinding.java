/*
 * Binds the list_field_header_row layout, which holds a header text view and an icon. header01 is
 * not a looked-up child: it is the root itself, cast to LinearLayoutCompat. So header01 and
 * getRoot() always return the same object. bind checks the two real children in order and throws,
 * naming the first one that is missing.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

public final class ListFieldHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Always the same object as rootView, because bind casts the root into both fields.
   */
  @NonNull
  public final LinearLayoutCompat header01;

  @NonNull
  public final AppCompatTextView userMsgHeader;

  @NonNull
  public final AppCompatImageView userMsgIcon;

  private ListFieldHeaderRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat header01, @NonNull AppCompatTextView userMsgHeader,
      @NonNull AppCompatImageView userMsgIcon) {
    this.rootView = rootView;
    this.header01 = header01;
    this.userMsgHeader = userMsgHeader;
    this.userMsgIcon = userMsgIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFieldHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFieldHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.list_field_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFieldHeaderRowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This step needs no lookup and cannot leave header01 missing. If the root is not a
      // LinearLayoutCompat, a ClassCastException is thrown here, before any ID check.
      LinearLayoutCompat header01 = (LinearLayoutCompat) rootView;

      // The header is checked before the icon. If both user_msg_header and user_msg_icon are
      // absent, only user_msg_header is named in the message.
      id = R.id.user_msg_header;
      AppCompatTextView userMsgHeader = ViewBindings.findChildViewById(rootView, id);
      if (userMsgHeader == null) {
        break missingId;
      }

      id = R.id.user_msg_icon;
      AppCompatImageView userMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (userMsgIcon == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as header01, so the two fields share
      // one view.
      return new ListFieldHeaderRowBinding((LinearLayoutCompat) rootView, header01, userMsgHeader,
          userMsgIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
