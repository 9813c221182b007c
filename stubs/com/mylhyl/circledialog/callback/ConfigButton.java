// Stand-in for CircleDialog's ConfigButton (com.mylhyl.circledialog.callback), not served here: lets the
// caller adjust a button's ButtonParams.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

public interface ConfigButton {

    void onConfig(ButtonParams params);
}
