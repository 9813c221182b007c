/*
 * Shows a fault table made of a horizontal strip of titles above a vertical list, where each row
 * scrolls sideways on its own. It keeps the header and all rows horizontally aligned. Dragging the
 * header moves every tracked row, and dragging a row moves the other rows and calls back into
 * scrollTo to move the header. Vertical scrolling puts rows back at the adapter's last x. The view
 * model's lists are handed over by reference, and two events prompt the adapters to redraw.
 */
package com.belletix.airconditioner.ui.errorinfo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ActivityHelper;

import com.belletix.airconditioner.R;
import com.belletix.airconditioner.app.AppViewModelFactory;
import com.belletix.airconditioner.databinding.ActivityErrorInfoBinding;
import com.belletix.airconditioner.widget.CustomizeScrollView;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 故障信息页面
 *
 */
public class ErrorInfoActivity extends BaseActivity<ActivityErrorInfoBinding, ErrorInfoViewModel> implements ErrorInfoAdapter.ScrollListener {

    public RecyclerView mContentRecyclerView;
    public CustomizeScrollView headHorizontalScrollView;
    public RecyclerView mHeadRecyclerView;
    public ErrorInfoAdapter mErrorInfoAdapter;
    public TabAdapter mTabAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_error_info;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();
    }

    /**
     * 初始化tab数据
     */
    public void initTabData() {
        // Titles are taken once from faultTitles. Later changes reach the strip only through
        // events.refreshRequest, which re-notifies this adapter.
        mTabAdapter.setTitles(viewModel.faultTitles);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ActivityHelper.setStatusBar(this, R.mipmap.tool_bar_bg);

        mHeadRecyclerView = findViewById(R.id.headRecyclerView);
        mContentRecyclerView = findViewById(R.id.contentRecyclerView);
        headHorizontalScrollView = findViewById(R.id.headScrollView);

        //tab布局
        mHeadRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The tab adapter must exist before initTabData runs, because that method calls setTitles
        // on it.
        mTabAdapter = new TabAdapter(this);
        mHeadRecyclerView.setNestedScrollingEnabled(false);
        mHeadRecyclerView.setAdapter(mTabAdapter);
        initTabData();

        //内容配置
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mErrorInfoAdapter = new ErrorInfoAdapter(this);
        mContentRecyclerView.setAdapter(mErrorInfoAdapter);
        mErrorInfoAdapter.setScrollListener(this);
        // initStatusNames fills errorItems before the list reaches the adapter. setData keeps this
        // same list reference, so later dataReady notifications only show changes made inside that
        // list.
        viewModel.initStatusNames();
        mErrorInfoAdapter.setData(viewModel.errorItems);

        initListener();

        viewModel.events.dataReady.observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean contentChanged) {
                // A false payload is ignored, so only a true event redraws the rows.
                if (contentChanged) {
                    mErrorInfoAdapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.events.refreshRequest.observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean tabChanged) {
                // The payload is not checked; every event redraws the title strip.
                mTabAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public ErrorInfoViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this.getApplication());
        return ViewModelProviders.of(this, factory).get(ErrorInfoViewModel.class);
    }

    /**
     * 监听
     */
    private void initListener() {
        headHorizontalScrollView.setViewListener(new CustomizeScrollView.ViewListener() {

            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // A header drag sets every tracked row to the header's x, with the vertical offset
                // fixed at 0.
                List<ErrorInfoAdapter.ViewHolder> viewHolders = mErrorInfoAdapter.getViewHolders();
                for (ErrorInfoAdapter.ViewHolder viewHolder : viewHolders) {
                    viewHolder.scrollView.scrollTo(x, 0);
                }
            }
        });

        mContentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Rows bound during vertical scrolling may sit at a different offset. Reapplying
                // the adapter's scrollX, which is the x of the last row drag, lines them up again.
                List<ErrorInfoAdapter.ViewHolder> viewHolders = mErrorInfoAdapter.getViewHolders();
                for (ErrorInfoAdapter.ViewHolder viewHolder : viewHolders) {
                    viewHolder.scrollView.scrollTo(mErrorInfoAdapter.getScrollX(), 0);
                }
            }
        });
    }

    @Override
    public void scrollTo(int x, int y) {
        // Called by the adapter when a row is dragged. The null check covers a call made before
        // initViewObservable has found the header view.
        if (headHorizontalScrollView != null) {
            headHorizontalScrollView.scrollTo(x, 0);
        }
    }
}
