package com.belletix.airconditioner.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's round avatar view: the served hdodenhof CircleImageView under the app's own name.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
