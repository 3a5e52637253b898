/*
 * Shows a list of direct-payment packages as RecyclerView rows built from list_payment_item, one
 * row per entry of the list passed in. Binding fills in the name and final price, and adds a
 * struck-through original price and a discount only when the two prices differ. A tap anywhere on
 * a row's mainLayout goes from the view holder to the abstract onItemClicked, so each subclass
 * decides what choosing a package does.
 */
package ir.talrolor.ostaadapp.adapters;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.talrolor.ostaadapp.R;
import ir.talrolor.ostaadapp.model.payment.DirectPackageItem;

import java.util.ArrayList;

public abstract class DirectPacksAdapter extends RecyclerView.Adapter<DirectPacksAdapter.PackageViewHolder> {

    /**
     * The caller's list itself, not a copy; binding and taps both index into it by adapter
     * position.
     */
    private ArrayList<DirectPackageItem> paymentItems;

    public DirectPacksAdapter(ArrayList<DirectPackageItem> paymentItems) {
        this.paymentItems = paymentItems;
    }

    @NonNull
    @Override
    public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PackageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_payment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PackageViewHolder holder, int position) {

        DirectPackageItem paymentItem = paymentItems.get(position);

        holder.title.setText(paymentItem.getName());
        holder.regPrice.setText(paymentItem.getFinalPrice());

        // The old price shows only when it is present and differs from the final price, compared
        // as text ignoring case; for example price 120000 with final price 100000 shows both,
        // while two equal strings hide the old one.
        if (paymentItem.getPrice() != null && !paymentItem.getPrice().isEmpty() && !paymentItem.getFinalPrice().equalsIgnoreCase(paymentItem.getPrice())) {
            holder.price.setText(paymentItem.getPrice());
            holder.price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.price.setVisibility(View.VISIBLE);

            holder.discount.setVisibility(View.VISIBLE);
            holder.discount.setText(paymentItem.getDiscount());
        } else
            holder.price.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return paymentItems.size();
    }

    public abstract void onItemClicked(DirectPackageItem paymentItem);

    class PackageViewHolder extends RecyclerView.ViewHolder {
        ImageView image, icon;
        TextView title, desc, price, regPrice, discount;

        public PackageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.payment_image);
            icon = itemView.findViewById(R.id.payment_arrow);
            desc = itemView.findViewById(R.id.payment_desc);
            regPrice = itemView.findViewById(R.id.payment_reg_price);
            price = itemView.findViewById(R.id.payment_sale_price);
            title = itemView.findViewById(R.id.payment_title);
            discount = itemView.findViewById(R.id.discount);

            itemView.findViewById(R.id.mainLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so the item handed on matches
                    // what the row currently shows.
                    onItemClicked(paymentItems.get(getAdapterPosition()));
                }
            });
        }
    }
}
