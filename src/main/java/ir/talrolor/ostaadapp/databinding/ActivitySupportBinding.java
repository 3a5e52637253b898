/*
 * Binds the support screen's inflated tree: the included loading layout, a floating action menu, a
 * not-found label and a list. Both inflate overloads inflate R.layout.activity_support and pass
 * the root to bind, which resolves each view and wraps the loader in its own LoadingLayoutBinding.
 * The holder is built only once every view has been found.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionMenu;

import ir.talrolor.ostaadapp.R;

/**
 * Holds the views of R.layout.activity_support; loader is the included loading layout.
 */
public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested holder, not a View; the loading container itself is loader.getRoot().
   */
  @NonNull
  public final LoadingLayoutBinding loader;

  @NonNull
  public final FloatingActionMenu menu;

  @NonNull
  public final AppCompatTextView notFound;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySupportBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayoutBinding loader, @NonNull FloatingActionMenu menu,
      @NonNull AppCompatTextView notFound, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loader = loader;
    this.menu = menu;
    this.notFound = notFound;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below when attachToParent is
    // set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loader;
      // Typed as a plain View because only the include's root is needed here; its contents are
      // checked by the nested bind.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Fails here, before menu is looked up, if the included layout lacks its spinner; that
      // NullPointerException names the spinner's id, not loader.
      LoadingLayoutBinding binding_loader = LoadingLayoutBinding.bind(loader);

      id = R.id.menu;
      FloatingActionMenu menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.not_found;
      AppCompatTextView notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySupportBinding((LinearLayout) rootView, binding_loader, menu, notFound,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
