/*
 * Gives typed access to the views of the reminder edit layout: the name field, the daily and
 * enabled check boxes, the date and time buttons, and the done and cancel buttons. A caller gets
 * an instance either through inflate, which builds the layout and passes it to bind, or by calling
 * bind on a view that is already inflated. bind resolves all ten child IDs before it calls the
 * private constructor. So every public field of an existing instance holds a non-null view. The
 * fields are final and set only in that constructor, so the references stay fixed for the life of
 * the binding.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ir.talrolor.ostaadapp.R;

public final class ActivityReminderEditBinding implements ViewBinding {
  /**
   * The view passed to bind, cast rather than looked up by ID; getRoot returns this, not any child
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout9;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatCheckBox daily;

  @NonNull
  public final AppCompatButton dateButton;

  @NonNull
  public final AppCompatButton done;

  @NonNull
  public final AppCompatCheckBox enabled;

  @NonNull
  public final LinearLayoutCompat linearLayout3;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final AppCompatButton timeButton;

  /**
   * Private, so an instance can only come from bind once every lookup has succeeded.
   */
  private ActivityReminderEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout9, @NonNull AppCompatButton cancel,
      @NonNull AppCompatCheckBox daily, @NonNull AppCompatButton dateButton,
      @NonNull AppCompatButton done, @NonNull AppCompatCheckBox enabled,
      @NonNull LinearLayoutCompat linearLayout3, @NonNull AppCompatEditText name,
      @NonNull ScrollView scrollView2, @NonNull AppCompatButton timeButton) {
    this.rootView = rootView;
    this.appBarLayout9 = appBarLayout9;
    this.cancel = cancel;
    this.daily = daily;
    this.dateButton = dateButton;
    this.done = done;
    this.enabled = enabled;
    this.linearLayout3 = linearLayout3;
    this.name = name;
    this.scrollView2 = scrollView2;
    this.timeButton = timeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params for, so
    // the XML layout attributes of the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only so it can create matching layout params; attaching is
    // always left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_reminder_edit, parent, false);
    if (attachToParent) {
      // parent is nullable, so passing attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. Reaching the return at its end means all ten views were found.
    missingId: {
      id = R.id.appBarLayout9;
      // A null result means no view with this ID exists under rootView, and control jumps to the
      // error path.
      AppBarLayout appBarLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout9 == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.daily;
      AppCompatCheckBox daily = ViewBindings.findChildViewById(rootView, id);
      if (daily == null) {
        break missingId;
      }

      id = R.id.date_button;
      AppCompatButton dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.done;
      AppCompatButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.enabled;
      AppCompatCheckBox enabled = ViewBindings.findChildViewById(rootView, id);
      if (enabled == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayoutCompat linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.time_button;
      AppCompatButton timeButton = ViewBindings.findChildViewById(rootView, id);
      if (timeButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child checks have passed.
      return new ActivityReminderEditBinding((ConstraintLayout) rootView, appBarLayout9, cancel,
          daily, dateButton, done, enabled, linearLayout3, name, scrollView2, timeButton);
    }
    // For example, if the daily check box is absent, the lookups before it pass, id still equals
    // R.id.daily, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
