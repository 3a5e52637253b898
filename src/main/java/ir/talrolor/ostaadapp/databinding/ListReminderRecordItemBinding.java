/*
 * Wraps the list_reminder_record_item layout as a typed holder of its root LinearLayout and six
 * child views. Some of these are plain ImageView and TextView, and the rest are their AppCompat
 * forms. Both inflate overloads build the tree and delegate to bind. bind finds each child by ID,
 * in a fixed order, before it constructs the instance. A failed lookup throws with the resource
 * name of the first missing view.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

/**
 * The six view fields are final and assigned only from bind's successful lookups.
 */
public final class ListReminderRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain ImageView, so any ImageView subclass with this ID in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView imageView7;

  @NonNull
  public final AppCompatImageView imageView8;

  @NonNull
  public final AppCompatTextView recordDate;

  @NonNull
  public final TextView recordName;

  @NonNull
  public final TextView recordTime;

  /**
   * Private, so no instance exists without bind's checks.
   */
  private ListReminderRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull AppCompatImageView imageView7,
      @NonNull AppCompatImageView imageView8, @NonNull AppCompatTextView recordDate,
      @NonNull TextView recordName, @NonNull TextView recordTime) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.recordDate = recordDate;
    this.recordName = recordName;
    this.recordTime = recordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReminderRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReminderRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater only borrows the parent's layout parameters. The following addView
    // attaches on request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_reminder_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReminderRecordItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own ID.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView7;
      AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      AppCompatImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.record_date;
      AppCompatTextView recordDate = ViewBindings.findChildViewById(rootView, id);
      if (recordDate == null) {
        break missingId;
      }

      id = R.id.record_name;
      // Assigning to a TextView casts the result, so an AppCompatTextView under this ID is
      // accepted. A view that is not a TextView throws ClassCastException here.
      TextView recordName = ViewBindings.findChildViewById(rootView, id);
      if (recordName == null) {
        break missingId;
      }

      id = R.id.record_time;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ListReminderRecordItemBinding((LinearLayout) rootView, imageView, imageView7,
          imageView8, recordDate, recordName, recordTime);
    }
    // Reached only via a break, with id on the failed lookup. If imageView7 is missing, the
    // message names imageView7 even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
