/*
 * Binds a chat message row: message text, a send icon, sender and title under a LinearLayout.
 * inflate inflates R.layout.row_chat_ballon and passes its root to bind, which looks up the four
 * views in the order message, send icon, sender, title and constructs the holder only if none is
 * absent.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

/**
 * Binds R.layout.row_chat_ballon, and also row_chat_ballon_me, which shares its root and ids.
 */
public final class RowChatBallonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatImageView sendIcon;

  @NonNull
  public final AppCompatTextView sender;

  @NonNull
  public final AppCompatTextView title;

  private RowChatBallonBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView message,
      @NonNull AppCompatImageView sendIcon, @NonNull AppCompatTextView sender,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.message = message;
    this.sendIcon = sendIcon;
    this.sender = sender;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatBallonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatBallonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; a true attachToParent adds the row through addView
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_chat_ballon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatBallonBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each missing view break out with id already set to it, so the
    // message names the first absent view, e.g. send_icon when message exists but the icon does
    // not.
    missingId: {
      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.send_icon;
      AppCompatImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.sender;
      AppCompatTextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if a tree bound here has another root
      // type.
      return new RowChatBallonBinding((LinearLayout) rootView, message, sendIcon, sender, title);
    }
    // getResourceName maps the numeric id back to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
