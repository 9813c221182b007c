package com.belletix.airconditioner.ui.other;

import android.app.Application;

import androidx.annotation.NonNull;

import app.data.UserRepository;
import e.a.a.i.a.a_2;
import e.a.a.i.a.b_2;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class CliplmageViewModel extends BaseViewModel<UserRepository> {

    public CliplmageViewModel(@NonNull Application application, UserRepository repository) {
        super(application, repository);
    }

    /**
     * The activity observes these events, so the view model never needs to reach the clipping
     * view.
     */
    public CliplmageViewModel.UiEvents uiEvents = new CliplmageViewModel.UiEvents();

    public class UiEvents {
        public SingleLiveEvent<Boolean> cropConfirmEvent = new SingleLiveEvent<>();
    }

    /**
     * The activity holds the clipping view and does the crop and write. This command only signals
     * it.
     */
    public b_2 confirmCommand = new b_2(new a_2() {
        @Override
        public void call() {
            uiEvents.cropConfirmEvent.a();
        }
    });

    public b_2 backCommand = new b_2(new a_2() {
        @Override
        public void call() {
            CliplmageViewModel.this.b();
        }
    });
}
