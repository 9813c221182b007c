// Stand-in for PagerBottomTabStrip's PageNavigationView (me.majiajie.pagerbottomtabstrip), not served
// here: a bottom bar that shows its tabs in a row, each an icon over a title.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out a horizontal bottom bar whose builder turns each added item into an equal-width tab, an
 * icon over a 12sp title, and wires each tab's click to the returned controller's select. This
 * stub's tabs are plain views built here, not the library's own styled material item views.
 */
public class PageNavigationView extends LinearLayout {

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    /** Collects the tabs, then build() puts them into this view. */
    public class MaterialBuilder {

        private final List<NavigationController.Item> items = new ArrayList<>();
        private int defaultColor = Color.GRAY;

        public MaterialBuilder addItem(int drawableRes, int checkedDrawableRes, String title, int checkedColor) {
            items.add(new NavigationController.Item(drawableRes, checkedDrawableRes, title, checkedColor));
            return this;
        }

        public MaterialBuilder addItem(int drawableRes, String title) {
            // Without a checked color the tab keeps the default color when selected.
            items.add(new NavigationController.Item(drawableRes, drawableRes, title, null));
            return this;
        }

        public MaterialBuilder addItem(int drawableRes, String title, int checkedColor) {
            items.add(new NavigationController.Item(drawableRes, drawableRes, title, checkedColor));
            return this;
        }

        public MaterialBuilder setDefaultColor(int color) {
            defaultColor = color;
            return this;
        }

        /** Replaces this view's children with one tab per item; tab 0 starts selected. */
        public NavigationController build() {
            removeAllViews();
            List<ImageView> icons = new ArrayList<>();
            List<TextView> titles = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                LinearLayout tab = new LinearLayout(getContext());
                tab.setOrientation(VERTICAL);
                tab.setGravity(Gravity.CENTER);
                ImageView icon = new ImageView(getContext());
                tab.addView(icon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView title = new TextView(getContext());
                title.setText(items.get(i).title);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tab.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                icons.add(icon);
                titles.add(title);
            }
            final NavigationController controller = new NavigationController(items, icons, titles, defaultColor);
            for (int i = 0; i < getChildCount(); i++) {
                final int index = i;
                getChildAt(i).setOnClickListener(v -> controller.select(index));
            }
            return controller;
        }
    }
}
