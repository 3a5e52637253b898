/*
 * Binds list_chips_item, whose root is itself the single AppCompatTextView, so there are no child
 * lookups and no missing-view case.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ir.talrolor.ostaadapp.R;

public final class ListChipsItemBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    /**
     * Same object as rootView; both fields refer to the one text view.
     */
    @NonNull
    public final AppCompatTextView chipsName;

    private ListChipsItemBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView chipsName) {
        this.rootView = rootView;
        this.chipsName = chipsName;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListChipsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListChipsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done after inflation by addView, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.list_chips_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListChipsItemBinding bind(@NonNull View rootView) {
        // The only failure checked here is a null root. A root of another view type fails at the
        // casts below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatTextView chipsName = (AppCompatTextView) rootView;

        return new ListChipsItemBinding((AppCompatTextView) rootView, chipsName);
    }
}
