/*
 * Pages through slide images in a ViewPager, inflating one page per SlideImageModel from the
 * chosen layout, which must contain an imageSlide view. Each page's image comes from a local
 * resource id or from a URL loaded by Glide. A tap opens a target chosen by the slide's section
 * and parameter: a category's course list, one course's details, or a web link in a custom tab.
 * The inflated page is itself the key object ViewPager keeps, which isViewFromObject and
 * destroyItem rely on.
 */
package ir.talrolor.ostaadapp.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import ir.talrolor.ostaadapp.R;
import ir.talrolor.ostaadapp.activities.coursedetails.CourseDetailsActivity;
import ir.talrolor.ostaadapp.activities.coursesList.CoursesListActivity;
import ir.talrolor.ostaadapp.model.SlideImageModel;

import java.util.ArrayList;

public class ImageViewPagerAdapter extends PagerAdapter {
    private final Activity mContext;
    private final ArrayList<SlideImageModel> mResources;
    /**
     * Default page layout; the three-argument constructor replaces it.
     */
    private int layout = R.layout.fragment_image_slider;


    public ImageViewPagerAdapter(Activity mContext, ArrayList<SlideImageModel> mResources) {
        this.mContext = mContext;
        this.mResources = mResources;
    }

    public ImageViewPagerAdapter(Activity mContext, ArrayList<SlideImageModel> mResources, int layout) {
        this.mContext = mContext;
        this.mResources = mResources;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return this.mResources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The object is the page view returned by instantiateItem, so this is an identity check;
        // the cast throws unless the layout's root is a LinearLayoutCompat.
        return view == ((LinearLayoutCompat) o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        View itemView = LayoutInflater.from(mContext).inflate(layout, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageSlide);
        final SlideImageModel model = mResources.get(position);
        // A positive resource id wins; with zero or less the image is loaded from the URL, showing
        // banner_holder until it arrives.
        if (model.getImageRes() > 0)
            imageView.setImageResource(model.getImageRes());
        else
            Glide.with(mContext).load(model.getUrl()).centerInside().placeholder(R.drawable.banner_holder).into(imageView);


        imageView.setOnClickListener(v -> {

            // Slides with a null or empty parameter ignore taps; otherwise the section, compared
            // ignoring case, picks the target.
            if (model.getParameter() != null && !model.getParameter().isEmpty()) {
                if (model.getSection().equalsIgnoreCase("lms_cat")) {
                    //load course list
                    Intent intent = new Intent(mContext, CoursesListActivity.class);
                    intent.putExtra("type", CoursesListActivity.TYPE_CATEGORY_COURSES);
                    intent.putExtra("title", "دوره ها");
                    intent.putExtra("catId", model.getParameter());
                    mContext.startActivity(intent);
                } else if (model.getSection().equalsIgnoreCase("lms_course")) {
                    Intent intent = new Intent(mContext, CourseDetailsActivity.class);
                    intent.putExtra("courseId", model.getParameter());
                    mContext.startActivity(intent);
                } else { //normal http links

                    String url = model.getParameter();
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                    builder.setToolbarColor(mContext.getResources().getColor(R.color.color_primary));
                    CustomTabsIntent customTabsIntent = builder.build();

                    // Chrome is tried first; if it is not installed, launchUrl throws
                    // ActivityNotFoundException and the same intent is retried with no package so
                    // any browser can handle it.
                    customTabsIntent.intent.setPackage("com.android.chrome"); //set package for opening link on chrome app if existed
                    try {
                        customTabsIntent.launchUrl(mContext, Uri.parse(url)); //open link on chrome
                    } catch (ActivityNotFoundException e) {
                        customTabsIntent.intent.setPackage(null);
                        customTabsIntent.launchUrl(mContext, Uri.parse(url)); // open link with others
                    }
                }
            }
        });

        // The page has to be attached to the container here, since ViewPager expects
        // instantiateItem to add the view it returns.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page added in instantiateItem; the same LinearLayoutCompat cast applies.
        container.removeView((LinearLayoutCompat) object);
    }

}
