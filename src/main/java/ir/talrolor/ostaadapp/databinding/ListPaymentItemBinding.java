/*
 * Wraps the list_payment_item layout as a typed holder of its root LinearLayout and eight
 * descendant views. One of them, mainLayout, is itself a ConstraintLayout inside the root. The
 * inflate overloads create the tree and pass it to bind. bind resolves each view by ID in a fixed
 * order and builds the instance only when all eight are found. The first failed lookup ends bind
 * with an exception that names that view's resource.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

/**
 * Every public field is final and non-null after bind, including the nested mainLayout container
 * and the views it may hold.
 */
public final class ListPaymentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView discount;

  /**
   * The nested ConstraintLayout is exposed alongside its contents, so a caller can work on the
   * container as a whole as well as on single views.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatImageView paymentArrow;

  @NonNull
  public final AppCompatTextView paymentDesc;

  @NonNull
  public final AppCompatImageView paymentImage;

  @NonNull
  public final AppCompatTextView paymentRegPrice;

  @NonNull
  public final AppCompatTextView paymentSalePrice;

  @NonNull
  public final AppCompatTextView paymentTitle;

  /**
   * Private; only bind calls it, after checking each of the eight views.
   */
  private ListPaymentItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView discount, @NonNull ConstraintLayout mainLayout,
      @NonNull AppCompatImageView paymentArrow, @NonNull AppCompatTextView paymentDesc,
      @NonNull AppCompatImageView paymentImage, @NonNull AppCompatTextView paymentRegPrice,
      @NonNull AppCompatTextView paymentSalePrice, @NonNull AppCompatTextView paymentTitle) {
    this.rootView = rootView;
    this.discount = discount;
    this.mainLayout = mainLayout;
    this.paymentArrow = paymentArrow;
    this.paymentDesc = paymentDesc;
    this.paymentImage = paymentImage;
    this.paymentRegPrice = paymentRegPrice;
    this.paymentSalePrice = paymentSalePrice;
    this.paymentTitle = paymentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lends layout parameters, but the inflater does not attach (false). The
    // addView below attaches only when attachToParent is true, and a null parent would fail there.
    View root = inflater.inflate(R.layout.list_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPaymentItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own ID.
    int id;
    missingId: {
      id = R.id.discount;
      AppCompatTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      // The search looks beneath the root rather than only at its direct children, so views nested
      // inside mainLayout are found the same way as mainLayout itself.
      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.payment_arrow;
      AppCompatImageView paymentArrow = ViewBindings.findChildViewById(rootView, id);
      if (paymentArrow == null) {
        break missingId;
      }

      id = R.id.payment_desc;
      AppCompatTextView paymentDesc = ViewBindings.findChildViewById(rootView, id);
      if (paymentDesc == null) {
        break missingId;
      }

      id = R.id.payment_image;
      AppCompatImageView paymentImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      id = R.id.payment_reg_price;
      AppCompatTextView paymentRegPrice = ViewBindings.findChildViewById(rootView, id);
      if (paymentRegPrice == null) {
        break missingId;
      }

      id = R.id.payment_sale_price;
      AppCompatTextView paymentSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (paymentSalePrice == null) {
        break missingId;
      }

      id = R.id.payment_title;
      AppCompatTextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, or it throws ClassCastException.
      return new ListPaymentItemBinding((LinearLayout) rootView, discount, mainLayout,
          paymentArrow, paymentDesc, paymentImage, paymentRegPrice, paymentSalePrice, paymentTitle);
    }
    // id still holds the first ID that was not found. For example, if payment_reg_price is absent,
    // discount through payment_image have already been found and the message names
    // payment_reg_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
