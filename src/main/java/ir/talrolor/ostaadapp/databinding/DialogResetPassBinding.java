/*
 * Gives typed access to the views of the dialog_reset_pass layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds each of the six required children by id and
 * wraps them, along with the LinearLayoutCompat root, in one object whose fields never change.
 * Callers read the public fields directly and show getRoot.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

public final class DialogResetPassBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to this type, so binding a view of any
   * other class throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatEditText forgetKey;

  @NonNull
  public final AppCompatEditText forgetPhone;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatButton send;

  private DialogResetPassBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton cancel,
      @NonNull AppCompatButton confirm, @NonNull AppCompatEditText forgetKey,
      @NonNull AppCompatEditText forgetPhone, @NonNull AppCompatTextView message,
      @NonNull AppCompatButton send) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.forgetKey = forgetKey;
    this.forgetPhone = forgetPhone;
    this.message = message;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached tree, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent, if given, only supplies layout params, and
    // addView below attaches the view. As a result, bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_reset_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetPassBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Every lookup either fills a local or leaves this block. Reaching the return therefore means
    // all six views were found.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.forget_key;
      AppCompatEditText forgetKey = ViewBindings.findChildViewById(rootView, id);
      if (forgetKey == null) {
        break missingId;
      }

      id = R.id.forget_phone;
      AppCompatEditText forgetPhone = ViewBindings.findChildViewById(rootView, id);
      if (forgetPhone == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.send;
      AppCompatButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      return new DialogResetPassBinding((LinearLayoutCompat) rootView, cancel, confirm, forgetKey,
          forgetPhone, message, send);
    }
    // Only the first absent view is reported. For example, if cancel is found but confirm is not,
    // id still holds R.id.confirm here, and getResourceName turns it into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
