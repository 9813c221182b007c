// Stand-in for the androidx.databinding runtime's OnRebindCallback, not served here: the served
// BindingRecyclerViewAdapter adds one to each row binding to veto scheduled rebinds outside layout.
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {

    /** Called before a scheduled rebind; returning false cancels it (then onCanceled is called). */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }
}
