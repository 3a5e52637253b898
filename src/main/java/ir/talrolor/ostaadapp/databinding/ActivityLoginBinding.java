/*
 * Binds the two text fields of an inflated activity_login tree to typed fields, so callers read
 * input without searching the tree. bind finds the password field first, then the username field.
 * It throws a NullPointerException naming the first one it cannot find.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

/**
 * Holds the input fields of R.layout.activity_login; its buttons are reached by id.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatEditText loginPassword;

  @NonNull
  public final AppCompatEditText loginUsername;

  /**
   * Private, so instances come only from bind, after both lookups succeed.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText loginPassword, @NonNull AppCompatEditText loginUsername) {
    this.rootView = rootView;
    this.loginPassword = loginPassword;
    this.loginUsername = loginUsername;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent, when given, only supplies layout params; adding to it happens
    // below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_password;
      // findChildViewById looks among the root's descendants, not at the root itself.
      AppCompatEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_username;
      AppCompatEditText loginUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginUsername == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, since getRoot returns that type.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, loginPassword, loginUsername);
    }
    // Reached only through a break, with id set to whichever lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
