/*
 * Binds list_direct_payment_item, a ConstraintLayout holding paymentTitle, the
 * paymentsRecyclerview list and a plain View named view4. inflate hands the inflated root to bind,
 * which looks up the three children by id and throws naming the first missing one. mainLayout is
 * the root itself, so getRoot and mainLayout return the same object.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

public final class ListDirectPaymentItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final AppCompatTextView paymentTitle;

    @NonNull
    public final RecyclerView paymentsRecyclerview;

    /**
     * Typed as plain View, so any view class carrying the view4 id is accepted.
     */
    @NonNull
    public final View view4;

    private ListDirectPaymentItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout mainLayout, @NonNull AppCompatTextView paymentTitle,
            @NonNull RecyclerView paymentsRecyclerview, @NonNull View view4) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.paymentTitle = paymentTitle;
        this.paymentsRecyclerview = paymentsRecyclerview;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListDirectPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: with no parent, no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListDirectPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done after inflation rather than by the inflater, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.list_direct_payment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListDirectPaymentItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id set to the child just searched, so the error names
        // the first missing one in order: payment_title, then paymentsRecyclerview, then view4.
        missingId: {
            // Taken before any lookup and never null, since it is the root itself. A root that is
            // not a ConstraintLayout throws ClassCastException here, before any id is checked.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.payment_title;
            AppCompatTextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentTitle == null) {
                break missingId;
            }

            id = R.id.paymentsRecyclerview;
            RecyclerView paymentsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (paymentsRecyclerview == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            return new ListDirectPaymentItemBinding((ConstraintLayout) rootView, mainLayout,
                    paymentTitle, paymentsRecyclerview, view4);
        }
        // Turns the numeric id into its readable resource name, for example
        // ir.talrolor.ostaadapp:id/view4.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
