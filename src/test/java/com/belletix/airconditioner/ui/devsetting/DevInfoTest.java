/*
 * Opens the base-info and system-info screens from the settings screen and compares every text
 * they show with the expected list. Each test builds the connected main screen with the unit on,
 * opens settings, clicks one entry and waits one looper second. That wait lets the simulated
 * unit's status and records reach the screen before its texts are read.
 */
package com.belletix.airconditioner.ui.devsetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.databinding.ActivityDevSettingBindingImpl;
import com.belletix.airconditioner.ui.devbaseinfo.DevBaseInfoActivity;
import com.belletix.airconditioner.ui.devsysinfo.DevSysInfoAcitivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The unit's base and system info, from the status stream and the manufacture record. */
@RunWith(RobolectricTestRunner.class)
public class DevInfoTest {

    /**
     * Clears the statics left by earlier tests and restores the simulated unit, so each screen
     * starts from the same unit state.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void baseInfoShowsTheStatusAndTheBluetoothVersionAndId() {
        // Slot 4 is the settings entry that starts DevBaseInfoActivity.
        List<String> shown = open(4, DevBaseInfoActivity.class);
        // Labels and values alternate in layout order; any change to the layout's order or the
        // unit's first state changes this list.
        assertEquals(Arrays.asList("基本信息", "系统状态", "运行", "电压", "12.5V", "入口温度", "28.0℃", "出口温度", "26.0℃",
                "蒸发箱开度", "80.0%", "压缩机指令百分比", "80.0%", "压缩机指令电压", "0.0V", "定时剩余时间", "0秒",
                "总运行时间", "1秒", "汇总故障", "无故障", "蓝牙版本", "0.1.0.2", "蓝牙UID", "000000000000A4C138000001"), shown);
    }

    @Test
    public void sysInfoShowsTheCompressorAndTheDriverVersionAndId() {
        // Slot 5 opens the system-info screen; its last text, "参数管理", is an entry on that screen
        // and not a value.
        List<String> shown = open(5, DevSysInfoAcitivity.class);
        assertEquals(Arrays.asList("系统信息", "母线电压", "12.5V", "母线电流", "8.5A", "转速百分比", "80.0%", "目标转速", "3000RPM",
                "实际转速", "3000RPM", "控制器温度", "35.0℃", "冷凝器电机占空比", "100.0%", "冷凝器电流", "4.2A", "总运行时间", "1秒",
                "故障代码", "无故障", "驱动器版本", "0.1.0.1", "驱动器UID", "D1D2D3D4D5D6D7D8D9DADBDC", "参数管理"), shown);
    }

    /** Opens the settings entry in binding slot {@code slot}, lets the unit send a status, and reads the screen. */
    private static List<String> open(int slot, Class<? extends Activity> screen) {
        // Gets the unit connected and switched on first, so the settings screen has a unit to read
        // from.
        DevSettingActivity setting = TestSupport.devSetting(TestSupport.mainWithUnitOn());
        ActivityDevSettingBindingImpl binding = TestSupport.binding(setting);
        (slot == 4 ? binding.mboundView4 : binding.mboundView5).performClick();
        Activity info = TestSupport.started(setting, screen);
        // Without this second, the unit's answers are not yet due and the screen would still show
        // its empty values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return TestSupport.texts(info.getWindow().getDecorView());
    }
}
