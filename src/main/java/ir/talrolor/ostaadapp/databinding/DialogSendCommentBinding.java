/*
 * Binds the dialog_send_comment layout to typed fields. inflate builds the tree and passes it to
 * bind. bind finds two edit texts, a rating bar and two buttons below the root by id, and fails on
 * the first one that is absent. The result holds the LinearLayoutCompat root plus the five
 * children, each assigned once.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

public final class DialogSendCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText dialogCommentBody;

  @NonNull
  public final AppCompatButton dialogCommentCancel;

  @NonNull
  public final AppCompatEditText dialogCommentName;

  @NonNull
  public final AppCompatRatingBar dialogCommentRating;

  @NonNull
  public final AppCompatButton dialogCommentSend;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private DialogSendCommentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText dialogCommentBody, @NonNull AppCompatButton dialogCommentCancel,
      @NonNull AppCompatEditText dialogCommentName,
      @NonNull AppCompatRatingBar dialogCommentRating, @NonNull AppCompatButton dialogCommentSend) {
    this.rootView = rootView;
    this.dialogCommentBody = dialogCommentBody;
    this.dialogCommentCancel = dialogCommentCancel;
    this.dialogCommentName = dialogCommentName;
    this.dialogCommentRating = dialogCommentRating;
    this.dialogCommentSend = dialogCommentSend;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When asked, the view is attached by the addView call below, so
    // the value handed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.dialog_send_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The lookups run in a fixed order: body, cancel, name, rating, send. This order decides which
    // id is named when several are missing. For example, with name and send both absent, the
    // message names only dialog_comment_name.
    missingId: {
      id = R.id.dialog_comment_body;
      AppCompatEditText dialogCommentBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentBody == null) {
        break missingId;
      }

      id = R.id.dialog_comment_cancel;
      AppCompatButton dialogCommentCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentCancel == null) {
        break missingId;
      }

      id = R.id.dialog_comment_name;
      AppCompatEditText dialogCommentName = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentName == null) {
        break missingId;
      }

      id = R.id.dialog_comment_rating;
      // findChildViewById is generic, and its result is cast to this local's type. If the view
      // with this id is not an AppCompatRatingBar, the assignment throws ClassCastException rather
      // than yielding null.
      AppCompatRatingBar dialogCommentRating = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentRating == null) {
        break missingId;
      }

      id = R.id.dialog_comment_send;
      AppCompatButton dialogCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentSend == null) {
        break missingId;
      }

      return new DialogSendCommentBinding((LinearLayoutCompat) rootView, dialogCommentBody,
          dialogCommentCancel, dialogCommentName, dialogCommentRating, dialogCommentSend);
    }
    // Reached only through a break, so id holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
