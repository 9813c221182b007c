package com.belletix.airconditioner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.select.vm.DeviceItemViewModel;

/**
 * Binds a DeviceItemViewModel. nameText gets the device name and a bound text color, and
 * the row container gets the command. Bits are 0x1 color, 0x2 device.device, 0x4 device and 0x8
 * full rebind.
 */
public class ItemSelectDevBindingImpl extends ItemSelectDevBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout container;

    public ItemSelectDevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: index 0 is the container and index 1 is nameText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSelectDevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: local id 0 is color and 1 is device.device.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.nameText.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks (0xc, 0xd and 0xe), so every view is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setDevice((DeviceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDevice(@Nullable DeviceItemViewModel Device) {
        this.mDevice = Device;
        synchronized(this) {
            // A new device hits all three masks, so the command, color and name are all reread.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onColorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onDeviceChanged((androidx.databinding.ObservableField<com.belletix.airconditioner.entity.BleDevice>) object, fieldId);
        }
        return false;
    }
    public final boolean onColorChanged(androidx.databinding.ObservableField<java.lang.Integer> DeviceColor, int fieldId) {
        // Only fieldId 0 counts. A color change reruns just the 0xd block, which sets the text
        // color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDeviceChanged(androidx.databinding.ObservableField<com.belletix.airconditioner.entity.BleDevice> Device, int fieldId) {
        // A device.device change reruns just the 0xe block, which sets the name text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belletix.airconditioner.entity.BleDevice deviceDeviceGet = null;
        androidx.databinding.ObservableField<com.belletix.airconditioner.entity.BleDevice> deviceDevice = null;
        androidx.databinding.ObservableField<java.lang.Integer> deviceColor = null;
        java.lang.Integer deviceColorGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand deviceCommandOnClick = null;
        app.select.vm.DeviceItemViewModel device = mDevice;
        java.lang.String deviceDeviceName = null;
        int androidxDatabindingViewDataBindingSafeUnboxDeviceColorGet = 0;

        if ((dirtyFlags & 0xcL) != 0) {

                if (device != null) {
                    // read DeviceItemViewModel.command
                    deviceCommandOnClick = device.command;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (device != null) {
                    // read DeviceItemViewModel.color
                    deviceColor = device.color;
                }
                // Passing null unregisters the earlier observable when the device is missing or
                // replaced.
                updateRegistration(0, deviceColor);


                if (deviceColor != null) {
                    // read DeviceItemViewModel.color.get()
                    deviceColorGet = deviceColor.get();
                }


                // read safeUnbox(DeviceItemViewModel.color.get())
                androidxDatabindingViewDataBindingSafeUnboxDeviceColorGet = androidx.databinding.ViewDataBinding.safeUnbox(deviceColorGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (device != null) {
                    // read DeviceItemViewModel.device
                    deviceDevice = device.device;
                }
                // Same for slot 1, so a replaced device stops sending changes from its old field.
                updateRegistration(1, deviceDevice);


                if (deviceDevice != null) {
                    // read DeviceItemViewModel.device.get()
                    deviceDeviceGet = deviceDevice.get();
                }


                // A missing device or entity gives a null name, which clears the text.
                if (deviceDeviceGet != null) {
                    // read DeviceItemViewModel.device.get().getName()
                    deviceDeviceName = deviceDeviceGet.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // A null color unboxes to 0. Color int 0 has alpha 0, so the name is then drawn fully
            // transparent.
            this.nameText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxDeviceColorGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, deviceDeviceName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The click goes to the whole container, not the name text.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.container, deviceCommandOnClick, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): color
        flag 1 (0x2L): device.device
        flag 2 (0x4L): device
        flag 3 (0x8L): null
    flag mapping end*/
}
