package com.belletix.airconditioner.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.TestSupport;
import com.belletix.airconditioner.databinding.ActivityLoginBinding;
import com.belletix.airconditioner.ui.other.AgreementDialogActivity;
import com.belletix.airconditioner.ui.other.PrivacyAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The app's start: the launcher shows the login form, and only a first launch asks for consent. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        // Only the link test starts the server.
        TestSupport.reset();
    }

    @Test
    public void firstLaunchAsksConsentWhoseConfirmTicksTheAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.idle();
        ActivityLoginBinding binding = TestSupport.binding(login);
        // A fresh login screen shows the login tab: phone and password visible, code field hidden,
        // agreement unticked.
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_rl).getVisibility());
        assertEquals("登录", binding.submitButton.getText().toString());
        assertEquals(View.VISIBLE, binding.phoneEditText.getVisibility());
        assertEquals(View.GONE, binding.codeEditText.getVisibility());
        assertEquals(View.VISIBLE, binding.confirmPasswordEditText.getVisibility());
        assertFalse(binding.agreedCheckBox.isChecked());

        ShadowActivity shadow = shadowOf(login);
        // The login screen starts the consent dialog by itself on this first launch.
        Intent asked = shadow.getNextStartedActivity();
        assertEquals(AgreementDialogActivity.class.getName(), asked.getComponent().getClassName());
        AgreementDialogActivity dialog = Robolectric.buildActivity(AgreementDialogActivity.class, asked).setup().get();
        // The privacy link opens the agreement page and leaves the dialog open.
        dialog.findViewById(R.id.dialog_agreement_private_tv).performClick();
        assertEquals(PrivacyAgreementActivity.class.getName(),
                shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.dialog_agreement_confirm_tv).performClick();
        assertTrue(dialog.isFinishing());
        // Passes the dialog's result to the login screen, as the system would; after idling, the
        // agreement box is ticked.
        shadow.receiveResult(asked, shadowOf(dialog).getResultCode(), null);
        TestSupport.idle();
        assertTrue(binding.agreedCheckBox.isChecked());

        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A later launch starts nothing, so the confirmed consent was kept.
        assertNull(shadowOf(second).getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
    }

    @Test
    public void agreementLinkOpensThePageServedOnThisMachine() throws Exception {
        TestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Takes the consent dialog intent off the queue so the next started activity is the
        // agreement page.
        shadowOf(login).getNextStartedActivity();   // the consent dialog
        TextView link = TestSupport.<ActivityLoginBinding>binding(login).readAgreementTv;
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        PrivacyAgreementActivity page = TestSupport.started(login, PrivacyAgreementActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>隐私协议</h2>"));
        }
    }

    @Test
    public void refusedConsentIsAskedAgainOnTheNextLaunch() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent asked = shadowOf(login).getNextStartedActivity();
        AgreementDialogActivity dialog = Robolectric.buildActivity(AgreementDialogActivity.class, asked).setup().get();
        // Cancelling returns a result that leaves the agreement unticked.
        dialog.findViewById(R.id.dialog_agreement_cancel_tv).performClick();
        shadowOf(login).receiveResult(asked, shadowOf(dialog).getResultCode(), null);
        assertFalse(TestSupport.<ActivityLoginBinding>binding(login).agreedCheckBox.isChecked());

        // Because consent was refused, the next launch starts the dialog again.
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(AgreementDialogActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertFalse(TestSupport.<ActivityLoginBinding>binding(second).agreedCheckBox.isChecked());
    }
}
