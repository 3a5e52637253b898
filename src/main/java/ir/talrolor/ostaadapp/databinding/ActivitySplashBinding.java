/*
 * Gives typed access to the splash layout: a text view, an image, a SpinKitView loading indicator,
 * and its loader text. inflate builds the layout and delegates to bind. bind requires all four
 * children in a fixed order and throws NullPointerException naming the first one missing. Each
 * field is final, so the references set in the private constructor never change.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.talrolor.ostaadapp.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatImageView imageView5;

  /**
   * A loading indicator from the com.github.ybq.android.spinkit library; the layout must use that
   * widget under the loader ID.
   */
  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final AppCompatTextView loaderTxt;

  /**
   * Private, so instances only come from bind after all four lookups succeed.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatImageView imageView5,
      @NonNull SpinKitView loader, @NonNull AppCompatTextView loaderTxt) {
    this.rootView = rootView;
    this.appCompatTextView3 = appCompatTextView3;
    this.imageView5 = imageView5;
    this.loader = loader;
    this.loaderTxt = loaderTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.loader;
      // The assignment casts to SpinKitView, so a view of another type under this ID throws
      // ClassCastException rather than being reported as missing.
      SpinKitView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loader_txt;
      AppCompatTextView loaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (loaderTxt == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise the cast throws ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, appCompatTextView3, imageView5,
          loader, loaderTxt);
    }
    // Converts the ID left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
