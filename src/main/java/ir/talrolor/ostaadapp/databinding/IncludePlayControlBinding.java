/*
 * Gives typed references to the ten controls of the include_play_control layout under a
 * ConstraintLayout root: a Slider, four image views named as backward and forward buttons, a
 * PlayPauseView, a speed text, a ProgressBar and two time labels. inflate builds the tree and
 * passes its root to bind. bind looks each child up by id in field order and returns a binding
 * only when all ten are found; otherwise it throws with the first missing id's name. Slider and
 * PlayPauseView are the app's own widget classes and are resolved the same way as framework views.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;
import ir.talrolor.ostaadapp.widget.PlayPauseView;
import ir.talrolor.ostaadapp.widget.Slider;

public final class IncludePlayControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Slider audioProgressControl;

  @NonNull
  public final AppCompatImageView btnBackward;

  @NonNull
  public final AppCompatImageView btnBackward10;

  /**
   * Typed as plain ImageView, unlike the backward controls, so any ImageView subclass with this id
   * is accepted by bind.
   */
  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnForward10;

  @NonNull
  public final PlayPauseView btnPlay;

  @NonNull
  public final AppCompatTextView btnSpeed;

  @NonNull
  public final ProgressBar pgPlayPause;

  @NonNull
  public final TextView slidepanelTimeProgress;

  @NonNull
  public final TextView slidepanelTimeTotal;

  /**
   * bind passes the arguments by position and several share a type, so reordering two TextViews or
   * two ImageViews here would still compile but bind the wrong views.
   */
  private IncludePlayControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Slider audioProgressControl, @NonNull AppCompatImageView btnBackward,
      @NonNull AppCompatImageView btnBackward10, @NonNull ImageView btnForward,
      @NonNull ImageView btnForward10, @NonNull PlayPauseView btnPlay,
      @NonNull AppCompatTextView btnSpeed, @NonNull ProgressBar pgPlayPause,
      @NonNull TextView slidepanelTimeProgress, @NonNull TextView slidepanelTimeTotal) {
    this.rootView = rootView;
    this.audioProgressControl = audioProgressControl;
    this.btnBackward = btnBackward;
    this.btnBackward10 = btnBackward10;
    this.btnForward = btnForward;
    this.btnForward10 = btnForward10;
    this.btnPlay = btnPlay;
    this.btnSpeed = btnSpeed;
    this.pgPlayPause = pgPlayPause;
    this.slidepanelTimeProgress = slidepanelTimeProgress;
    this.slidepanelTimeTotal = slidepanelTimeTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; parent only supplies layout params, and must be
    // non-null when attachToParent is true since addView is called on it.
    View root = inflater.inflate(R.layout.include_play_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlayControlBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup breaks out on its first null with id left at that lookup's id. For example, if
    // btn_play and btn_speed are both missing, the five views before them are found, the block
    // exits at btn_play, and only btn_play is named.
    missingId: {
      id = R.id.audio_progress_control;
      Slider audioProgressControl = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressControl == null) {
        break missingId;
      }

      id = R.id.btn_backward;
      AppCompatImageView btnBackward = ViewBindings.findChildViewById(rootView, id);
      if (btnBackward == null) {
        break missingId;
      }

      id = R.id.btn_backward_10;
      AppCompatImageView btnBackward10 = ViewBindings.findChildViewById(rootView, id);
      if (btnBackward10 == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_forward_10;
      ImageView btnForward10 = ViewBindings.findChildViewById(rootView, id);
      if (btnForward10 == null) {
        break missingId;
      }

      id = R.id.btn_play;
      // The declared type decides the cast from findChildViewById, so a view with this id that is
      // not a PlayPauseView throws ClassCastException instead of returning null.
      PlayPauseView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      AppCompatTextView btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.pgPlayPause;
      ProgressBar pgPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (pgPlayPause == null) {
        break missingId;
      }

      id = R.id.slidepanel_time_progress;
      TextView slidepanelTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (slidepanelTimeProgress == null) {
        break missingId;
      }

      id = R.id.slidepanel_time_total;
      TextView slidepanelTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (slidepanelTimeTotal == null) {
        break missingId;
      }

      return new IncludePlayControlBinding((ConstraintLayout) rootView, audioProgressControl,
          btnBackward, btnBackward10, btnForward, btnForward10, btnPlay, btnSpeed, pgPlayPause,
          slidepanelTimeProgress, slidepanelTimeTotal);
    }
    // Reached only after a break; the full resource name of the missing id is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
