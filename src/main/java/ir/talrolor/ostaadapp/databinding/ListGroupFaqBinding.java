/*
 * Binds the list_group_faq layout, whose root is a plain LinearLayout rather than the compat
 * version, and exposes its one text view, grouptitle. The inflate overloads feed into bind, which
 * returns the holder or throws, naming the missing ID.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

public final class ListGroupFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView grouptitle;

  private ListGroupFaqBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView grouptitle) {
    this.rootView = rootView;
    this.grouptitle = grouptitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.list_group_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupFaqBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // There is only one lookup, so the only ID that can be reported is grouptitle.
    missingId: {
      id = R.id.grouptitle;
      AppCompatTextView grouptitle = ViewBindings.findChildViewById(rootView, id);
      if (grouptitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListGroupFaqBinding((LinearLayout) rootView, grouptitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
