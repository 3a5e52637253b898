// A small stand-in for the material-intro-screen library (agency.tango.materialintroscreen), which no
// registry here serves: one intro slide showing an image, a title and a description on its colour.
package agency.tango.materialintroscreen;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** A slide built by {@link SlideFragmentBuilder}; its values live in the arguments. */
public class SlideFragment extends Fragment {
    int backgroundColor() { return requireArguments().getInt("backgroundColor"); }

    int buttonsColor() { return requireArguments().getInt("buttonsColor"); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        if (args.getInt("backgroundColor") != 0)
            root.setBackgroundColor(ContextCompat.getColor(requireContext(), args.getInt("backgroundColor")));
        ImageView image = new ImageView(requireContext());
        if (args.getInt("image") != 0) image.setImageResource(args.getInt("image"));
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));
        TextView title = new TextView(requireContext());
        title.setText(args.getString("title"));
        title.setTextSize(22);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        TextView description = new TextView(requireContext());
        description.setText(args.getString("description"));
        description.setTextSize(16);
        for (TextView text : new TextView[] {title, description}) {
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xFFFFFFFF);
            text.setPadding(0, pad / 2, 0, 0);
            root.addView(text);
        }
        return root;
    }
}
