/*
 * Connects an inflated activity_music tree to typed fields: a nested binding, the album art, a
 * progress bar and three text views. bind checks the six ids in a fixed order and gives up at the
 * first that is absent, throwing a NullPointerException that names it. Only when all six are found
 * does it build the binding, whose inner play views are then reached through bottomPalyLayout.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

/**
 * Holds the views of R.layout.activity_music; bottomPalyLayout is the included play control.
 */
public final class ActivityMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludePlayControlBinding bottomPalyLayout;

  @NonNull
  public final AppCompatImageView imageSongAlbumArt;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView textSongAlb;

  @NonNull
  public final AppCompatTextView textSongName;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private: bind is the only caller, and it passes only views it has found.
   */
  private ActivityMusicBinding(@NonNull LinearLayout rootView,
      @NonNull IncludePlayControlBinding bottomPalyLayout,
      @NonNull AppCompatImageView imageSongAlbumArt, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView textSongAlb, @NonNull AppCompatTextView textSongName,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomPalyLayout = bottomPalyLayout;
    this.imageSongAlbumArt = imageSongAlbumArt;
    this.progress = progress;
    this.textSongAlb = textSongAlb;
    this.textSongName = textSongName;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null; it is used for layout params only, and addView below runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_paly_layout;
      View bottomPalyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPalyLayout == null) {
        break missingId;
      }
      // The include is bound right after it is found, so a problem inside it surfaces before
      // image_song_album_art and the later ids are looked up.
      IncludePlayControlBinding binding_bottomPalyLayout = IncludePlayControlBinding.bind(bottomPalyLayout);

      id = R.id.image_song_album_art;
      AppCompatImageView imageSongAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (imageSongAlbumArt == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that a break leaves it naming the view that was not
      // found.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_song_alb;
      AppCompatTextView textSongAlb = ViewBindings.findChildViewById(rootView, id);
      if (textSongAlb == null) {
        break missingId;
      }

      id = R.id.text_song_name;
      AppCompatTextView textSongName = ViewBindings.findChildViewById(rootView, id);
      if (textSongName == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs a LinearLayout root.
      return new ActivityMusicBinding((LinearLayout) rootView, binding_bottomPalyLayout,
          imageSongAlbumArt, progress, textSongAlb, textSongName, toolbarTitle);
    }
    // Example: if only text_song_name is missing, the first four lookups pass, id is
    // R.id.text_song_name at the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
