// Stand-in for the androidx.databinding runtime's ObservableInt, not served here: an int holder that
// notifies its callbacks with property id 0 when set to a different value.
package androidx.databinding;

public class ObservableInt extends BaseObservable {

    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
