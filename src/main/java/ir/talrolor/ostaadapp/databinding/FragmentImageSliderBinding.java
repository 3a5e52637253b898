/*
 * Binds fragment_image_slider, a LinearLayoutCompat root holding one RoundedImageView. inflate
 * creates the tree, and bind finds imageSlide or throws.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.talrolor.ostaadapp.R;

public final class FragmentImageSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView imageSlide;

  /**
   * Private, so an instance exists only after bind has found imageSlide.
   */
  private FragmentImageSliderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView imageSlide) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does it when asked.
    View root = inflater.inflate(R.layout.fragment_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSliderBinding bind(@NonNull View rootView) {
    // With one required view, no labelled block is needed. The check throws at once, and missingId
    // is set only on that failure path.
    String missingId;
    int id;

    id = R.id.imageSlide;
    RoundedImageView imageSlide = ViewBindings.findChildViewById(rootView, id);
    if (imageSlide == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the lookup, so a missing imageSlide is reported before a wrong root
    // type.
    return new FragmentImageSliderBinding((LinearLayoutCompat) rootView, imageSlide);
  }
}
