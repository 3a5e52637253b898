/*
 * Gives typed references to the views of the fragment_my_courses layout so callers can use them
 * without their own id lookups. The inflate methods build the view tree and pass its root to bind.
 * bind looks up six required children by id in a fixed order, and either returns a binding holding
 * all of them or throws, naming the first id it could not find. The root must be a
 * ConstraintLayout and is stored twice, as rootView and as mycourseLayout.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

public final class FragmentMyCoursesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chipsRecyclerView;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final ConstraintLayout mycourseLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText searchField;

  @NonNull
  public final LinearLayoutCompat subscribeError;

  @NonNull
  public final AppCompatTextView subscribeMessage;

  private FragmentMyCoursesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chipsRecyclerView, @NonNull AppCompatImageView imageView4,
      @NonNull ConstraintLayout mycourseLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatEditText searchField, @NonNull LinearLayoutCompat subscribeError,
      @NonNull AppCompatTextView subscribeMessage) {
    this.rootView = rootView;
    this.chipsRecyclerView = chipsRecyclerView;
    this.imageView4 = imageView4;
    this.mycourseLayout = mycourseLayout;
    this.recyclerView = recyclerView;
    this.searchField = searchField;
    this.subscribeError = subscribeError;
    this.subscribeMessage = subscribeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout
   * attributes are dropped and the view stays detached.
   */
  @NonNull
  public static FragmentMyCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params here, and
    // attaching is done below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCoursesBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup breaks out of this block on its first null, leaving id at that lookup's id, so
    // only a full set of views reaches the return. For example, with search_field missing,
    // chips_recyclerView, imageView4 and recyclerView are found first and the error names
    // search_field.
    missingId: {
      id = R.id.chips_recyclerView;
      RecyclerView chipsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chipsRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      ConstraintLayout mycourseLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_field;
      AppCompatEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.subscribe_error;
      LinearLayoutCompat subscribeError = ViewBindings.findChildViewById(rootView, id);
      if (subscribeError == null) {
        break missingId;
      }

      id = R.id.subscribe_message;
      AppCompatTextView subscribeMessage = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMessage == null) {
        break missingId;
      }

      return new FragmentMyCoursesBinding((ConstraintLayout) rootView, chipsRecyclerView,
          imageView4, mycourseLayout, recyclerView, searchField, subscribeError, subscribeMessage);
    }
    // Reached only after a break; the message carries the full resource name of the missing id,
    // and throwing rather than returning null means no caller gets a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
