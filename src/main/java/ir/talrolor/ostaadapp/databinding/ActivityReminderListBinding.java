/*
 * Gives typed access to the reminder list layout: an app bar, an empty-list placeholder, a
 * floating action button, and a frame container. inflate builds the layout and hands it to bind.
 * bind checks four child IDs in a fixed order and throws on the first one it cannot find. The root
 * is also exposed as activityMain, so activityMain and the value returned by getRoot are the same
 * object.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.talrolor.ostaadapp.R;

public final class ActivityReminderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by ID.
   */
  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final AppBarLayout appBarLayout8;

  @NonNull
  public final LinearLayoutCompat emptyList;

  @NonNull
  public final FloatingActionButton sendComment;

  @NonNull
  public final FrameLayout tasksfragment;

  private ActivityReminderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMain, @NonNull AppBarLayout appBarLayout8,
      @NonNull LinearLayoutCompat emptyList, @NonNull FloatingActionButton sendComment,
      @NonNull FrameLayout tasksfragment) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.appBarLayout8 = appBarLayout8;
    this.emptyList = emptyList;
    this.sendComment = sendComment;
    this.tasksfragment = tasksfragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reminder_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Taken straight from the root, so it can never trigger the missing-ID path. A root that is
      // not a ConstraintLayout throws ClassCastException here, before any child is checked.
      ConstraintLayout activityMain = (ConstraintLayout) rootView;

      id = R.id.appBarLayout8;
      AppBarLayout appBarLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout8 == null) {
        break missingId;
      }

      id = R.id.emptyList;
      LinearLayoutCompat emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.sendComment;
      FloatingActionButton sendComment = ViewBindings.findChildViewById(rootView, id);
      if (sendComment == null) {
        break missingId;
      }

      // Checked last, so if both this and an earlier view are missing, the message names the
      // earlier one.
      id = R.id.tasksfragment;
      FrameLayout tasksfragment = ViewBindings.findChildViewById(rootView, id);
      if (tasksfragment == null) {
        break missingId;
      }

      return new ActivityReminderListBinding((ConstraintLayout) rootView, activityMain, appBarLayout8,
          emptyList, sendComment, tasksfragment);
    }
    // id holds the ID of the lookup that failed, which turns a numeric resource ID into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
