// A small stand-in for the material-intro-screen library (agency.tango.materialintroscreen), which no
// registry here serves: an activity that pages through its slides and calls onFinish() after the last.
package agency.tango.materialintroscreen;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;

/** Slides swipe or move on with the next button, which reads "✓" on the last slide. */
public class MaterialIntroActivity extends AppCompatActivity {
    private final List<SlideFragment> slides = new ArrayList<>();
    private ViewPager pager;
    private Button next;
    private LinearLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager(this);
        pager.setId(ViewCompat.generateViewId());
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override public Fragment getItem(int position) { return slides.get(position); }

            @Override public int getCount() { return slides.size(); }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { showPage(position); }
        });
        next = new Button(this);
        next.setTextColor(0xFFFFFFFF);
        next.setOnClickListener(v -> {
            int position = pager.getCurrentItem();
            if (position < slides.size() - 1) pager.setCurrentItem(position + 1);
            else onFinish();
        });
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(next, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** Appends a slide; the first one added is shown at once. */
    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        pager.getAdapter().notifyDataSetChanged();
        showPage(pager.getCurrentItem());
    }

    private void showPage(int position) {
        if (position >= slides.size()) return;
        SlideFragment slide = slides.get(position);
        if (slide.backgroundColor() != 0) root.setBackgroundColor(ContextCompat.getColor(this, slide.backgroundColor()));
        if (slide.buttonsColor() != 0)
            ViewCompat.setBackgroundTintList(next, ColorStateList.valueOf(ContextCompat.getColor(this, slide.buttonsColor())));
        next.setText(position == slides.size() - 1 ? "✓" : "›");
    }

    /** Called when the user completes the last slide. */
    public void onFinish() {
    }
}
