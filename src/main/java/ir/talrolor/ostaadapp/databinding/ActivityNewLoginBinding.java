/*
 * Binds an inflated activity_new_login tree: a close image, the login button, the phone field, two
 * text views and coordinator. bind looks up the five child ids in order and throws a
 * NullPointerException naming the first missing one, while coordinator needs no lookup. Fields are
 * final and set once, so a binding keeps pointing at the views of the tree it was built from.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

/**
 * Holds the views of R.layout.activity_new_login; coordinator is the root itself.
 */
public final class ActivityNewLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * The root view itself.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final AppCompatEditText loginPhone;

  @NonNull
  public final AppCompatTextView oldLogin;

  @NonNull
  public final AppCompatTextView support;

  /**
   * coordinator and rootView receive the same object, so getRoot and coordinator return one view.
   */
  private ActivityNewLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView close, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatButton login, @NonNull AppCompatEditText loginPhone,
      @NonNull AppCompatTextView oldLogin, @NonNull AppCompatTextView support) {
    this.rootView = rootView;
    this.close = close;
    this.coordinator = coordinator;
    this.login = login;
    this.loginPhone = loginPhone;
    this.oldLogin = oldLogin;
    this.support = support;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment follows the attachToParent flag alone; a true
    // flag needs a parent.
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is cast here instead of being searched for, since findChildViewById looks only
      // below the root; a root that is not a CoordinatorLayout throws ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_phone;
      AppCompatEditText loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.old_login;
      AppCompatTextView oldLogin = ViewBindings.findChildViewById(rootView, id);
      if (oldLogin == null) {
        break missingId;
      }

      id = R.id.support;
      AppCompatTextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so it cannot fail once that one
      // passed.
      return new ActivityNewLoginBinding((CoordinatorLayout) rootView, close, coordinator, login,
          loginPhone, oldLogin, support);
    }
    // Example: with login_phone absent, close and login pass, id holds R.id.login_phone at the
    // break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
