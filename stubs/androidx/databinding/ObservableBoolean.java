// Stand-in for the androidx.databinding runtime's ObservableBoolean, not served here: a boolean holder
// that notifies its callbacks with property id 0 when set to a different value.
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
