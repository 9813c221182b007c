// Stand-in for the androidx.databinding runtime's ListChangeRegistry, not served here: the list
// callbacks of an ObservableList (used by ObservableArrayList and by the served
// bindingcollectionadapter2 collections), on top of the served CallbackRegistry.
package androidx.databinding;

public class ListChangeRegistry
        extends CallbackRegistry<ObservableList.OnListChangedCallback, ObservableList, int[]> {

    private static final int ALL = 0;
    private static final int CHANGED = 1;
    private static final int INSERTED = 2;
    private static final int MOVED = 3;
    private static final int REMOVED = 4;

    /** args are {start, to, count}; "to" is only used by MOVED. */
    private static final NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, int[]> NOTIFIER =
            new NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, int[]>() {
                @Override
                public void onNotifyCallback(ObservableList.OnListChangedCallback callback, ObservableList sender,
                                             int kind, int[] args) {
                    switch (kind) {
                        case CHANGED:
                            callback.onItemRangeChanged(sender, args[0], args[2]);
                            break;
                        case INSERTED:
                            callback.onItemRangeInserted(sender, args[0], args[2]);
                            break;
                        case MOVED:
                            callback.onItemRangeMoved(sender, args[0], args[1], args[2]);
                            break;
                        case REMOVED:
                            callback.onItemRangeRemoved(sender, args[0], args[2]);
                            break;
                        default:
                            callback.onChanged(sender);
                            break;
                    }
                }
            };

    /**
     * Each notification here carries a new int[] of arguments, where the library's registry passes
     * pooled ListChanges objects and releases them after notifying.
     */
    public ListChangeRegistry() {
        super(NOTIFIER);
    }

    public void notifyChanged(ObservableList list) {
        notifyCallbacks(list, ALL, null);
    }

    public void notifyChanged(ObservableList list, int start, int count) {
        notifyCallbacks(list, CHANGED, new int[] {start, 0, count});
    }

    public void notifyInserted(ObservableList list, int start, int count) {
        notifyCallbacks(list, INSERTED, new int[] {start, 0, count});
    }

    public void notifyMoved(ObservableList list, int from, int to, int count) {
        notifyCallbacks(list, MOVED, new int[] {from, to, count});
    }

    public void notifyRemoved(ObservableList list, int start, int count) {
        notifyCallbacks(list, REMOVED, new int[] {start, 0, count});
    }
}
