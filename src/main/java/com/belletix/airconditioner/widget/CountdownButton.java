package com.belletix.airconditioner.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button for "send code": startCountDown() disables it and shows 60s … 1s, one step a second,
 * then restores its original text and enables it again.
 */
public class CountdownButton extends AppCompatButton {

    private static final int SECONDS = 60;

    private int remaining;
    private CharSequence originalText;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remaining > 0) {
                setText(remaining + "s");
                remaining--;
                postDelayed(this, 1000);
            } else {
                setText(originalText);
                setEnabled(true);
            }
        }
    };

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown() {
        originalText = getText();
        setEnabled(false);
        remaining = SECONDS;
        tick.run();
    }
}
