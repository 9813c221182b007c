package com.belletix.airconditioner.ui.errorinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.HorizontalScrollView;

import androidx.lifecycle.ViewModelProviders;

import com.belletix.airconditioner.R;

import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.ActivityDevSettingBindingImpl;
import com.belletix.airconditioner.databinding.ActivityErrorInfoBindingImpl;
import com.belletix.airconditioner.ui.devsetting.DevSettingActivity;
import com.inuker.bluetooth.library.SimulatedUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The unit's fault records, read one by one, shown side by side and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ErrorInfoTest {

    /**
     * Settings screen the error info screen is opened from; setUp rebuilds it before each test.
     */
    private DevSettingActivity setting;

    @Before
    public void setUp() throws Exception {
        // reset and server run before the settings screen is built, so the screen starts against
        // them.
        TestSupport.reset();
        TestSupport.server();
        setting = TestSupport.devSetting(TestSupport.mainWithUnitOn());
    }

    @Test
    public void recordsAreWalkedShownInTabsAndRowsAndUploaded() throws Exception {
        ErrorInfoActivity info = open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: the lists lay out what came in
        ActivityErrorInfoBindingImpl binding = TestSupport.binding(info);
        // The wait dialog is already closed at this point, which means the record walk has
        // finished.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // One head tab for each record the simulated unit holds.
        assertEquals(Arrays.asList("故障一", "故障二", "故障三"), TestSupport.texts(binding.headRecyclerView));
        assertEquals(20, info.mErrorInfoAdapter.getItemCount());
        // Each row is a label followed by one cell per record: row 1 reads the voltage 9.8, 12.4
        // and 13.1 from records one to three.
        assertEquals(Arrays.asList("系统状态", "故障", "故障", "故障"), TestSupport.texts(info.mContentRecyclerView.getChildAt(0)));
        assertEquals(Arrays.asList("电压(V)", "9.8", "12.4", "13.1"), TestSupport.texts(info.mContentRecyclerView.getChildAt(1)));

        // Only the first three rows are checked, since only laid-out children can be reached
        // through getChildAt.
        binding.headScrollView.scrollTo(40, 0);
        assertEquals(Arrays.asList(40, 40, 40), rowScrolls(info, 3));
        ((HorizontalScrollView) info.mContentRecyclerView.getChildAt(2).findViewById(R.id.error_info_ScrollView)).scrollTo(70, 0);
        // The sync works both ways: scrolling row 2 to 70 moves the head and every other row to
        // 70.
        assertEquals(70, binding.headScrollView.getScrollX());
        assertEquals(Arrays.asList(70, 70, 70), rowScrolls(info, 3));

        // Counting first lets the test require exactly one new report, whatever earlier tests
        // sent.
        int before = TestSupport.server().errorReports().size();
        binding.uploadText.performClick();
        // The result of await is not checked; the next assert gives the failure message if the
        // toast never came.
        TestSupport.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        List<String> reports = TestSupport.server().errorReports();
        assertEquals(before + 1, reports.size());
        String sent = reports.get(reports.size() - 1);
        // The report is a JSON array whose first object starts with the record's raw bytes as
        // spaced hex, then lists label/value pairs under mapList.
        assertTrue(sent, sent.startsWith("[{\"data\":\"00 00 00 02 00 00 62 00 "));
        assertTrue(sent, sent.contains("\"mapList\":[{\"系统状态\":\"故障\"},{\"电压(V)\":\"9.8\"},"));
        // Besides the table's rows, the report carries fields such as the summed fault and the bus
        // voltage with its unit, 9.8V.
        assertTrue(sent, sent.contains("{\"汇总故障\":\"故障码 8\"}"));
        assertTrue(sent, sent.contains("{\"压缩机母线电压\":\"9.8V\"}"));
    }

    @Test
    public void aRecordRequestThatFailsClosesTheWaitDialog() {
        ((ActivityDevSettingBindingImpl) TestSupport.binding(setting)).mboundView7.performClick();
        ActivityController<ErrorInfoActivity> screen =
                Robolectric.buildActivity(ErrorInfoActivity.class, shadowOf(setting).getNextStartedActivity()).create();
        // Same owner and factory as the activity, so this is the instance the screen itself uses.
        ErrorInfoViewModel model = ViewModelProviders.of(screen.get(), AppViewModelFactory.getInstance(screen.get().getApplication()))
                .get(ErrorInfoViewModel.class);
        while (model.errorCount == 0) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // until the capacity is read and record 0 asked for
        }
        // Dropping the link while record 0 is requested makes that request fail.
        SimulatedUnit.DEFAULT.dropConnection();
        // The screen becomes visible only after the failure is queued; after idling, its wait
        // dialog must be closed.
        screen.start().resume().visible();
        TestSupport.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void uploadWaitsForTheRecordsAndHasNothingToSendWithoutFaults() {
        // With the link gone before opening, the records never finish, so upload answers that
        // counting is not done.
        SimulatedUnit.DEFAULT.dropConnection();
        ActivityErrorInfoBindingImpl binding = TestSupport.binding(open());
        binding.uploadText.performClick();
        assertEquals("故障信息还未统计完成,请稍等", ShadowToast.getTextOfLatestToast());

        // Runs a simulated second on the main looper before the records are emptied and the screen
        // is reopened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A unit with no fault records makes upload answer that there is nothing to report.
        SimulatedUnit.DEFAULT.errorRecords.clear();
        binding = TestSupport.binding(open());
        binding.uploadText.performClick();
        assertEquals("没有错误，不需报修", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads the horizontal scroll offset of the first rows content rows; rows must not exceed the
     * laid-out children, or getChildAt returns null.
     */
    private static List<Integer> rowScrolls(ErrorInfoActivity info, int rows) {
        List<Integer> scrolls = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            scrolls.add(info.mContentRecyclerView.getChildAt(i).findViewById(R.id.error_info_ScrollView).getScrollX());
        }
        return scrolls;
    }

    /**
     * Clicks the settings entry bound as mboundView7, then passes the settings screen to
     * TestSupport.started to get the ErrorInfoActivity.
     */
    private ErrorInfoActivity open() {
        ((ActivityDevSettingBindingImpl) TestSupport.binding(setting)).mboundView7.performClick();
        return TestSupport.started(setting, ErrorInfoActivity.class);
    }
}
