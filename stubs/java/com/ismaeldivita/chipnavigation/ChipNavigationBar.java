// A small stand-in for the chip-navigation-bar library (com.ismaeldivita.chipnavigation), which no
// registry here serves: a row of items from a menu resource; the selected one shows its title.
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import ir.talrolor.ostaadapp.R;

/**
 * Reads its menu from {@code app:cnb_menuResource}. Each item is a child whose id is the menu item's
 * id, holding an ImageView (id {@code cnb_item_icon}) and the title.
 */
public class ChipNavigationBar extends LinearLayout {
    public interface OnItemSelectedListener { void onItemSelected(int id); }

    private OnItemSelectedListener listener;

    public ChipNavigationBar(Context context) { this(context, null); }

    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChipNavigationBar);
        int menuRes = a.getResourceId(R.styleable.ChipNavigationBar_cnb_menuResource, 0);
        a.recycle();
        if (menuRes == 0) return;
        PopupMenu popup = new PopupMenu(context, this);
        popup.inflate(menuRes);
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            LinearLayout chip = new LinearLayout(context);
            chip.setId(item.getItemId());
            chip.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            icon.setId(R.id.cnb_item_icon);
            icon.setImageDrawable(item.getIcon());
            TextView title = new TextView(context);
            title.setText(item.getTitle());
            title.setVisibility(GONE);
            chip.addView(icon);
            chip.addView(title);
            chip.setOnClickListener(v -> setItemSelected(v.getId(), true));
            addView(chip, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setItemSelected(int id) { setItemSelected(id, true); }

    /** Selecting an item deselects the others and reports it to the listener. */
    public void setItemSelected(int id, boolean isSelected) {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout chip = (LinearLayout) getChildAt(i);
            boolean selected = chip.getId() == id ? isSelected : isSelected ? false : chip.isSelected();
            chip.setSelected(selected);
            chip.getChildAt(1).setVisibility(selected ? VISIBLE : GONE);
        }
        if (isSelected && listener != null) listener.onItemSelected(id);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }
}
