/*
 * Wraps the view tree of the activity_course_details layout and gives typed references to its 25
 * required child views. A caller either inflates the layout with one of the inflate methods or
 * passes an already inflated tree to bind, and both paths end in bind. bind finds every child by
 * resource ID and stops at the first one that is absent. The resulting object holds the root and
 * all children in final fields, so once it exists no field is null and every reference points into
 * the tree that getRoot returns.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import ir.talrolor.ostaadapp.R;

/**
 * Instances come only from bind, because the constructor is private; callers read the public
 * fields directly instead of calling findViewById themselves.
 */
public final class ActivityCourseDetailsBinding implements ViewBinding {
  /**
   * The same View object that bind received, kept with its CoordinatorLayout type so getRoot can
   * return it without a cast at the call site.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatRatingBar appCompatRatingBar;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayoutCompat commentsEmpty;

  @NonNull
  public final SpinKitView commentsProgress;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  @NonNull
  public final AppCompatTextView courseDesc;

  @NonNull
  public final RoundedImageView courseImage;

  @NonNull
  public final AppCompatTextView courseLabel;

  @NonNull
  public final AppCompatTextView courseName;

  @NonNull
  public final LinearLayoutCompat descLayout;

  @NonNull
  public final AppCompatTextView detailCategory;

  @NonNull
  public final AppCompatTextView detailsCommentsLabel;

  @NonNull
  public final NestedScrollView detailsContent;

  @NonNull
  public final AppCompatTextView detailsLecturesLabel;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatTextView lecturesLoader;

  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView requestCertificate;

  @NonNull
  public final AppCompatTextView sendComment;

  @NonNull
  public final AppCompatTextView subscribeMessage;

  @NonNull
  public final RoundedImageView teacherImage;

  @NonNull
  public final AppCompatTextView teacherName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Stores each reference as given and makes no checks of its own, because bind has already
   * confirmed every argument is non-null. The argument order must match the order bind passes them
   * in: many parameters share the type AppCompatTextView, so a swap would still compile.
   */
  private ActivityCourseDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatRatingBar appCompatRatingBar, @NonNull AppBarLayout appbarLayout,
      @NonNull LinearLayoutCompat commentsEmpty, @NonNull SpinKitView commentsProgress,
      @NonNull RecyclerView commentsRecyclerView, @NonNull AppCompatTextView courseDesc,
      @NonNull RoundedImageView courseImage, @NonNull AppCompatTextView courseLabel,
      @NonNull AppCompatTextView courseName, @NonNull LinearLayoutCompat descLayout,
      @NonNull AppCompatTextView detailCategory, @NonNull AppCompatTextView detailsCommentsLabel,
      @NonNull NestedScrollView detailsContent, @NonNull AppCompatTextView detailsLecturesLabel,
      @NonNull AppCompatImageView imageView4, @NonNull AppCompatTextView lecturesLoader,
      @NonNull SpinKitView progress, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView requestCertificate, @NonNull AppCompatTextView sendComment,
      @NonNull AppCompatTextView subscribeMessage, @NonNull RoundedImageView teacherImage,
      @NonNull AppCompatTextView teacherName, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appCompatRatingBar = appCompatRatingBar;
    this.appbarLayout = appbarLayout;
    this.commentsEmpty = commentsEmpty;
    this.commentsProgress = commentsProgress;
    this.commentsRecyclerView = commentsRecyclerView;
    this.courseDesc = courseDesc;
    this.courseImage = courseImage;
    this.courseLabel = courseLabel;
    this.courseName = courseName;
    this.descLayout = descLayout;
    this.detailCategory = detailCategory;
    this.detailsCommentsLabel = detailsCommentsLabel;
    this.detailsContent = detailsContent;
    this.detailsLecturesLabel = detailsLecturesLabel;
    this.imageView4 = imageView4;
    this.lecturesLoader = lecturesLoader;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.requestCertificate = requestCertificate;
    this.sendComment = sendComment;
    this.subscribeMessage = subscribeMessage;
    this.teacherImage = teacherImage;
    this.teacherName = teacherName;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Satisfies ViewBinding by returning the tree's outermost view, which is the ancestor of every
   * public field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until something adds it to a hierarchy.
   */
  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; parent is dereferenced when attachToParent is true, so it must
   * be non-null in that case.
   */
  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the view itself, so the call returns the
    // layout's own root rather than parent; parent, when given, still supplies the layout params
    // for that root.
    View root = inflater.inflate(R.layout.activity_course_details, parent, false);
    // Attaching is done here by hand after inflation, so the view handed to bind is the layout
    // root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each of the 25 children in a fixed order and builds the binding only if all are present.
   * Any null breaks out of the labeled block, skipping the return, and control falls to the
   * exception with id still holding the ID that failed. Lookups stop at the first missing view, so
   * only that one is reported even if several are absent.
   */
  @NonNull
  public static ActivityCourseDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The block has no normal exit: it either returns a binding or is left by break, so the throw
    // after it runs only on failure.
    missingId: {
      id = R.id.appCompatRatingBar;
      // findChildViewById searches the views beneath rootView and returns null rather than
      // throwing when none carries the ID. The type is taken from the variable, so a view of
      // another class would fail here with ClassCastException rather than produce a null.
      AppCompatRatingBar appCompatRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (appCompatRatingBar == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.comments_empty;
      LinearLayoutCompat commentsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (commentsEmpty == null) {
        break missingId;
      }

      id = R.id.comments_progress;
      SpinKitView commentsProgress = ViewBindings.findChildViewById(rootView, id);
      if (commentsProgress == null) {
        break missingId;
      }

      id = R.id.commentsRecyclerView;
      RecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.course_desc;
      AppCompatTextView courseDesc = ViewBindings.findChildViewById(rootView, id);
      if (courseDesc == null) {
        break missingId;
      }

      id = R.id.course_image;
      // If the layout lacked course_image, the six lookups above would succeed and id would be
      // left at R.id.course_image. The message would then end with that ID's resource name, of the
      // form package:id/course_image.
      RoundedImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_label;
      AppCompatTextView courseLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseLabel == null) {
        break missingId;
      }

      id = R.id.course_name;
      AppCompatTextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      LinearLayoutCompat descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.detail_category;
      AppCompatTextView detailCategory = ViewBindings.findChildViewById(rootView, id);
      if (detailCategory == null) {
        break missingId;
      }

      id = R.id.details_comments_label;
      AppCompatTextView detailsCommentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsCommentsLabel == null) {
        break missingId;
      }

      id = R.id.details_content;
      NestedScrollView detailsContent = ViewBindings.findChildViewById(rootView, id);
      if (detailsContent == null) {
        break missingId;
      }

      id = R.id.details_lectures_label;
      AppCompatTextView detailsLecturesLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLecturesLabel == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.lecturesLoader;
      AppCompatTextView lecturesLoader = ViewBindings.findChildViewById(rootView, id);
      if (lecturesLoader == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress and commentsProgress are both SpinKitView, and recyclerView and
      // commentsRecyclerView are both RecyclerView; each pair is told apart only by ID, so code
      // must use the field whose ID matches the view it drives.
      SpinKitView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.request_certificate;
      AppCompatTextView requestCertificate = ViewBindings.findChildViewById(rootView, id);
      if (requestCertificate == null) {
        break missingId;
      }

      id = R.id.sendComment;
      AppCompatTextView sendComment = ViewBindings.findChildViewById(rootView, id);
      if (sendComment == null) {
        break missingId;
      }

      id = R.id.subscribe_message;
      AppCompatTextView subscribeMessage = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMessage == null) {
        break missingId;
      }

      id = R.id.teacher_image;
      RoundedImageView teacherImage = ViewBindings.findChildViewById(rootView, id);
      if (teacherImage == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      AppCompatTextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed. The cast assumes the layout's root is a
      // CoordinatorLayout: a tree with another root could pass every lookup and then fail here
      // with ClassCastException.
      return new ActivityCourseDetailsBinding((CoordinatorLayout) rootView, appCompatRatingBar,
          appbarLayout, commentsEmpty, commentsProgress, commentsRecyclerView, courseDesc,
          courseImage, courseLabel, courseName, descLayout, detailCategory, detailsCommentsLabel,
          detailsContent, detailsLecturesLabel, imageView4, lecturesLoader, progress, recyclerView,
          requestCertificate, sendComment, subscribeMessage, teacherImage, teacherName, toolbar,
          toolbarTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
