package com.belletix.airconditioner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.databinding.ActivityDevBaseInfoBinding;
import com.belletix.airconditioner.databinding.ActivityFeedbackBinding;
import com.belletix.airconditioner.entity.StatusCharacter;
import com.belletix.airconditioner.ui.devbaseinfo.DevBaseInfoActivity;
import com.belletix.airconditioner.ui.devbaseinfo.DevBaseInfoViewModel;
import com.belletix.airconditioner.ui.feedback.FeedBackAciviy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import me.goldze.mvvmhabit.bus.Messenger;

/** The framework the screens stand on, through the screens: bindings, click commands, the bus. */
@RunWith(RobolectricTestRunner.class)
public class BindingAndBusTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void bindingShowsViewModelChangesCarriesEditsBackAndRunsClickCommands() {
        FeedBackAciviy activity = Robolectric.buildActivity(FeedBackAciviy.class).setup().get();
        TestSupport.idle();
        ActivityFeedbackBinding binding = TestSupport.binding(activity);
        assertEquals("意见反馈", binding.toolbar.subtitleText.getText().toString());

        binding.mModel.content.set("风速太小");
        TestSupport.idle();
        assertEquals("风速太小", binding.feedbackEdit.getText().toString());
        binding.feedbackEdit.setText("制冷很好");
        assertEquals("制冷很好", binding.mModel.content.get());

        binding.toolbar.backImage.performClick();
        TestSupport.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void statusReachesAScreenOnTheBusUntilItCloses() {
        ActivityController<DevBaseInfoActivity> controller = Robolectric.buildActivity(DevBaseInfoActivity.class).setup();
        TestSupport.idle();
        ActivityDevBaseInfoBinding binding = TestSupport.binding(controller.get());
        DevBaseInfoViewModel viewModel = binding.mViewModel;
        StatusCharacter status = new StatusCharacter(new byte[44]);
        status.voltage_0p1v = 125;
        Messenger.getDefault().send(status, "MESSAGE_MAINEVIEWMODEL_STATUS_CHARACTER");
        TestSupport.idle();
        assertEquals("12.5V", viewModel.voltage.get());

        controller.pause().stop().destroy();
        status.voltage_0p1v = 130;
        Messenger.getDefault().send(status, "MESSAGE_MAINEVIEWMODEL_STATUS_CHARACTER");
        assertEquals("12.5V", viewModel.voltage.get());
    }
}
