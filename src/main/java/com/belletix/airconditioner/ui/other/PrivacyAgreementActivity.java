/*
 * Shows the privacy agreement page in a WebView with a progress bar. initData sets the toolbar
 * title through the view model. initViewObservable starts loading the page and installs a chrome
 * client that shows the bar while loading and hides it at completion.
 */
package com.belletix.airconditioner.ui.other;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProviders;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.ActivityPrivacyAgreementBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

public class PrivacyAgreementActivity extends BaseActivity<ActivityPrivacyAgreementBinding, PrivacyAgreementViewModel> {
    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbarTitle();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        WebView webView = binding.webView;
        ProgressBar progressBar = binding.progressBar;

        // The page address comes from the system property airconditioner.privacy, with a built-in
        // default used when that property is unset.
        webView.loadUrl(System.getProperty("airconditioner.privacy", "http://privacy.example/assets/secret.html"));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 100 the bar is shown and moved, so 40 shows the bar at 40. At exactly 100
                // it is hidden. The null checks skip both branches if the layout has no bar.
                if (newProgress < 100 && progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else if (newProgress == 100 && progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }
        });
    }

    @Override
    public PrivacyAgreementViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(PrivacyAgreementViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy_agreement;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
