/*
 * Binds the checkout layout: it finds 21 child views by id in a fixed order and keeps them in
 * public final fields beside the CoordinatorLayout root. Both inflate overloads route through
 * bind, so the same checks apply whether the layout is freshly inflated or already exists. An
 * object is built only when every lookup returns a view; otherwise bind throws
 * NullPointerException carrying the resource name of the first id that was absent. Field types
 * mirror the lookups, so progress is a LinearLayoutCompat and view8 a plain View rather than
 * anything more specific.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwitchCompat activeCoupon;

  @NonNull
  public final AppCompatTextView checkCoupon;

  @NonNull
  public final AppCompatEditText couponCode;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final AppCompatTextView discountOmde;

  @NonNull
  public final AppCompatTextView discountPrice;

  @NonNull
  public final AppCompatButton finalize;

  @NonNull
  public final RelativeLayout friendsLayout;

  @NonNull
  public final AppCompatTextView moaref;

  @NonNull
  public final RelativeLayout omdeLayout;

  @NonNull
  public final RadioGroup paymentTypes;

  @NonNull
  public final LinearLayoutCompat progress;

  @NonNull
  public final AppCompatTextView textView23;

  @NonNull
  public final AppCompatTextView textView231;

  @NonNull
  public final AppCompatTextView textView24;

  @NonNull
  public final AppCompatTextView textView25;

  @NonNull
  public final AppCompatTextView textView27;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView totalPrice;

  @NonNull
  public final AppCompatTextView totals;

  /**
   * Held only as a View, so anything beyond View's own methods needs a cast by the caller.
   */
  @NonNull
  public final View view8;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ActivityCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwitchCompat activeCoupon, @NonNull AppCompatTextView checkCoupon,
      @NonNull AppCompatEditText couponCode, @NonNull RelativeLayout couponLayout,
      @NonNull AppCompatTextView discountOmde, @NonNull AppCompatTextView discountPrice,
      @NonNull AppCompatButton finalize, @NonNull RelativeLayout friendsLayout,
      @NonNull AppCompatTextView moaref, @NonNull RelativeLayout omdeLayout,
      @NonNull RadioGroup paymentTypes, @NonNull LinearLayoutCompat progress,
      @NonNull AppCompatTextView textView23, @NonNull AppCompatTextView textView231,
      @NonNull AppCompatTextView textView24, @NonNull AppCompatTextView textView25,
      @NonNull AppCompatTextView textView27, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView totalPrice, @NonNull AppCompatTextView totals, @NonNull View view8) {
    this.rootView = rootView;
    this.activeCoupon = activeCoupon;
    this.checkCoupon = checkCoupon;
    this.couponCode = couponCode;
    this.couponLayout = couponLayout;
    this.discountOmde = discountOmde;
    this.discountPrice = discountPrice;
    this.finalize = finalize;
    this.friendsLayout = friendsLayout;
    this.moaref = moaref;
    this.omdeLayout = omdeLayout;
    this.paymentTypes = paymentTypes;
    this.progress = progress;
    this.textView23 = textView23;
    this.textView231 = textView231;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView27 = textView27;
    this.textView5 = textView5;
    this.totalPrice = totalPrice;
    this.totals = totals;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and no attach returns a detached root whose XML layout parameters go
    // unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because attaching there would return the parent and bind
    // needs the layout's own root; passing the parent still lets the inflater build matching
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      // Callers asking to attach must supply a parent, since it is used here without a null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order; if both coupon_code and totals were absent, only coupon_code
      // would be reported, because the block is left at the first null and later ids are never
      // tried.
      id = R.id.active_coupon;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id. Its generic result is checked against the declared widget type on
      // assignment, so a view of another type under the same id fails here with
      // ClassCastException.
      SwitchCompat activeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (activeCoupon == null) {
        break missingId;
      }

      id = R.id.checkCoupon;
      AppCompatTextView checkCoupon = ViewBindings.findChildViewById(rootView, id);
      if (checkCoupon == null) {
        break missingId;
      }

      id = R.id.coupon_code;
      AppCompatEditText couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      RelativeLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.discount_omde;
      AppCompatTextView discountOmde = ViewBindings.findChildViewById(rootView, id);
      if (discountOmde == null) {
        break missingId;
      }

      id = R.id.discount_price;
      AppCompatTextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.finalize;
      AppCompatButton finalize = ViewBindings.findChildViewById(rootView, id);
      if (finalize == null) {
        break missingId;
      }

      id = R.id.friends_layout;
      RelativeLayout friendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendsLayout == null) {
        break missingId;
      }

      id = R.id.moaref;
      AppCompatTextView moaref = ViewBindings.findChildViewById(rootView, id);
      if (moaref == null) {
        break missingId;
      }

      id = R.id.omde_layout;
      RelativeLayout omdeLayout = ViewBindings.findChildViewById(rootView, id);
      if (omdeLayout == null) {
        break missingId;
      }

      id = R.id.paymentTypes;
      RadioGroup paymentTypes = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypes == null) {
        break missingId;
      }

      id = R.id.progress;
      // The progress id is bound as a LinearLayoutCompat here, unlike the chat binding, where its
      // own layout binds an id of that name as a ProgressBar.
      LinearLayoutCompat progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView23;
      AppCompatTextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView231;
      AppCompatTextView textView231 = ViewBindings.findChildViewById(rootView, id);
      if (textView231 == null) {
        break missingId;
      }

      id = R.id.textView24;
      AppCompatTextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView25;
      AppCompatTextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView27;
      AppCompatTextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView5;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.total_price;
      AppCompatTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totals;
      AppCompatTextView totals = ViewBindings.findChildViewById(rootView, id);
      if (totals == null) {
        break missingId;
      }

      id = R.id.view8;
      // Any view type satisfies this lookup, since the variable is declared as View.
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // All 21 lookups passed; the root must still be a CoordinatorLayout, or this cast throws
      // ClassCastException.
      return new ActivityCheckoutBinding((CoordinatorLayout) rootView, activeCoupon, checkCoupon,
          couponCode, couponLayout, discountOmde, discountPrice, finalize, friendsLayout, moaref,
          omdeLayout, paymentTypes, progress, textView23, textView231, textView24, textView25,
          textView27, textView5, totalPrice, totals, view8);
    }
    // For example, with coupon_code missing, id still holds R.id.coupon_code here, and
    // getResourceName yields a name of the form package:id/coupon_code, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
