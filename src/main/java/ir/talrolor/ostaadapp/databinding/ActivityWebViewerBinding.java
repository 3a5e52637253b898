/*
 * Binds the web viewer screen, which pairs a WebView with the included loading layout. The inflate
 * overloads inflate R.layout.activity_web_viewer and delegate to bind; bind resolves the loader
 * first, wraps it in a LoadingLayoutBinding, then finds the WebView, and returns a holder only
 * when both are present.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

/**
 * Holds the views of R.layout.activity_web_viewer; loader is the included loading layout.
 */
public final class ActivityWebViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayoutBinding loader;

  @NonNull
  public final WebView webView;

  private ActivityWebViewerBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayoutBinding loader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loader = loader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_web_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // A failure inside the nested bind surfaces as its own exception naming the spinner id, and
      // the WebView is then never looked up.
      LoadingLayoutBinding binding_loader = LoadingLayoutBinding.bind(loader);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityWebViewerBinding((LinearLayout) rootView, binding_loader, webView);
    }
    // id still holds whichever of loader or webView was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
