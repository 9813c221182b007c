/*
 * Hosts three tab fragments in one frame layout and switches between them from a bottom tab bar.
 * At startup it builds the fragment list and shows the first one, then builds the tab bar and
 * turns on Bluetooth if it is off. It then requests location, audio, storage and network
 * permissions and asks MainViewModel to connect to the stored device. Each fragment is looked up
 * by a tag equal to its list index, so tab position, list position and tag must stay aligned. Back
 * presses are passed to the view model instead of finishing the activity.
 */
package com.belletix.airconditioner.ui.tab_bar.activity;

import android.Manifest;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import io.reactivex.functions.Consumer;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.ActivityMainBinding;
import com.belletix.airconditioner.ui.tab_bar.fragment.HomeFragment;
import com.belletix.airconditioner.ui.tab_bar.fragment.MiddleFragment;
import com.belletix.airconditioner.ui.tab_bar.fragment.MineFragment;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import app.util.SpeechClientHolder;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {

    /**
     * Tab fragments in tab order; an entry's index is also its fragment-manager tag, so there must
     * be one entry per tab item built in initBottomTab.
     */
    public List<Fragment> mFragments;

    /**
     * 允许状态丢失的提交事务
     *
     * @param index 要显示的fragment下标
     */
    private void commitAllowingStateLoss(int index) {
        //在这里执行一次hideFragment，hide掉当前显示的fragment
        hideAllFragment();
        //开始一个FragmentTransaction
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //根据Tag找到对应的fragment
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(index + "");
        // A fragment found by tag was added earlier, for example on an earlier visit or restored
        // by the fragment manager, so it is only shown; otherwise the list instance is added under
        // its index as tag, e.g. "2" for the third tab.
        if (fragment != null) {
            //如果不为空，则直接将它show出来
            transaction.show(fragment);
        } else {
            //如果为空，就用add添加
            transaction.add(R.id.frameLayout, mFragments.get(index), index + "");
        }
        //允许状态丢失的显示
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有Fragment
     */
    private void hideAllFragment() {
        //开始一个FragmentTransaction
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //遍历整个集合，如果mFragments中对应的fragment已添加，就将它hide掉
        for (int i = 0; i < mFragments.size(); i++) {
            //遍历整个集合，根据Tag找到显示的fragment
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(i + "");
            // Tags for tabs never visited return null and are skipped, so this also works on the
            // very first call before anything has been added.
            if (fragment != null) {
                //不为空就将它hide掉
                transaction.hide(fragment);
            }
        }
        //允许状态丢失
        transaction.commitAllowingStateLoss();
    }

    private void initBottomTab() {
        // Item order here must match mFragments order, because the selected item index is used
        // directly as the fragment index.
        PageNavigationView.MaterialBuilder builder = binding.pagerBottomTab.material();
        builder.addItem(R.mipmap.ic_tab_home, R.mipmap.ic_tab_home_normal, "首页", ContextCompat.getColor(this, R.color.colorBuleLight));
        // The middle item has only a white colour resource and an empty title, yet selecting it
        // still shows mFragments.get(1).
        builder.addItem(R.color.colorWhite, "");
        builder.addItem(R.mipmap.ic_tab_mine, "我的", ContextCompat.getColor(this, R.color.colorBuleLight));
        builder.setDefaultColor(ContextCompat.getColor(this, R.color.textColorGrey));
        builder.build().addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // index is the tab item position, e.g. selecting the third item shows
                // mFragments.get(2) under tag "2".
                commitAllowingStateLoss(index);
            }

            // Tapping the already selected tab changes nothing.
            @Override
            public void onRepeat(int index) {

            }
        });
    }

    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new MiddleFragment());
        mFragments.add(new MineFragment());
        // Shows the first fragment right away, so something is visible before the tab bar listener
        // exists.
        commitAllowingStateLoss(0);
    }

    private void requestCOARSELOCATIONpermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // All permissions are requested together; RxPermissions request emits a single true only
        // when every one is granted, so a single denial leads to the toast branch.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // After a full grant, a connection attempt is made again, in case the
                            // earlier refreshConnection found the device not connected.
                            viewModel.reconnectIfNeeded();
                        } else {
                            ToastUtils.showShort("为了您更好的使用，建议打开定位权限");
                        }
                    }
                });
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public MainViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // Scoped to this activity, so the same MainViewModel and its connection state survive
        // configuration changes.
        return ViewModelProviders.of(this, factory).get(MainViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        initFragment();
        initBottomTab();
        // Bluetooth is switched on before the permission request and connection refresh below.
        if (!SpeechClientHolder.getBluetoothClient().isBluetoothOpened()) {
            SpeechClientHolder.getBluetoothClient().openBluetooth();
        }
        requestCOARSELOCATIONpermissions();
        // Runs without waiting for the permission result; it reads the stored MAC, registers the
        // status listener and connects if needed.
        viewModel.refreshConnection();
    }

    @Override
    public void onBackPressed() {
        // The default behaviour is not called, so back never finishes the activity directly; the
        // view model decides when to exit.
        viewModel.handleBackPress();
    }
}
