package com.belletix.airconditioner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.entity.UserInfo;
import com.inuker.bluetooth.library.SimulatedUnit;
import com.inuker.bluetooth.library.utils.BluetoothUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.net.BindException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import apiserver.ApiServer;
import app.data.UserRepository;
import app.data.remote.RetrofitRemoteSource;
import app.di.RepositoryProvider;
import app.util.AppConstants;
import app.util.SpStore;
import app.util.SslUtils;
import app.util.SpeechClientHolder;
import me.goldze.mvvmhabit.bus.Messenger;
import org.robolectric.RuntimeEnvironment;

/** What the screen tests share: the host's part (server, unit in range) and access to the screens. */
public final class TestSupport {

    private static ApiServer server;
    private static final AtomicLong phones = new AtomicLong(13900000000L + System.currentTimeMillis() % 90000000L);

    /**
     * The API server stand-in on the port the build gives the app as its base URL (one per test run).
     * Tests in another graphics mode run in another Robolectric sandbox, with its own copy of this
     * class: there the port is taken, so that sandbox's server takes a free port and its app's base
     * URL (and the HTTP client built on it) follows.
     */
    public static synchronized ApiServer server() throws Exception {
        if (server == null) {
            server = new ApiServer(new File("stubs/apiserver/data"));
            try {
                server.start(Integer.parseInt(AppConstants.BASE_URL.replaceAll(".*:", "")));
            } catch (BindException taken) {
                server.start(0);
                AppConstants.BASE_URL = server.baseUrl();
                Field client = AppConstants.class.getDeclaredField("instance");
                client.setAccessible(true);
                client.set(null, null);
                RetrofitRemoteSource.instance = null;
                UserRepository.instance = null;
                AppViewModelFactory.INSTANCE = null;
            }
        }
        return server;
    }

    /**
     * Each test gets a fresh app: the statics that outlive a test (the view-model factory, the Bluetooth
     * client, the bus, FileProvider's folders) are dropped, and the simulated unit is back in its first
     * state with its name known to the phone, whose Bluetooth is on.
     */
    public static void reset() throws Exception {
        AppViewModelFactory.INSTANCE = null;
        SpeechClientHolder.instance = null;
        Field registrations = Messenger.class.getDeclaredField("registrations");
        registrations.setAccessible(true);
        ((List<?>) registrations.get(Messenger.getDefault())).clear();
        SimulatedUnit.reset();
        // FileProvider keeps the folders of the first app it served; each test's app has new ones.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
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

    /** A phone number no test has used yet in this run. */
    public static String freshPhone() {
        return String.valueOf(phones.incrementAndGet());
    }

    /**
     * Registers a fresh account on the server (password "abc12345") and leaves it logged in as
     * LoginViewModel does: token, saved UserName and password, cached "user_info".
     */
    public static UserInfo loggedIn() throws Exception {
        ApiServer server = server();
        String mobile = freshPhone();
        String password = "abc12345";
        UserRepository repository = RepositoryProvider.provideRepository();
        repository.sendSms(mobile, "register").blockingFirst();
        repository.register(mobile, password, server.lastCode(mobile, "register")).blockingFirst();
        UserInfo user = repository.login(mobile, password).blockingFirst().getData().getUserinfo();
        SslUtils.setToken(user.getToken());
        repository.saveUserName(mobile);
        repository.savePassword(password);
        new SpStore(RuntimeEnvironment.getApplication(), "sp_user_info").putObject("user_info", user);
        return user;
    }

    /** Idles the main looper until done holds (for results of real HTTP calls), at most 5 s. */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }
}
