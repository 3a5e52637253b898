/*
 * Gives typed access to the SMS verification layout: a masked code entry field, validate and
 * resend buttons, a timer text, change-number and guide texts, close and logout icons, and a
 * support container. inflate builds the layout and passes it to bind. bind checks nine child IDs
 * in a fixed order and throws NullPointerException naming the first one it cannot find. Only a
 * fully resolved set of views reaches the private constructor.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import ir.talrolor.ostaadapp.R;

public final class ActivitySmsVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView changeNumber;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView logout;

  @NonNull
  public final AppCompatButton resend;

  @NonNull
  public final AppCompatTextView sendGuid;

  /**
   * A LinearLayout container, so any click handling is set on the container rather than on a
   * button.
   */
  @NonNull
  public final LinearLayout support;

  @NonNull
  public final AppCompatTextView time;

  /**
   * Typed to MaskedEditText from the br.com.sapereaude.maskedEditText library, so the layout must
   * use that widget under this ID.
   */
  @NonNull
  public final MaskedEditText userVerificationCode;

  @NonNull
  public final AppCompatButton validate;

  private ActivitySmsVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView changeNumber, @NonNull AppCompatImageView close,
      @NonNull AppCompatImageView logout, @NonNull AppCompatButton resend,
      @NonNull AppCompatTextView sendGuid, @NonNull LinearLayout support,
      @NonNull AppCompatTextView time, @NonNull MaskedEditText userVerificationCode,
      @NonNull AppCompatButton validate) {
    this.rootView = rootView;
    this.changeNumber = changeNumber;
    this.close = close;
    this.logout = logout;
    this.resend = resend;
    this.sendGuid = sendGuid;
    this.support = support;
    this.time = time;
    this.userVerificationCode = userVerificationCode;
    this.validate = validate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sms_verification, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsVerificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.change_number;
      AppCompatTextView changeNumber = ViewBindings.findChildViewById(rootView, id);
      if (changeNumber == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatImageView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.resend;
      AppCompatButton resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.sendGuid;
      AppCompatTextView sendGuid = ViewBindings.findChildViewById(rootView, id);
      if (sendGuid == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_verification_code;
      // The result is cast to MaskedEditText on assignment, so a plain EditText under this ID
      // throws ClassCastException rather than taking the missing-ID path.
      MaskedEditText userVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (userVerificationCode == null) {
        break missingId;
      }

      id = R.id.validate;
      AppCompatButton validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all nine
      // lookups have passed.
      return new ActivitySmsVerificationBinding((ConstraintLayout) rootView, changeNumber, close,
          logout, resend, sendGuid, support, time, userVerificationCode, validate);
    }
    // For example, if the validate button alone is absent, the eight earlier lookups pass, id
    // equals R.id.validate, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
