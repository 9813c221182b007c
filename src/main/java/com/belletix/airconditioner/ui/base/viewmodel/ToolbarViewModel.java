/*
 * Toolbar state and click handling shared by the app's screen view models, exposed to layouts
 * through data binding. The title and menu text are observable strings, and the left and right
 * items are hidden by default through their visibility values. The back command finishes the
 * screen. The left and right commands call the overridable onLeftClick and onRightClick hooks, so
 * a subclass changes only the hook and never the bound command.
 */
package com.belletix.airconditioner.ui.base.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 包含toolbar 的ViewModel
 */
public class ToolbarViewModel<M extends BaseModel> extends BaseViewModel<M> {

    /**
     * 标题
     */
    public ObservableField<String> title = new ObservableField<>("");
    /**
     * 标题栏菜单文字
     */
    public ObservableField<String> menuText = new ObservableField<>("更多");


    /**
     * Both start as GONE, so the side items stay hidden until a subclass or binding sets them to
     * VISIBLE.
     */
    public ObservableInt leftVisibility = new ObservableInt(View.GONE);
    public ObservableInt rightVisibility = new ObservableInt(View.GONE);
    public ToolbarViewModel self = this;

    public void setTitle(String title) {
        this.title.set(title);
    }

    public ToolbarViewModel(@NonNull Application application) {
        this(application, null);
    }

    public ToolbarViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    public final BindingCommand backClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand leftClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onLeftClick();
        }
    });

    /**
     * Empty by default. A subclass overrides this to react to leftClick.
     */
    public void onLeftClick() {

    }

    public BindingCommand rightClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onRightClick();
        }
    });

    /**
     * Empty by default. A subclass overrides this to react to rightClick.
     */
    public void onRightClick() {

    }
}
