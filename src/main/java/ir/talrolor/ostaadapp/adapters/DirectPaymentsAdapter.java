/*
 * Shows payment groups, each row holding a title and a nested vertical RecyclerView of that
 * group's packages. Every bind builds a fresh DirectPacksAdapter over the group's package list and
 * attaches it to the row's inner list. That inner adapter forwards a tapped package to this
 * adapter's abstract onPackageClicked, so one subclass handles package choices from all groups.
 */
package ir.talrolor.ostaadapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.talrolor.ostaadapp.R;
import ir.talrolor.ostaadapp.model.payment.DirectPackageItem;
import ir.talrolor.ostaadapp.model.payment.DirectPaymentsItem;

import java.util.ArrayList;

public abstract class DirectPaymentsAdapter extends RecyclerView.Adapter<DirectPaymentsAdapter.PaymentViewHolder> {

    private final ArrayList<DirectPaymentsItem> paymentItems;

    public DirectPaymentsAdapter(ArrayList<DirectPaymentsItem> paymentItems) {
        this.paymentItems = paymentItems;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PaymentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_direct_payment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PaymentViewHolder holder, int position) {

        DirectPaymentsItem paymentsItem = paymentItems.get(position);

        holder.title.setText(paymentsItem.getName());

        // A new inner adapter on each bind lets a recycled row switch to the new group's packages;
        // the anonymous subclass supplies the click handler that DirectPacksAdapter leaves
        // abstract.
        DirectPacksAdapter packsAdapter = new DirectPacksAdapter(paymentsItem.getDirectPackageItems()) {
            @Override
            public void onItemClicked(DirectPackageItem paymentItem) {
                DirectPaymentsAdapter.this.onPackageClicked(paymentItem);
            }
        };

        holder.packs.setAdapter(packsAdapter);
    }

    @Override
    public int getItemCount() {
        return paymentItems.size();
    }

    public abstract void onPackageClicked(DirectPackageItem packageItem);

    class PaymentViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView packs;

        public PaymentViewHolder(@NonNull View itemView) {
            super(itemView);

            packs = itemView.findViewById(R.id.paymentsRecyclerview);
            title = itemView.findViewById(R.id.payment_title);
            // Set once when the holder is created, since a nested list needs a layout manager
            // before it can show rows; later binds only swap the adapter.
            packs.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }

    }

}
