/*
 * Shows the privacy-agreement prompt as its own activity, with an underlined link, a cancel text
 * and a confirm text. The link opens PrivacyAgreementActivity on top and leaves this prompt open
 * underneath. Cancel finishes without setting a result, so the caller gets RESULT_CANCELED.
 * Confirm sets RESULT_OK and then finishes, and that is the only way the caller learns the user
 * accepted.
 */
package com.belletix.airconditioner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belletix.airconditioner.R;

/**
 * 隐私协议弹窗
 */

public class AgreementDialogActivity extends Activity {
    public TextView privateAgreementTv;
    public TextView cancelTv;
    public TextView confirmTv;

    @Override
    public void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_dialog_layout);
        privateAgreementTv = findViewById(R.id.dialog_agreement_private_tv);
        cancelTv = findViewById(R.id.dialog_agreement_cancel_tv);
        confirmTv = findViewById(R.id.dialog_agreement_confirm_tv);

        //设置下划线
        privateAgreementTv.getPaint().setUnderlineText(true);

        privateAgreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AgreementDialogActivity.this,PrivacyAgreementActivity.class);
                startActivity(intent);
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result has to be set before finish(), because the result is read from the
                // finishing activity.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
