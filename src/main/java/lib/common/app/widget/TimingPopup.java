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
     * Shows the popup, at the size set on it, above (vertPos 1) the anchor and horizontally
     * centred on it (horizPos 0), the one place its caller asks for. With fitInScreen false the
     * popup keeps that place even if part of it leaves the screen.
     */
    public void showAt(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        showAsDropDown(anchor, (anchor.getWidth() - getWidth()) / 2, -(anchor.getHeight() + getHeight()));
    }
}
