/*
 * Reads a device's error records over Bluetooth, turns them into rows of display strings and
 * uploads them as JSON. The constructor calls readManufactureInfo, which stores the record
 * capacity in errorCount, builds faultTitles and, if the capacity is above zero, starts a chain:
 * sendRecordRequest writes a pointer, writeCommand's success triggers readErrorRecords, and each
 * reply requests the next pointer. After the last record, fillDetails appends one string per
 * record to each row in errorItems, posts dataReady and sets statisticsDone, which uploadErrorInfo
 * checks first. initStatusNames must run before fillDetails, since fillDetails only fills rows
 * already in errorItems.
 */
package com.belletix.airconditioner.ui.errorinfo;

import android.app.Application;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.data.UserRepository;
import app.util.ChineseNumberUtils;
import app.util.FormatUtils;
import app.util.PacketBuffer;
import app.util.SpeechClientHolder;

import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belletix.airconditioner.R;
import com.belletix.airconditioner.entity.BaseResponse;
import com.belletix.airconditioner.entity.ErrorCharacter;
import com.belletix.airconditioner.entity.ErrorInfoEntity;
import com.belletix.airconditioner.entity.ErrorPutLog;
import com.belletix.airconditioner.entity.ManufactureCharacter;
import com.belletix.airconditioner.entity.StatusCharacter;
import com.belletix.airconditioner.ui.base.viewmodel.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class ErrorInfoViewModel extends ToolbarViewModel<UserRepository> {
    /**
     * Record capacity read from the manufacture record; records are addressed by pointers 0 to
     * errorCount - 1.
     */
    public short errorCount;
    /**
     * Set true only by fillDetails or by a capacity of zero, so a failed or unfinished read keeps
     * uploads refused.
     */
    public boolean statisticsDone = false;
    /**
     * One entry per status name; after fillDetails, detail index i holds that row's value for
     * record i.
     */
    public List<ErrorInfoEntity> errorItems = new ArrayList<>();
    /**
     * Parsed replies in arrival order, which matches pointer order because each request is sent
     * only after the previous reply.
     */
    public List<ErrorCharacter> errorCharacters = new ArrayList<>();
    /**
     * One title per record slot, numbered from one; a capacity of 3 gives three titles for 1, 2
     * and 3.
     */
    public List<String> faultTitles = new ArrayList<>();
    /**
     * Raw hex of each reply, index-aligned with errorCharacters, sent as the data field of the
     * matching upload log.
     */
    public List<String> errorCodes = new ArrayList<>();
    public List<ErrorPutLog> putLogs = new ArrayList<>();

    //封装一个界面发生改变的观察者
    public ErrorInfoEvents events = new ErrorInfoEvents();

    /**
     * Starts the Bluetooth read as soon as the view model exists; its results arrive later through
     * callbacks.
     */
    public ErrorInfoViewModel(@NonNull Application application, UserRepository model) {
        super(application, model);
        readManufactureInfo();
     }

    /**
     * Appends one row per string in the array, so calling it twice duplicates every row.
     */
    public void initStatusNames() {
        Resources resources = getApplication().getResources();
        String[] statusNames = resources.getStringArray(R.array.status_name);

        for (int i = 0; i < statusNames.length; i++) {
            ErrorInfoEntity item = new ErrorInfoEntity();
            item.setName(statusNames[i]);
            item.setDetail(new ArrayList<String>());
            errorItems.add(item);
        }
    }

    /**
     * dataReady fires when fillDetails has filled the rows; refreshRequest fires after the
     * capacity read, once faultTitles is built.
     */
    public class ErrorInfoEvents {
        public SingleLiveEvent<Boolean> dataReady = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> refreshRequest = new SingleLiveEvent<>();
    }

    public void initToolbar() {
        setTitle("故障信息");
    }

    /**
     * 上传故障信息
     */
    public BindingCommand uploadCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uploadErrorInfo();
        }
    });

    /**
     * Refuses to upload until the records are in, or when the device holds no records.
     */
    public final void uploadErrorInfo() {

        if (statisticsDone) {
            if(errorCount == 0) {
                ToastUtils.showShort("没有错误，不需报修");
                return;
            }
            // 每次上传重新组装，避免重复点击时记录重复累加
            putLogs.clear();
            // Builds one log per record, holding one single-entry map per row; with 20 rows and 2
            // records this gives two logs of 20 maps each.
            for (int i = 0; i < errorCount; i++) {
                List<Map<String, String>> maps = new ArrayList<>();
                ErrorPutLog log = new ErrorPutLog();

                for (int j = 0; j < errorItems.size(); j++) {
                    Map<String, String> map = new HashMap<>();
                    ErrorInfoEntity item = errorItems.get(j);
                    // Relies on every row having at least errorCount details, which holds once
                    // fillDetails has run over a full chain.
                    map.put(item.getName(), item.getDetail().get(i));
                    me.goldze.mvvmhabit.utils.KLog.i(item.toString() + "i= " + i + "name= " + item.getName() + "value=" + item.getDetail().get(i) );
                    maps.add(map);
                }

                log.setMapList(maps);
                log.setData(errorCodes.get(i));
                me.goldze.mvvmhabit.utils.KLog.w(log.toString());
                putLogs.add(log);
            }

            Gson gson = new Gson();
            // The TypeToken gives Gson the generic list type for serialising putLogs.
            String json = gson.toJson(putLogs, new TypeToken<List<ErrorPutLog>>() {
            }.getType());

            me.goldze.mvvmhabit.utils.KLog.json(json);

            // The view model itself receives the subscription's Disposable, and a second consumer
            // shows the progress dialog at subscribe time.
            model.reportError(json)
                    .compose(me.goldze.mvvmhabit.utils.RxUtils.schedulersTransformer())
                    .compose(me.goldze.mvvmhabit.utils.RxUtils.exceptionTransformer())
                    .doOnSubscribe(this)
                    .doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                        @Override
                        public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                            ErrorInfoViewModel.this.showDialog("正在请求...");
                        }
                    })
                    .subscribe(new DisposableObserver<BaseResponse>() {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // Only code 1 counts as success; any other code shows the server's
                            // message.
                            if (baseResponse.getCode() == 1) {
                                ToastUtils.showShort("上传成功");
                            } else {
                                ToastUtils.showShort(baseResponse.getMsg());
                            }
                        }

                        @Override
                        public void onComplete() {
                            // onComplete and onError both call dismissDialog(), so it runs however the request
                            // ends.
                            ErrorInfoViewModel.this.dismissDialog();
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorInfoViewModel.this.dismissDialog();
                            // Errors other than ResponseThrowable close the dialog without a
                            // toast.
                            if (error instanceof ResponseThrowable) {
                                ToastUtils.showShort(((ResponseThrowable) error).message);
                            }
                        }
                    });
        } else {
            ToastUtils.showShort("故障信息还未统计完成,请稍等");
        }
    }

    /**
     * Reads the reply to the last written record request. Each good reply asks for the next
     * pointer, so records arrive strictly in sequence. A failed read (non-zero status) ends the
     * chain and closes the dialog, and fillDetails is not reached.
     */
    public final void readErrorRecords() {
        // With no stored MAC, no read is made and the chain stops here.
        String mac = model.getMac();
        if (!TextUtils.isEmpty(mac)) {
            SpeechClientHolder.getBluetoothClient()
                    .read(mac, UUID.fromString("00008890-1212-efde-1523-785feabcd123"),
                            UUID.fromString("00008894-1212-efde-1523-785feabcd123"),
                            new BleReadResponse() {
                                @Override
                                public void onResponse(int status, byte[] value) {
                                    if (status == Constants.REQUEST_SUCCESS) {
                                        PacketBuffer buffer = new PacketBuffer(value);
                                        me.goldze.mvvmhabit.utils.KLog.w("error= " + buffer.toHexString());
                                        // The hex string is stored before parsing so errorCodes
                                        // and errorCharacters stay the same length.
                                        errorCodes.add(buffer.toHexString());
                                        ErrorCharacter errorCharacter = new ErrorCharacter(value);
                                        me.goldze.mvvmhabit.utils.KLog.w("error en=" + errorCharacter.toString());
                                        errorCharacters.add(errorCharacter);

                                        // With errorCount 3, pointer 0 requests 1, pointer 1
                                        // requests 2, and pointer 2 matches errorCount - 1 and
                                        // ends the chain; a reply with a larger pointer does
                                        // neither.
                                        if (errorCharacter.getPt() < errorCount - 1)
                                            sendRecordRequest((short) (errorCharacter.getPt() + 1));

                                        if (errorCharacter.getPt() == errorCount - 1) {
                                            ErrorInfoViewModel.this.dismissDialog();
                                            fillDetails();
                                        }

                                    } else {
                                        ErrorInfoViewModel.this.dismissDialog();
                                    }
                                }
                            });
        }
    }

    /**
     * Each row index maps to one status field, so row order must match the status_name array; for
     * a record whose summary error is 0, every row except 9 and 19 gets a dash. Values stored in
     * tenths are divided by 10, so a raw voltage of 2235 becomes "223.5". Only rows 0 to 19 are
     * filled.
     */
    public final void fillDetails()  {

        for (ErrorCharacter item : errorCharacters) {
            StatusCharacter status = item.getStatusCharacter();
            for (int i = 0; i < errorItems.size(); i++) {
                switch (i) {
                    // Row 0 shows the status as text through FormatUtils instead of a number.
                    case 0: {
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(FormatUtils.getStatusDescription(status.getStatus()));
                    }
                    break;
                    case 1:
                    {
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(status.getVoltage_0p1v()/10.0f+"");
                    }
                    break;
                    case 2:
                    {
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(status.getInlet_temp_0p1d()/10.0f+"");
                    }
                    break;
                    case 3:
                    {
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(status.getOutlet_temp_0p1d()/10.0f+"");
                    }
                    break;
                    // From here on most values carry a unit suffix, such as "%" here.
                    case 4: {
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(status.getEvap_ratio_0p1d() / 10.0f + "%");
                    }
                    break;
                    case 5:
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(status.getCompr_cmd_0p1v() / 10.0f + "V");

                        break;
                    case 6:
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(status.getCompr_cmd_0p1p() / 10.0f + "%");

                        break;
                    // Second counts are shown as whole numbers with "s", without scaling.
                    case 7:
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(status.getTiming_remain_sec() + "s");
                        break;
                    case 8:
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(status.getToal_run_sec() + "s");
                        break;
                    // The fault row is filled even when the summary error is 0, using FormatUtils'
                    // description of that code.
                    case 9:
                        //故障
                        errorItems.get(i).getDetail().add(FormatUtils.getFaultDescription(status.getSummary_error()));
                        break;
                    case 10:
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(status.getCompr_voltage_0p1v() / 10.0f + "V");
                        break;
                    case 11:
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(status.getCompr_current_0p1a() / 10.0f + "A");
                        break;
                    case 12:
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(status.getCompr_revolution_0p1p() / 10.0f + "%");
                        break;
                    case 13:
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(status.getCompr_target_rpm() + "RPM");
                        break;
                    case 14:
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(status.getCompr_real_rpm() + "RPM");
                        break;
                    case 15:
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(status.getCompr_controller_temp_0p1d() / 10.0f + "℃");
                        break;
                    case 16:
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(status.getCond_ratio_0p1d() / 10.0f + "%");
                        break;
                    case 17:
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(status.getCond_current_0p1a() / 10.0f + "A");
                        break;
                    case 18:
                        if (status.getSummary_error() == 0)
                            errorItems.get(i).getDetail().add("—");
                        else
                            errorItems.get(i).getDetail().add(status.getCompr_total_run_sec() + "s");
                        break;
                    // The compressor error is shown as its raw number.
                    case 19:
                        //故障
                        errorItems.get(i).getDetail().add(status.getCompr_error() + "");
                        break;

                }
            }
        }
        // Runs once for all records, after every row has been filled.
        events.dataReady.setValue(true);
        statisticsDone = true;

    }

    /**
     * Reads the capacity record. With a capacity of 0 nothing is requested and the statistics are
     * done at once.
     */
    public final void readManufactureInfo() {
        // Without a MAC nothing is read, and statisticsDone stays false.
        String mac = model.getMac();
        if (TextUtils.isEmpty(mac)) return;
        SpeechClientHolder.getBluetoothClient()
                .read(mac, UUID.fromString("00008890-1212-efde-1523-785feabcd123"),
                        UUID.fromString("00008895-1212-efde-1523-785feabcd123"),
                        new BleReadResponse() {
                            @Override
                            public void onResponse(int status, byte[] value) {

                                if (status == Constants.REQUEST_SUCCESS) {
                                    PacketBuffer buffer = new PacketBuffer(value);
                                    me.goldze.mvvmhabit.utils.KLog.w("ble= " + buffer.toHexString());

                                    ManufactureCharacter manufactureCharacter = new ManufactureCharacter(value);
                                    me.goldze.mvvmhabit.utils.KLog.w(manufactureCharacter.toString());
                                    // The capacity decides how many record requests the chain
                                    // sends.
                                    errorCount = manufactureCharacter.getError_record_capacity();

                                    // The dialog opened here is closed after the last record or by
                                    // any failed write or read.
                                    if (errorCount > 0) {
                                        showDialog();
                                        sendRecordRequest((short) 0);
                                    } else {
                                        statisticsDone = true;
                                    }

                                    for (int i = 0; i < errorCount; i++) {
                                        faultTitles.add("故障" + ChineseNumberUtils.toChineseNumber(i + 1));
                                    }

                                    // Fired for a zero capacity too, so the screen can refresh
                                    // with an empty title list.
                                    events.refreshRequest.call();

                                } else {
                                    // A failed read only logs, leaving errorCount at 0 and
                                    // statisticsDone false.
                                    me.goldze.mvvmhabit.utils.KLog.i("read ManufactureCharacter 失败");
                                }
                            }
                        });
    }

    /**
     * The request carries only the pointer; its encoded bytes are what the device answers on the
     * same characteristic.
     */
    public final void sendRecordRequest(short pt) {
        ErrorCharacter character = new ErrorCharacter();
        character.setPt(pt);
        writeCommand(character.enCode());
    }

    /**
     * Writes to the same characteristic that readErrorRecords reads. A successful write triggers
     * the read that fetches the reply, so a failed write ends the chain and closes the dialog.
     */
    public final void writeCommand(byte[] value) {
        // With no MAC nothing is written and the chain stops.
        String mac = model.getMac();
        if (!TextUtils.isEmpty(mac)) {
            SpeechClientHolder.getBluetoothClient()
                    .write(mac, UUID.fromString("00008890-1212-efde-1523-785feabcd123"),
                            UUID.fromString("00008894-1212-efde-1523-785feabcd123"),
                            value, new com.inuker.bluetooth.library.connect.response.BleWriteResponse() {
                                @Override
                                public void onResponse(int status) {
                                    if (status == Constants.REQUEST_SUCCESS) {
                                        readErrorRecords();
                                    } else {
                                        ErrorInfoViewModel.this.dismissDialog();
                                    }
                                }
                            });
        }
    }
}
