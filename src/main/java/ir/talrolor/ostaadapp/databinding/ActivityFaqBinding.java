/*
 * Finds the loading include and the list in an inflated activity_faq tree and keeps typed
 * references to them. Both inflate overloads end in bind, which checks the ids in order and throws
 * at the first absent one. The found loading view is wrapped by LoadingLayoutBinding.bind before
 * recyclerView is looked up.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

/**
 * Holds the views of R.layout.activity_faq; loading is the included loading layout.
 */
public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFaqBinding(@NonNull LinearLayout rootView, @NonNull LoadingLayoutBinding loading,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from it without being
    // added; attaching happens just below and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and reaches the throw with id still holding
    // the failed lookup, so the message names that view, for example the full resource name of
    // recyclerView when only the list is absent.
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_loading = LoadingLayoutBinding.bind(loading);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityFaqBinding((LinearLayout) rootView, binding_loading, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
