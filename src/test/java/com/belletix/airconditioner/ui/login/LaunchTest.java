package com.belletix.airconditioner.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.databinding.ActivityLoginBinding;
import com.belletix.airconditioner.ui.other.AgreementDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's start: the launcher shows the login form, and only a first launch asks for consent. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchShowsLoginFormAndFirstLaunchOnlyAsksConsent() {
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity activity = first.get();
        ActivityLoginBinding binding = TestSupport.binding(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_rl).getVisibility());
        assertEquals("登录", binding.submitButton.getText().toString());
        assertEquals(View.VISIBLE, binding.phoneEditText.getVisibility());
        assertEquals(View.VISIBLE, binding.verifyCodeEditText.getVisibility());
        Intent consent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgreementDialogActivity.class.getName(), consent.getComponent().getClassName());

        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
