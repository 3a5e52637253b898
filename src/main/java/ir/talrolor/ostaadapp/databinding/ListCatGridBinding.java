/*
 * Binds the list_cat_grid layout, a ConstraintLayout holding categoryImage and categoryName, to
 * two typed fields. inflate creates the tree and passes its root to bind, which finds both
 * children by id and builds the instance only when both exist.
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

import ir.talrolor.ostaadapp.R;

public final class ListCatGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView categoryImage;

    @NonNull
    public final AppCompatTextView categoryName;

    private ListCatGridBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView categoryImage, @NonNull AppCompatTextView categoryName) {
        this.rootView = rootView;
        this.categoryImage = categoryImage;
        this.categoryName = categoryName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListCatGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: with no parent, the root gets no parent layout params and the caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListCatGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.list_cat_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListCatGridBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id set to that child's id. category_image is checked
        // first, so if both children are missing, only category_image is reported.
        missingId: {
            id = R.id.category_image;
            AppCompatImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
            if (categoryImage == null) {
                break missingId;
            }

            id = R.id.category_name;
            AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other type throws
            // ClassCastException instead of the missing-view error.
            return new ListCatGridBinding((ConstraintLayout) rootView, categoryImage, categoryName);
        }
        // Turns the numeric id into a readable resource name, for example
        // ir.talrolor.ostaadapp:id/category_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
