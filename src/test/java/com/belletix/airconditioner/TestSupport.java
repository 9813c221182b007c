package com.belletix.airconditioner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.app.util.VoiceWakeManager;
import com.belletix.airconditioner.databinding.ActivityLoginBinding;
import com.belletix.airconditioner.databinding.FragmentMiddleBinding;
import com.belletix.airconditioner.ui.devsetting.DevSettingActivity;
import com.belletix.airconditioner.ui.login.LoginActivity;
import com.belletix.airconditioner.ui.tab_bar.activity.MainActivity;
import com.belletix.airconditioner.ui.tab_bar.fragment.MiddleViewModel;
import com.belletix.airconditioner.entity.UserInfo;
import com.inuker.bluetooth.library.SimulatedUnit;
import com.inuker.bluetooth.library.utils.BluetoothUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.lang.reflect.Field;
import java.util.ArrayList;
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
import app.util.TtsManager;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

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
                AppConstants.instance = null;
                RetrofitRemoteSource.instance = null;
                UserRepository.instance = null;
                AppViewModelFactory.INSTANCE = null;
            }
        }
        return server;
    }

    /**
     * Each test gets a fresh app: the statics that outlive a test (the view-model factory, the Bluetooth
     * client, the bus, the preferences, speech and voice-wake singletons, FileProvider's folders) are
     * dropped, and the simulated unit is back in its first state with its name known to the phone, whose
     * Bluetooth is on.
     */
    public static void reset() throws Exception {
        AppViewModelFactory.INSTANCE = null;
        SpeechClientHolder.instance = null;
        Field registrations = Messenger.class.getDeclaredField("registrations");
        registrations.setAccessible(true);
        ((List<?>) registrations.get(Messenger.getDefault())).clear();
        TtsManager.instance = null;
        VoiceWakeManager.instance = null;
        Field prefs = SPUtils.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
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

    /** Runs the main looper's clock on by the given time, doing what falls due (e.g. the unit's answers). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A new account for a fresh phone number (registered with TestSupport.register), logged in through the
     * launcher's login form; returns the MainActivity the login opens, set up, its permission request
     * left unanswered.
     */
    public static MainActivity loginToMain() throws Exception {
        String phone = freshPhone();
        register(phone, "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = binding(login);
        binding.phoneEditText.setText(phone);
        binding.confirmPasswordEditText.setText("abc123");
        binding.agreedCheckBox.setChecked(true);
        binding.submitButton.performClick();
        ShadowActivity shadow = shadowOf(login);
        Intent[] next = {null};
        await(() -> (next[0] = shadow.getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        shadowOf(main).getNextStartedActivity(); // the permission request, left unanswered
        return main;
    }

    /** Registers the phone number on the server with the password. */
    public static void register(String phone, String password) throws Exception {
        ApiServer server = server();
        UserRepository repository = RepositoryProvider.provideRepository();
        repository.sendSms(phone, "register").blockingFirst();
        repository.register(phone, password, server.lastCode(phone, "register")).blockingFirst();
    }

    /**
     * MainActivity as the app leaves it with the simulated unit saved and the permissions it asks for
     * granted: connected, on its panel tab (MiddleFragment), and the unit switched on through the panel.
     */
    public static MainActivity mainWithUnitOn() {
        SPUtils.getInstance().put("mac", SimulatedUnit.DEFAULT_MAC);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(1000);
        ((ViewGroup) main.findViewById(R.id.pager_bottom_tab)).getChildAt(1).performClick();
        idle();
        panel(main).powerToggleCommand.execute();
        idleFor(1000);
        return main;
    }

    /** The view model of MainActivity's panel tab. */
    public static MiddleViewModel panel(MainActivity main) {
        FragmentMiddleBinding binding = DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag("1").getView());
        return binding.viewModel;
    }

    /** The screen that {@code from} started last, which must be a {@code screen}, built as the app starts it. */
    public static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** DevSettingActivity, opened by the panel's device-setting command. */
    public static DevSettingActivity devSetting(MainActivity main) {
        panel(main).devSettingCommand.execute();
        return started(main, DevSettingActivity.class);
    }

    /** The texts a view shows, in layout order (views not shown left out). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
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
        String mobile = freshPhone();
        String password = "abc12345";
        register(mobile, password);
        UserRepository repository = RepositoryProvider.provideRepository();
        UserInfo user = repository.login(mobile, password).blockingFirst().getData().getUserinfo();
        SslUtils.setToken(user.getToken());
        repository.saveUserName(mobile);
        repository.savePassword(password);
        new SpStore(RuntimeEnvironment.getApplication(), "sp_user_info").putObject("user_info", user);
        return user;
    }

    /** Idles the main looper until done holds (for results of real HTTP calls), at most 5 s. */
    public static boolean await(java.util.function.BooleanSupplier done) throws InterruptedException {
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 250 && !held; i++) {
            Thread.sleep(20);
            idle();
            held = done.getAsBoolean();
        }
        return held;
    }
}
