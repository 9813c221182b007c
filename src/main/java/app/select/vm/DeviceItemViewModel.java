/*
 * Wraps one Bluetooth device as a selectable list item whose title colour follows its connection
 * state. The constructor stores the device and then calls refreshColor, which asks the shared
 * Bluetooth client for the status of that device's address. A click publishes the item to the
 * parent select view model.
 */
package app.select.vm;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.entity.BleDevice;
import com.belletix.airconditioner.ui.selectdev.SelectViewModel;
import com.inuker.bluetooth.library.Constants;

import app.util.SpeechClientHolder;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import me.goldze.mvvmhabit.base.BaseApplication;

public class DeviceItemViewModel extends ItemViewModel<SelectViewModel> {
    public ObservableField<BleDevice> device = new ObservableField<>();
    /**
     * Both colours are read from application resources once per item. The observable colour starts
     * at the title colour until refreshColor decides otherwise.
     */
    public int titleColor = BaseApplication.getInstance().getResources().getColor(R.color.text_title);
    public int alertColor = BaseApplication.getInstance().getResources().getColor(R.color.colorRed);
    public ObservableField<Integer> color = new ObservableField<>(titleColor);
    //条目的点击事件
    public BindingCommand command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            viewModel.deviceClickEvent.setValue(DeviceItemViewModel.this);
        }
    });

    public DeviceItemViewModel(@NonNull SelectViewModel viewModel, BleDevice entity) {
        super(viewModel);
        device.set(entity);
        // Must follow device.set, because refreshColor reads the device's address.
        refreshColor();
    }

    /**
     * A connected unit turns the title red and a disconnected one restores the normal colour. Any
     * other status leaves the current colour unchanged.
     */
    public void refreshColor() {
        String mac = device.get().getAddress();
        int status = SpeechClientHolder.getBluetoothClient().getConnectStatus(mac);
        if(status == Constants.STATUS_DEVICE_CONNECTED) {
            color.set(alertColor);
        }else if(status == Constants.STATUS_DEVICE_DISCONNECTED) {
            color.set(titleColor);
        }
    }
}
