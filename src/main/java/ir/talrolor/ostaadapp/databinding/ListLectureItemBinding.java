/*
 * Wraps the list_lecture_item layout as a typed holder of its root FrameLayout and six child
 * views. Both inflate overloads build the view tree and pass it to bind. bind finds each child by
 * ID before it calls the private constructor, so a returned instance never holds a null view. A
 * caller that already has the inflated view can call bind directly.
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
 * Each public view field is final and set once from bind's lookups, so reading one is a field
 * access rather than a search of the tree.
 */
public final class ListLectureItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView lectureDesc;

  @NonNull
  public final RoundedImageView lectureImage;

  @NonNull
  public final AppCompatImageView lectureLock;

  @NonNull
  public final AppCompatTextView lectureTime;

  @NonNull
  public final AppCompatTextView lectureTitle;

  @NonNull
  public final AppCompatTextView lectureType;

  /**
   * Private, so bind is the only caller, and every argument has passed its null check before it
   * gets here.
   */
  private ListLectureItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView lectureDesc, @NonNull RoundedImageView lectureImage,
      @NonNull AppCompatImageView lectureLock, @NonNull AppCompatTextView lectureTime,
      @NonNull AppCompatTextView lectureTitle, @NonNull AppCompatTextView lectureType) {
    this.rootView = rootView;
    this.lectureDesc = lectureDesc;
    this.lectureImage = lectureImage;
    this.lectureLock = lectureLock;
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
  public static ListLectureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLectureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the parent's layout parameters for the root
    // without adding it. The addView below attaches it only on request, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_lecture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLectureItemBinding bind(@NonNull View rootView) {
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

      // The cast needs the layout's root to be a FrameLayout; a root of another type throws
      // ClassCastException here.
      return new ListLectureItemBinding((FrameLayout) rootView, lectureDesc, lectureImage,
          lectureLock, lectureTime, lectureTitle, lectureType);
    }
    // Reached only through a break, so id is the first ID in lookup order that was not found. If
    // lecture_desc exists but lecture_image does not, the message ends with lecture_image's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
