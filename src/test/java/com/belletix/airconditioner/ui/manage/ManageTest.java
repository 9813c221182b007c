/*
 * Tests the engineer login on the system info screen and the ManageActivity it opens. That screen
 * lists the simulated unit's motor parameters. Row edits are checked for range and kept locally
 * until save writes them to the unit and reads them back. Restore-defaults reports the unit's
 * answer. The parameter write sent after a failed restore is checked, as is a save when the
 * records could not be read. setUp reaches the system info screen through the settings screen,
 * login() fills and confirms the password dialog, manage() logs in and returns the opened screen,
 * and edit() opens a row's value dialog.
 */
package com.belletix.airconditioner.ui.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.databinding.ActivityDevSettingBindingImpl;
import com.belletix.airconditioner.databinding.ActivityDevSysInfoBindingImpl;
import com.belletix.airconditioner.databinding.ActivityManageBindingImpl;
import com.belletix.airconditioner.databinding.ItemManageBindingImpl;
import com.belletix.airconditioner.entity.ParameterCharacter;
import com.belletix.airconditioner.ui.devsetting.DevSettingActivity;
import com.belletix.airconditioner.ui.devsysinfo.DevSysInfoAcitivity;
import com.inuker.bluetooth.library.SimulatedUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The engineer login of the system info screen, and the motor parameters it unlocks. */
@RunWith(RobolectricTestRunner.class)
public class ManageTest {

    /**
     * System info screen that every test logs in from.
     */
    private DevSysInfoAcitivity sys;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.server();
        DevSettingActivity setting = TestSupport.devSetting(TestSupport.mainWithUnitOn());
        ((ActivityDevSettingBindingImpl) TestSupport.binding(setting)).mboundView5.performClick();
        sys = TestSupport.started(setting, DevSysInfoAcitivity.class);
    }

    @Test
    public void engineerLoginSendsTheAdminPasswordAndOpensManage() throws Exception {
        // An empty password is refused locally, and the dialog stays open.
        Dialog dialog = login("");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // A wrong password goes to the server, which refuses it asynchronously.
        login("654321");
        assertTrue(TestSupport.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        manage();
    }

    @Test
    public void rowEditsInRangeAreSavedToTheUnitAndReadBack() throws Exception {
        ActivityManageBindingImpl binding = manage();
        // One row per parameter, 31 in all.
        assertEquals(31, binding.viewModel.items.size());
        Dialog dialog = edit(binding, 3);
        EditText value = dialog.findViewById(R.id.dialog_manage_et);
        assertEquals("过载保护电流(A)", ((TextView) dialog.findViewById(R.id.dialog_manage_title)).getText().toString());
        assertEquals("30.0", value.getText().toString());
        // The add button steps by 1.0 (30.0 to 31.0); the typed text below replaces the stepped
        // value anyway.
        dialog.findViewById(R.id.dialog_add_iv).performClick();
        assertEquals("31.0", value.getText().toString());
        dialog.findViewById(R.id.dialog_minus_iv).performClick();
        dialog.findViewById(R.id.dialog_minus_iv).performClick();
        // The value is kept in tenths of an amp in an unsigned 16-bit field, so the limit 6553.5
        // is 65535 / 10, and 7000 is refused.
        value.setText("7000");
        dialog.findViewById(R.id.dialog_manage_confirm).performClick();
        assertEquals("请输入0.0~6553.5之间的数字", ShadowToast.getTextOfLatestToast());
        value.setText("abc");
        dialog.findViewById(R.id.dialog_manage_confirm).performClick();
        assertEquals("请输入正确的参数", ShadowToast.getTextOfLatestToast());
        value.setText("29.5");
        dialog.findViewById(R.id.dialog_manage_confirm).performClick();
        assertFalse(dialog.isShowing());
        // Confirming updates only the row; the unit still holds 300 (30.0 A) until save.
        assertEquals("29.5", binding.viewModel.items.get(3).parameter.get().getValue());
        assertEquals(300, SimulatedUnit.DEFAULT.getParameters().over_load_current_0p1a);
        // Row 15 needs a laid-out view before edit can find it, hence the scroll and idle.
        binding.recyclerView.scrollToPosition(15);
        TestSupport.idle();
        edit(binding, 15).<EditText>findViewById(R.id.dialog_manage_et).setText("40000");   // 定子D轴电感, 0~65535
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_manage_confirm).performClick();

        binding.saveTextView.performClick();
        TestSupport.idle();
        // Save writes every edit: 29.5 A becomes 295 tenths.
        assertEquals(295, SimulatedUnit.DEFAULT.getParameters().over_load_current_0p1a);
        // 40000 does not fit a short, so the unit stores its 16-bit pattern (-25536), and the row
        // reads it back unsigned as 40000.
        assertEquals((short) 40000, SimulatedUnit.DEFAULT.getParameters().stator_ld_uh);
        assertEquals("40000", binding.viewModel.items.get(15).parameter.get().getValue());
        assertTrue(TestSupport.texts(binding.recyclerView).contains("29.5"));
    }

    @Test
    public void restoreDefaultsShowsTheUnitsAnswer() throws Exception {
        ActivityManageBindingImpl binding = manage();
        // The simulated unit's answer decides the toast: 2 gives failure, 1 gives success.
        SimulatedUnit.DEFAULT.loadDefaultResult = 2;
        binding.restoreDefaultTextView.performClick();
        TestSupport.idle();
        assertEquals("恢复默认设置失败", ShadowToast.getTextOfLatestToast());
        SimulatedUnit.DEFAULT.loadDefaultResult = 1;
        binding.restoreDefaultTextView.performClick();
        TestSupport.idle();
        assertEquals("恢复默认设置成功", ShadowToast.getTextOfLatestToast());
        // The restore's parameter write carries -1 in load_default_param.
        assertEquals(-1, new ParameterCharacter(SimulatedUnit.DEFAULT.lastWrite(SimulatedUnit.PARAMETER)).load_default_param);
    }

    @Test
    public void saveAsksForNoRestoreAfterAFailedOneAndNeedsARecordRead() throws Exception {
        ActivityManageBindingImpl binding = manage();
        SimulatedUnit.DEFAULT.dropConnection();
        binding.restoreDefaultTextView.performClick();       // the restore request fails: the unit is gone
        TestSupport.idleFor(1000);                   // Main connects again
        binding.saveTextView.performClick();
        TestSupport.idle();
        // After the failed restore, the save's own write carries 0 in load_default_param.
        assertEquals(0, new ParameterCharacter(SimulatedUnit.DEFAULT.lastWrite(SimulatedUnit.PARAMETER)).load_default_param);

        SimulatedUnit.DEFAULT.dropConnection();
        // With the link gone while the screen opens, its parameter read fails and the list stays
        // empty.
        binding = manage();                          // its read fails: no record
        binding.saveTextView.performClick();
        TestSupport.idle();
        // Without a record read, save leaves the list empty.
        assertEquals(0, binding.viewModel.items.size());
    }

    /** The engineer login dialog of the system info screen, confirmed with password. */
    private Dialog login(String password) {
        ((ActivityDevSysInfoBindingImpl) TestSupport.binding(sys)).mboundView13.performClick();
        TestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_input_et)).setText(password);
        dialog.findViewById(R.id.confirm_btn).performClick();
        return dialog;
    }

    /** ManageActivity, opened by the engineer login with the admin's password. */
    private ActivityManageBindingImpl manage() throws Exception {
        login("123456");
        // The login answer is asynchronous, so the test waits for ManageActivity to be started.
        assertTrue(TestSupport.await(() -> shadowOf(sys).peekNextStartedActivity() != null));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        ActivityManageBindingImpl binding = TestSupport.binding(TestSupport.started(sys, ManageActivity.class));
        assertEquals("系统信息", binding.toolbarBinding.titleTextView.getText().toString());
        return binding;
    }

    /** The dialog that the edit icon of row {@code row} opens. */
    private static Dialog edit(ActivityManageBindingImpl binding, int row) {
        // findViewByPosition only returns laid-out rows, so row must be on screen.
        ItemManageBindingImpl item = DataBindingUtil.getBinding(binding.recyclerView.getLayoutManager().findViewByPosition(row));
        item.iconImage.performClick();
        return ShadowDialog.getLatestDialog();
    }

}
