package com.belletix.airconditioner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.app.util.VoiceWakeManager;
import com.inuker.bluetooth.library.SimulatedUnit;
import com.inuker.bluetooth.library.utils.BluetoothUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import apiserver.ApiServer;
import app.util.AppConstants;
import app.util.SpeechClientHolder;
import app.util.TtsManager;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

/** What the screen tests share: the host's part (server, unit in range) and access to the screens. */
public final class TestSupport {

    private static ApiServer server;

    /** The API server stand-in on the port the build gives the app as its base URL (one per test run). */
    public static synchronized ApiServer server() throws Exception {
        if (server == null) {
            server = new ApiServer(new File("stubs/apiserver/data"));
            server.start(Integer.parseInt(AppConstants.BASE_URL.replaceAll(".*:", "")));
        }
        return server;
    }

    /**
     * Each test gets a fresh app: the statics that outlive a test (the view-model factory, the Bluetooth
     * client, the bus, the preferences, speech and voice-wake singletons) are dropped, and the simulated
     * unit is back in its first state with its name known to the phone, whose Bluetooth is on.
     */
    public static void reset() throws Exception {
        AppViewModelFactory.INSTANCE = null;
        SpeechClientHolder.instance = null;
        Field registrations = Messenger.class.getDeclaredField("registrations");
        registrations.setAccessible(true);
        ((List<?>) registrations.get(Messenger.getDefault())).clear();
        for (Class<?> holder : new Class<?>[]{SPUtils.class, TtsManager.class, VoiceWakeManager.class}) {
            Field instance = holder.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        SimulatedUnit.reset();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(BluetoothUtils.getRemoteDevice(SimulatedUnit.DEFAULT_MAC)).setName(SimulatedUnit.DEFAULT.name);
    }

    /** The binding of an activity's content view. */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
