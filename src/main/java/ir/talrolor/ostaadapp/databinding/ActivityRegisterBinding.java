/*
 * Turns the register screen's inflated view tree into a typed holder of its four text fields. Both
 * inflate overloads inflate R.layout.activity_register and hand the root to bind, which looks up
 * each field and builds the instance; bind also accepts a tree inflated elsewhere. A holder is
 * constructed only when every field was found, so no field is null afterwards.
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
 * Holds the input fields of R.layout.activity_register; its buttons are reached by id.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot as a CoordinatorLayout, the type bind casts the root
   * to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatEditText registerEmail;

  @NonNull
  public final AppCompatEditText registerPassword;

  @NonNull
  public final AppCompatEditText registerPhone;

  @NonNull
  public final AppCompatEditText registerUsername;

  private ActivityRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText registerEmail, @NonNull AppCompatEditText registerPassword,
      @NonNull AppCompatEditText registerPhone, @NonNull AppCompatEditText registerUsername) {
    this.rootView = rootView;
    this.registerEmail = registerEmail;
    this.registerPassword = registerPassword;
    this.registerPhone = registerPhone;
    this.registerUsername = registerUsername;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can take layout params from it while
    // the adding is left to the step below; attachToParent true with a null parent fails on
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first absent field,
    // checked in the order email, password, phone, username.
    missingId: {
      id = R.id.register_email;
      AppCompatEditText registerEmail = ViewBindings.findChildViewById(rootView, id);
      if (registerEmail == null) {
        break missingId;
      }

      id = R.id.register_password;
      AppCompatEditText registerPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.register_phone;
      AppCompatEditText registerPhone = ViewBindings.findChildViewById(rootView, id);
      if (registerPhone == null) {
        break missingId;
      }

      id = R.id.register_username;
      AppCompatEditText registerUsername = ViewBindings.findChildViewById(rootView, id);
      if (registerUsername == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout, even when all four ids
      // were found.
      return new ActivityRegisterBinding((CoordinatorLayout) rootView, registerEmail,
          registerPassword, registerPhone, registerUsername);
    }
    // Reached only through a break; getResourceName gives the id's full name, of the form
    // package:id/register_email, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
