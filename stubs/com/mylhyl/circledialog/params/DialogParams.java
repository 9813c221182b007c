// Stand-in for CircleDialog's DialogParams (com.mylhyl.circledialog.params), not served here: the only
// caller sets nothing on it, so it holds no settings.
package com.mylhyl.circledialog.params;

public class DialogParams {
}
