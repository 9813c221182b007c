// Stand-in for PagerBottomTabStrip's NavigationController (me.majiajie.pagerbottomtabstrip), not served
// here: keeps the selected tab of a PageNavigationView, paints the tabs and reports tab clicks.
package me.majiajie.pagerbottomtabstrip;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {

    static class Item {
        final int drawableRes;
        final int checkedDrawableRes;
        final String title;
        final Integer checkedColor;

        Item(int drawableRes, int checkedDrawableRes, String title, Integer checkedColor) {
            this.drawableRes = drawableRes;
            this.checkedDrawableRes = checkedDrawableRes;
            this.title = title;
            this.checkedColor = checkedColor;
        }
    }

    private final List<Item> items;
    private final List<ImageView> icons;
    private final List<TextView> titles;
    private final int defaultColor;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected;

    NavigationController(List<Item> items, List<ImageView> icons, List<TextView> titles, int defaultColor) {
        this.items = items;
        this.icons = icons;
        this.titles = titles;
        this.defaultColor = defaultColor;
        // Tab 0 starts selected; the listeners are not told, the caller shows page 0 itself.
        paint();
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    /** A click on tab index: selects it and tells the listeners, or reports a repeat. */
    void select(int index) {
        int old = selected;
        if (index == old) {
            for (OnTabItemSelectedListener listener : listeners) {
                listener.onRepeat(index);
            }
            return;
        }
        selected = index;
        paint();
        for (OnTabItemSelectedListener listener : listeners) {
            listener.onSelected(index, old);
        }
    }

    private void paint() {
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            boolean checked = i == selected;
            // A color resource works here too: the blank middle tab passes one as its icon.
            icons.get(i).setImageResource(checked ? item.checkedDrawableRes : item.drawableRes);
            int color = checked && item.checkedColor != null ? item.checkedColor : defaultColor;
            titles.get(i).setTextColor(color);
        }
    }
}
