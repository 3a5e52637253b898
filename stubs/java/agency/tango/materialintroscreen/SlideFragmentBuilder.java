// A small stand-in for the material-intro-screen library (agency.tango.materialintroscreen), which no
// registry here serves: the chainable builder of a slide.
package agency.tango.materialintroscreen;

import android.os.Bundle;

/** Collects a slide's colours (resource ids), texts and image (resource id). */
public class SlideFragmentBuilder {
    private final Bundle args = new Bundle();

    public SlideFragmentBuilder backgroundColor(int colorRes) { args.putInt("backgroundColor", colorRes); return this; }

    public SlideFragmentBuilder buttonsColor(int colorRes) { args.putInt("buttonsColor", colorRes); return this; }

    public SlideFragmentBuilder title(String title) { args.putString("title", title); return this; }

    public SlideFragmentBuilder image(int drawableRes) { args.putInt("image", drawableRes); return this; }

    public SlideFragmentBuilder description(String description) { args.putString("description", description); return this; }

    public SlideFragment build() {
        SlideFragment slide = new SlideFragment();
        slide.setArguments(args);
        return slide;
    }
}
