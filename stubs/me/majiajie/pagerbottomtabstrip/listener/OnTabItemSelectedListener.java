// Stand-in for PagerBottomTabStrip's OnTabItemSelectedListener (me.majiajie.pagerbottomtabstrip.listener),
// not served here: the callback MainActivity registers on the bottom tab bar.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    /** A tab other than the selected one was clicked; old is the index selected before. */
    void onSelected(int index, int old);

    /** The already selected tab was clicked again. */
    void onRepeat(int index);
}
