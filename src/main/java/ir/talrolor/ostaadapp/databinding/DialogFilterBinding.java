/*
 * Gives typed access to the filter panel's apply button and category list. The inflate overloads
 * inflate R.layout.dialog_filter, attaching the root to parent only on request, then call bind;
 * bind finds both views beneath the root and builds the holder, or throws naming the first absent
 * id.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

/**
 * Holds the views of R.layout.dialog_filter, the category filter included in the search screen.
 */
public final class DialogFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayoutCompat type; bind casts the root to it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton applyFilter;

  @NonNull
  public final RecyclerView catRecycler;

  private DialogFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton applyFilter, @NonNull RecyclerView catRecycler) {
    this.rootView = rootView;
    this.applyFilter = applyFilter;
    this.catRecycler = catRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply_filter;
      // apply_filter is checked before cat_recycler, so if both are absent the message names
      // apply_filter.
      AppCompatButton applyFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.cat_recycler;
      RecyclerView catRecycler = ViewBindings.findChildViewById(rootView, id);
      if (catRecycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here.
      return new DialogFilterBinding((LinearLayoutCompat) rootView, applyFilter, catRecycler);
    }
    // Resolves the id to its full name, e.g. package:id/cat_recycler, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
