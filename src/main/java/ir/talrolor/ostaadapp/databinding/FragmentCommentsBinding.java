/*
 * Binds fragment_comments, whose ConstraintLayout root holds a LinearLayoutCompat, an image view,
 * a ProgressBar, a RecyclerView and a text view. inflate produces the tree and bind resolves the
 * five children by id. A layout missing any of them is rejected. Otherwise bind returns one object
 * whose fields give direct, typed access to each view.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

public final class FragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat emptyError;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subscribeMessage;

  /**
   * Private, so every instance comes from bind, and all five fields are non-null.
   */
  private FragmentCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptyError, @NonNull AppCompatImageView imageView4,
      @NonNull ProgressBar loader, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView subscribeMessage) {
    this.rootView = rootView;
    this.emptyError = emptyError;
    this.imageView4 = imageView4;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.subscribeMessage = subscribeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, affects only the layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error path. That path
    // builds the message from the last id assigned.
    missingId: {
      id = R.id.empty_error;
      LinearLayoutCompat emptyError = ViewBindings.findChildViewById(rootView, id);
      if (emptyError == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subscribe_message;
      AppCompatTextView subscribeMessage = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMessage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all five lookups succeed. So a missing child
      // is reported before a wrong root type would be.
      return new FragmentCommentsBinding((ConstraintLayout) rootView, emptyError, imageView4, loader,
          recyclerView, subscribeMessage);
    }
    // getResourceName converts the numeric id into its full resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
