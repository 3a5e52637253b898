/*
 * Gives typed access to the search layout: the search field, the apply and clear icons, the filter
 * label, the intro image, an empty-result placeholder, the results RecyclerView, and an included
 * filter dialog. inflate builds the layout and delegates to bind. bind looks up eleven children of
 * rootView in a fixed order and fails on the first one missing. The filter dialog is not stored as
 * a view. Its root is wrapped by DialogFilterBinding.bind, so its inner views are reached through
 * that nested binding. Since every field is final and set once, the nested binding and the views
 * share the lifetime of this object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView applySearch;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayoutCompat emptyError;

  /**
   * A nested binding rather than a view; its root is the child with ID filter_dialog found in
   * bind.
   */
  @NonNull
  public final DialogFilterBinding filterDialog;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText searchField;

  @NonNull
  public final AppCompatTextView searchFilter;

  @NonNull
  public final AppCompatImageView searchIntro;

  @NonNull
  public final AppCompatTextView textView3;

  /**
   * Typed as plain View, so no narrower widget type is required of this child.
   */
  @NonNull
  public final View view2;

  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView applySearch, @NonNull AppCompatImageView clear,
      @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayoutCompat emptyError,
      @NonNull DialogFilterBinding filterDialog, @NonNull AppCompatImageView imageView6,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatEditText searchField,
      @NonNull AppCompatTextView searchFilter, @NonNull AppCompatImageView searchIntro,
      @NonNull AppCompatTextView textView3, @NonNull View view2) {
    this.rootView = rootView;
    this.applySearch = applySearch;
    this.clear = clear;
    this.constraintLayout2 = constraintLayout2;
    this.emptyError = emptyError;
    this.filterDialog = filterDialog;
    this.imageView6 = imageView6;
    this.recyclerView = recyclerView;
    this.searchField = searchField;
    this.searchFilter = searchFilter;
    this.searchIntro = searchIntro;
    this.textView3 = textView3;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the XML are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // parent is nullable, so attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.apply_search;
      AppCompatImageView applySearch = ViewBindings.findChildViewById(rootView, id);
      if (applySearch == null) {
        break missingId;
      }

      id = R.id.clear;
      AppCompatImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.empty_error;
      LinearLayoutCompat emptyError = ViewBindings.findChildViewById(rootView, id);
      if (emptyError == null) {
        break missingId;
      }

      id = R.id.filter_dialog;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested binding built next.
      View filterDialog = ViewBindings.findChildViewById(rootView, id);
      if (filterDialog == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by DialogFilterBinding.bind
      // leaves this method before imageView6 and the later IDs are checked.
      DialogFilterBinding binding_filterDialog = DialogFilterBinding.bind(filterDialog);

      id = R.id.imageView6;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The type on the left is checked when the result is assigned, so a view with this ID that
      // is not a RecyclerView throws ClassCastException instead of taking the missing-ID path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_field;
      AppCompatEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.search_filter;
      AppCompatTextView searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.search_intro;
      AppCompatImageView searchIntro = ViewBindings.findChildViewById(rootView, id);
      if (searchIntro == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw filter dialog view. The root must be a
      // CoordinatorLayout or this cast throws ClassCastException.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, applySearch, clear,
          constraintLayout2, emptyError, binding_filterDialog, imageView6, recyclerView,
          searchField, searchFilter, searchIntro, textView3, view2);
    }
    // id still holds the ID of the failed lookup. A failure inside the nested filter dialog
    // binding never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
