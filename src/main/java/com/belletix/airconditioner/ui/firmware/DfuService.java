/*
 * Runs Nordic DFU transfers. Tapping its progress notification opens FirmWareActivity.
 */
package com.belletix.airconditioner.ui.firmware;

import android.app.Activity;

import androidx.annotation.Nullable;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {

    @Nullable
    @Override
    public Class<? extends Activity> getNotificationTarget() {
        return FirmWareActivity.class;
    }

}
