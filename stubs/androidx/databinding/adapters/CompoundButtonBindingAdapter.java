// Stand-in for databinding-adapters' CompoundButtonBindingAdapter (androidx.databinding.adapters), not
// served here: the checked setter that the generated bindings call.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    /** Sets the state only when it differs, so checked listeners do not fire for nothing. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
