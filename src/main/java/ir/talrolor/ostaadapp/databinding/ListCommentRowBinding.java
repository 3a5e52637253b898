/*
 * Binds list_comment_row, a LinearLayout row holding comment views: commentsDate, commentsMessage,
 * commentsProfile, commentsRatingBar, commentsUsername and commentsUserrole. inflate creates the
 * tree from R.layout.list_comment_row and passes the root to bind. bind searches for the six
 * children in a fixed order and either returns a complete binding or throws naming the first
 * missing id. The constructor is private, so a half-filled instance cannot be built.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

public final class ListCommentRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView commentsDate;

    @NonNull
    public final AppCompatTextView commentsMessage;

    @NonNull
    public final AppCompatImageView commentsProfile;

    /**
     * Typed as AppCompatRatingBar; a view with the comments_ratingBar id but of another class
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatRatingBar commentsRatingBar;

    @NonNull
    public final AppCompatTextView commentsUsername;

    @NonNull
    public final AppCompatTextView commentsUserrole;

    private ListCommentRowBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView commentsDate, @NonNull AppCompatTextView commentsMessage,
            @NonNull AppCompatImageView commentsProfile,
            @NonNull AppCompatRatingBar commentsRatingBar,
            @NonNull AppCompatTextView commentsUsername,
            @NonNull AppCompatTextView commentsUserrole) {
        this.rootView = rootView;
        this.commentsDate = commentsDate;
        this.commentsMessage = commentsMessage;
        this.commentsProfile = commentsProfile;
        this.commentsRatingBar = commentsRatingBar;
        this.commentsUsername = commentsUsername;
        this.commentsUserrole = commentsUserrole;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListCommentRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root with no parent layout params; the caller must add it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListCommentRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params without the inflater attaching the root.
        // The optional addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.list_comment_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListCommentRowBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which id is reported. For example, with comments_message and
        // comments_username both absent, the block is left at comments_message and that name
        // appears in the exception.
        missingId: {
            id = R.id.comments_date;
            AppCompatTextView commentsDate = ViewBindings.findChildViewById(rootView, id);
            if (commentsDate == null) {
                break missingId;
            }

            id = R.id.comments_message;
            AppCompatTextView commentsMessage = ViewBindings.findChildViewById(rootView, id);
            if (commentsMessage == null) {
                break missingId;
            }

            id = R.id.comments_profile;
            AppCompatImageView commentsProfile = ViewBindings.findChildViewById(rootView, id);
            if (commentsProfile == null) {
                break missingId;
            }

            id = R.id.comments_ratingBar;
            AppCompatRatingBar commentsRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (commentsRatingBar == null) {
                break missingId;
            }

            id = R.id.comments_username;
            AppCompatTextView commentsUsername = ViewBindings.findChildViewById(rootView, id);
            if (commentsUsername == null) {
                break missingId;
            }

            id = R.id.comments_userrole;
            AppCompatTextView commentsUserrole = ViewBindings.findChildViewById(rootView, id);
            if (commentsUserrole == null) {
                break missingId;
            }

            // The root is cast, not looked up, so the layout's root must be a LinearLayout.
            return new ListCommentRowBinding((LinearLayout) rootView, commentsDate, commentsMessage,
                    commentsProfile, commentsRatingBar, commentsUsername, commentsUserrole);
        }
        // Converts the numeric id to its package:id/name resource name so the error message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
