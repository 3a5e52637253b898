/*
 * Wraps the list_media_play_item layout as a typed holder of its root FrameLayout and seven child
 * views. These are the same ones the lecture row uses, plus a lecture_play image. The inflate
 * overloads create the tree and delegate to bind. bind resolves every child by ID and only then
 * builds the instance, so all fields are non-null once it returns. bind can also be called alone
 * on a view that was inflated elsewhere.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.talrolor.ostaadapp.R;

/**
 * Immutable holder; the fields are final and assigned only from bind's successful lookups.
 */
public final class ListMediaPlayItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView lectureDesc;

  @NonNull
  public final RoundedImageView lectureImage;

  @NonNull
  public final AppCompatImageView lectureLock;

  @NonNull
  public final AppCompatImageView lecturePlay;

  @NonNull
  public final AppCompatTextView lectureTime;

  @NonNull
  public final AppCompatTextView lectureTitle;

  @NonNull
  public final AppCompatTextView lectureType;

  private ListMediaPlayItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView lectureDesc, @NonNull RoundedImageView lectureImage,
      @NonNull AppCompatImageView lectureLock, @NonNull AppCompatImageView lecturePlay,
      @NonNull AppCompatTextView lectureTime, @NonNull AppCompatTextView lectureTitle,
      @NonNull AppCompatTextView lectureType) {
    this.rootView = rootView;
    this.lectureDesc = lectureDesc;
    this.lectureImage = lectureImage;
    this.lectureLock = lectureLock;
    this.lecturePlay = lecturePlay;
    this.lectureTime = lectureTime;
    this.lectureTitle = lectureTitle;
    this.lectureType = lectureType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMediaPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMediaPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (false). When a parent is given, it only supplies layout
    // parameters. Attaching is done by addView below, which throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.list_media_play_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMediaPlayItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own ID.
    int id;
    missingId: {
      id = R.id.lecture_desc;
      AppCompatTextView lectureDesc = ViewBindings.findChildViewById(rootView, id);
      if (lectureDesc == null) {
        break missingId;
      }

      id = R.id.lecture_image;
      RoundedImageView lectureImage = ViewBindings.findChildViewById(rootView, id);
      if (lectureImage == null) {
        break missingId;
      }

      id = R.id.lecture_lock;
      AppCompatImageView lectureLock = ViewBindings.findChildViewById(rootView, id);
      if (lectureLock == null) {
        break missingId;
      }

      // Checked after lecture_lock, so if both lecture_lock and lecture_play are missing, the
      // error names lecture_lock.
      id = R.id.lecture_play;
      AppCompatImageView lecturePlay = ViewBindings.findChildViewById(rootView, id);
      if (lecturePlay == null) {
        break missingId;
      }

      id = R.id.lecture_time;
      AppCompatTextView lectureTime = ViewBindings.findChildViewById(rootView, id);
      if (lectureTime == null) {
        break missingId;
      }

      id = R.id.lecture_title;
      AppCompatTextView lectureTitle = ViewBindings.findChildViewById(rootView, id);
      if (lectureTitle == null) {
        break missingId;
      }

      id = R.id.lecture_type;
      AppCompatTextView lectureType = ViewBindings.findChildViewById(rootView, id);
      if (lectureType == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type fails with ClassCastException.
      return new ListMediaPlayItemBinding((FrameLayout) rootView, lectureDesc, lectureImage,
          lectureLock, lecturePlay, lectureTime, lectureTitle, lectureType);
    }
    // id still holds the ID whose lookup returned null. getResourceName turns it into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
