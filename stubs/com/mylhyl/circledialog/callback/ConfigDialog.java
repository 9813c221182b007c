// Stand-in for CircleDialog's ConfigDialog (com.mylhyl.circledialog.callback), not served here: lets the
// caller adjust the dialog's DialogParams.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {

    void onConfig(DialogParams params);
}
