// Stand-in for PagerBottomTabStrip's PageBottomTabLayout (me.majiajie.pagerbottomtabstrip), not served
// here: the bottom tab bar view that activity_main.xml names; everything comes from PageNavigationView.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;

public class PageBottomTabLayout extends PageNavigationView {

    public PageBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
