/*
 * Backs the crop screen's two binding commands. Confirm fires cropConfirmEvent, which
 * ClipImageActivity observes to save and return the crop. Back finishes the screen through the
 * base view model, with no result set.
 */
package com.belletix.airconditioner.ui.other;

import android.app.Application;

import androidx.annotation.NonNull;

import app.data.UserRepository;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class CliplmageViewModel extends BaseViewModel<UserRepository> {

    public CliplmageViewModel(@NonNull Application application, UserRepository repository) {
        super(application, repository);
    }

    /**
     * Each view model instance owns its own event holder, and the activity observes it.
     */
    public CliplmageViewModel.UiEvents uiEvents = new CliplmageViewModel.UiEvents();

    public class UiEvents {
        public SingleLiveEvent<Boolean> cropConfirmEvent = new SingleLiveEvent<>();
    }

    public BindingCommand confirmCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // call() fires the event with no value, so the observer receives null and acts only on
            // the firing.
            uiEvents.cropConfirmEvent.call();
        }
    });

    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            CliplmageViewModel.this.finish();
        }
    });
}
