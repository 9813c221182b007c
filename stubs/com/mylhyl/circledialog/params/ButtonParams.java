// Stand-in for CircleDialog's ButtonParams (com.mylhyl.circledialog.params), not served here: the look
// of a dialog button.
package com.mylhyl.circledialog.params;

public class ButtonParams {

    /** Text color as a color int; 0 keeps the button's own color. */
    public int textColor;

    /** Text size in pixels; 0 keeps the button's own size. */
    public int textSize;
}
