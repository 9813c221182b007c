// Stand-in for the androidx.databinding runtime's ViewDataBinding, not served here: the base of the
// generated *BindingImpl classes. It finds the tagged views of a layout (mapBindings), watches the
// observables the bindings read (updateRegistration) and reruns executeBindings on the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewDataBinding extends BaseObservable {

    /** View tag key under which setRootTag keeps the binding on its root (any key above 0x02000000 works). */
    static final int BINDING_TAG_KEY = 0x7fff0001;

    private final View mRoot;
    /** Per local field id: the observed object and the callback registered on it. */
    private final Object[] mObserved;
    private final Object[] mCallbacks;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private List<OnRebindCallback> mRebindCallbacks;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private Handler mHandler;

    /**
     * This runs even while the root is detached from its window; the library's runnable waits
     * until the root is attached again before rebinding.
     */
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            if (mContainingBinding != null) {
                mContainingBinding.requestRebind();
            } else {
                executeBindingsInternal(true);
            }
        }
    };

    /**
     * This stub ignores bindingComponent, while the library's constructor keeps it on the binding.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mObserved = new Object[localFieldCount];
        mCallbacks = new Object[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * This only stores the owner. Unlike the library, this stub does not observe the owner's
     * lifecycle and does not hold back rebinds until the owner is started.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public void addOnRebindCallback(OnRebindCallback listener) {
        if (mRebindCallbacks == null) {
            mRebindCallbacks = new ArrayList<OnRebindCallback>();
        }
        mRebindCallbacks.add(listener);
    }

    protected void setRootTag(View root) {
        root.setTag(BINDING_TAG_KEY, this);
    }

    /** Makes this binding part of its layout's binding: rebinds of the child run through this one. */
    protected void setContainedBinding(ViewDataBinding child) {
        if (child != null) {
            child.mContainingBinding = this;
        }
    }

    /** Schedules executeBindings on the main thread (once, however often it is asked). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper());
            }
        }
        // This stub posts to a main-thread Handler, where the library schedules the rebind on the
        // Choreographer's next frame when that is available.
        mHandler.post(mRebindRunnable);
    }

    /** Runs the pending bindings now, on the calling (main) thread. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal(false);
        }
    }

    private void executeBindingsInternal(boolean scheduled) {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // Rebind callbacks are consulted only for scheduled rebinds, and this stub has no onBound.
        // The library also runs them from executePendingBindings and reports each completed
        // rebind.
        if (scheduled && mRebindCallbacks != null) {
            List<OnRebindCallback> callbacks = new ArrayList<OnRebindCallback>(mRebindCallbacks);
            boolean halted = false;
            for (OnRebindCallback callback : callbacks) {
                if (!callback.onPreBind(this)) {
                    halted = true;
                }
            }
            if (halted) {
                for (OnRebindCallback callback : callbacks) {
                    callback.onCanceled(this);
                }
                return;
            }
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    /** Stops watching every observable this binding registered on. */
    public void unbind() {
        for (int i = 0; i < mObserved.length; i++) {
            unregisterFrom(i);
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        if (mObserved[localFieldId] == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        final int fieldId = localFieldId;
        // This callback holds the binding strongly; the library registers weak listeners, so an
        // observable it watches does not keep the binding alive.
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                handleFieldChange(fieldId, sender, propertyId);
            }
        };
        mObserved[localFieldId] = observable;
        mCallbacks[localFieldId] = callback;
        observable.addOnPropertyChangedCallback(callback);
        return true;
    }

    protected boolean updateRegistration(int localFieldId, ObservableList list) {
        if (list == null) {
            return unregisterFrom(localFieldId);
        }
        if (mObserved[localFieldId] == list) {
            return false;
        }
        unregisterFrom(localFieldId);
        final int fieldId = localFieldId;
        ObservableList.OnListChangedCallback callback = new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList sender) {
                handleFieldChange(fieldId, sender, 0);
            }

            @Override
            public void onItemRangeChanged(ObservableList sender, int start, int count) {
                handleFieldChange(fieldId, sender, 0);
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int start, int count) {
                handleFieldChange(fieldId, sender, 0);
            }

            @Override
            public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
                handleFieldChange(fieldId, sender, 0);
            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                handleFieldChange(fieldId, sender, 0);
            }
        };
        mObserved[localFieldId] = list;
        mCallbacks[localFieldId] = callback;
        list.addOnListChangedCallback(callback);
        return true;
    }

    private boolean unregisterFrom(int localFieldId) {
        Object observed = mObserved[localFieldId];
        if (observed == null) {
            return false;
        }
        Object callback = mCallbacks[localFieldId];
        if (callback instanceof Observable.OnPropertyChangedCallback) {
            ((Observable) observed).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) callback);
        } else {
            ((ObservableList) observed).removeOnListChangedCallback((ObservableList.OnListChangedCallback) callback);
        }
        mObserved[localFieldId] = null;
        mCallbacks[localFieldId] = null;
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mObserved[localFieldId] != object) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /**
     * Collects the views of a binding layout into an array of numBindings slots: the root (tag
     * "layout/<name>_0") at 0, each view tagged "binding_N" at N, untagged views whose id is in
     * viewsWithIds at that slot if it is still empty, and, under the views that includes names, the
     * binding of each included layout (its root is tagged "layout/<included>_0").
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (tagString != null && tagString.startsWith("layout/")) {
            if (!isRoot) {
                // the root of an included layout: its parent's includes bind it, or nobody does
                return;
            }
            index = Integer.parseInt(tagString.substring(tagString.lastIndexOf('_') + 1));
            bindings[index] = view;
        } else if (tagString != null && tagString.startsWith("binding_")) {
            index = Integer.parseInt(tagString.substring("binding_".length()));
            bindings[index] = view;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                index = idIndex;
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        boolean hasIncludes = index >= 0 && includes != null && includes.layouts[index] != null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (hasIncludes && bindInclude(bindingComponent, child, bindings, includes, index)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
                                       IncludedLayouts includes, int parentIndex) {
        Object tag = child.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            return false;
        }
        String tagString = (String) tag;
        String name = tagString.substring("layout/".length(), tagString.lastIndexOf('_'));
        String[] layouts = includes.layouts[parentIndex];
        for (int k = 0; k < layouts.length; k++) {
            int slot = includes.indexes[parentIndex][k];
            if (layouts[k].equals(name) && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][k]);
                return true;
            }
        }
        return false;
    }

    /** The &lt;include&gt;d binding layouts under each slot of a layout, as the generated sIncludes set them. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
