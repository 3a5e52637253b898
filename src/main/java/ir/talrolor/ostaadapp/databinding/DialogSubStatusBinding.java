/*
 * Wraps the dialog_sub_status layout. bind locates the cancel button and the end and start text
 * views below a LinearLayout root. inflate feeds freshly inflated trees into bind. If any of the
 * three views is missing, binding stops with a NullPointerException naming its resource.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

public final class DialogSubStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView start;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private DialogSubStatusBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton cancel,
      @NonNull TextView end, @NonNull TextView start) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.end = end;
    this.start = start;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sub_status, parent, false);
    // With attachToParent true, the view is appended as the parent's last child. With false, the
    // caller must add getRoot itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Checks cancel, then end, then start. Only the first missing view is named in the exception.
    missingId: {
      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top view must be a LinearLayout or a
      // subclass of it.
      return new DialogSubStatusBinding((LinearLayout) rootView, cancel, end, start);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
