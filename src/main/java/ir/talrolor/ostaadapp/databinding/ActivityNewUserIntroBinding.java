/*
 * Gives typed access to the views of an inflated activity_new_user_intro tree: a close image,
 * dismiss and error texts, a continue button, and name and age fields. bind looks them up in the
 * order the fields are declared and stops at the first absent id with a NullPointerException
 * naming it. A binding therefore exists only when all six views do, and callers get one through
 * inflate or bind.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

/**
 * Holds the views of R.layout.activity_new_user_intro.
 */
public final class ActivityNewUserIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView dismiss;

  @NonNull
  public final AppCompatTextView inputError;

  @NonNull
  public final AppCompatButton introContinue;

  @NonNull
  public final AppCompatEditText userAge;

  @NonNull
  public final AppCompatEditText userName;

  private ActivityNewUserIntroBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView dismiss,
      @NonNull AppCompatTextView inputError, @NonNull AppCompatButton introContinue,
      @NonNull AppCompatEditText userAge, @NonNull AppCompatEditText userName) {
    this.rootView = rootView;
    this.close = close;
    this.dismiss = dismiss;
    this.inputError = inputError;
    this.introContinue = introContinue;
    this.userAge = userAge;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root has no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null and throws.
    View root = inflater.inflate(R.layout.activity_new_user_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserIntroBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first; a null result breaks out of this labeled block straight to the
    // throw below, skipping the remaining lookups.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dismiss;
      AppCompatTextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.input_error;
      AppCompatTextView inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = R.id.intro_continue;
      AppCompatButton introContinue = ViewBindings.findChildViewById(rootView, id);
      if (introContinue == null) {
        break missingId;
      }

      // userAge is looked up before userName, so with both missing the message names user_age.
      id = R.id.user_age;
      AppCompatEditText userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, matching the type getRoot returns.
      return new ActivityNewUserIntroBinding((LinearLayout) rootView, close, dismiss, inputError,
          introContinue, userAge, userName);
    }
    // getResourceName makes the message show the id's full resource name rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
