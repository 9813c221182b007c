package lib.common.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Popup list of choices (the timer durations), shown next to an anchor view.
 */
public class TimingPopup extends PopupWindow {

    /** Vertical positions for showAt. */
    public static final int ABOVE = 1;
    /** Horizontal positions for showAt. */
    public static final int CENTER = 0;

    private final ListView listView;

    public TimingPopup(Context context) {
        super(context);
        listView = new ListView(context);
        setContentView(listView);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setData(String[] data) {
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, data));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * Shows the popup ABOVE (1) or BELOW (any other value) the anchor, horizontally CENTERed on
     * it (0) or with the left edges aligned (any other value). With fitInScreen false the popup
     * keeps that place even if part of it leaves the screen.
     */
    public void showAt(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        int width = getWidth();
        int height = getHeight();
        if (width < 0 || height < 0) {
            listView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = width < 0 ? listView.getMeasuredWidth() : width;
            height = height < 0 ? listView.getMeasuredHeight() : height;
        }
        int x = horizPos == CENTER ? (anchor.getWidth() - width) / 2 : 0;
        int y = vertPos == ABOVE ? -(anchor.getHeight() + height) : 0;
        setClippingEnabled(fitInScreen);
        showAsDropDown(anchor, x, y);
    }
}
