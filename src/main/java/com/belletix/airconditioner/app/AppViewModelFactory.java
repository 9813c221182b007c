/*
 * Builds every screen's view model from the same application object and the same user repository,
 * so they all share one data source. getInstance lazily creates a single factory the first time it
 * is called and takes the repository from RepositoryProvider. The lifecycle library then calls
 * create with the requested class, and create picks the matching constructor by testing the listed
 * classes in a fixed order.
 */
package com.belletix.airconditioner.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.data.UserRepository;
import app.di.RepositoryProvider;

import com.belletix.airconditioner.ui.devbaseinfo.DevBaseInfoViewModel;
import com.belletix.airconditioner.ui.devsetting.DevSettingViewModel;
import com.belletix.airconditioner.ui.devsysinfo.DevSysViewModel;
import com.belletix.airconditioner.ui.errorinfo.ErrorInfoViewModel;
import com.belletix.airconditioner.ui.feedback.FeedBackModel;
import com.belletix.airconditioner.ui.firmware.FirmWareViewModel;
import com.belletix.airconditioner.ui.login.ForgetPwdViewModel;
import com.belletix.airconditioner.ui.login.LoginViewModel;
import com.belletix.airconditioner.ui.manage.ManageViewModel;
import com.belletix.airconditioner.ui.other.CliplmageViewModel;
import com.belletix.airconditioner.ui.other.PrivacyAgreementViewModel;
import com.belletix.airconditioner.ui.personal.PersonalViewModel;
import com.belletix.airconditioner.ui.search.SearchViewModel;
import com.belletix.airconditioner.ui.selectdev.SelectViewModel;
import com.belletix.airconditioner.ui.tab_bar.activity.MainViewModel;
import com.belletix.airconditioner.ui.tab_bar.fragment.MiddleViewModel;
import com.belletix.airconditioner.ui.tab_bar.fragment.MineViewModel;
import com.belletix.airconditioner.ui.voiceaide.VoiceAideViewModel;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Holds the one shared factory; stays null until the first getInstance call.
     */
    public static AppViewModelFactory INSTANCE;
    /**
     * Both fields are passed unchanged to every view model this factory creates.
     */
    public final Application application;
    public final UserRepository dataRepository;

    public AppViewModelFactory(Application application, UserRepository dataRepository) {
        this.application = application;
        this.dataRepository = dataRepository;
    }

    /**
     * Checks INSTANCE once without the lock and again inside it, so concurrent first calls build
     * only one factory. Only the first call's application is used; later calls return the existing
     * factory and ignore their argument.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    // The repository is obtained once here and then reused for every view model
                    // this factory makes.
                    INSTANCE = new AppViewModelFactory(application, RepositoryProvider.provideRepository());
                }
            }
        }
        return INSTANCE;
    }


    /**
     * modelClass.isAssignableFrom(X.class) is true when the requested class is X or a supertype of
     * X, so the first matching branch wins. Asking for ViewModel itself yields a LoginViewModel,
     * and asking for MineViewModel fails 14 tests before the 15th matches.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Order matters: if a listed class were a subclass of one listed after it, a request for
        // the parent class would get the earlier subclass instead.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(application, dataRepository);
        } else if (modelClass.isAssignableFrom(MiddleViewModel.class)) {
            return (T) new MiddleViewModel(application, dataRepository);
        } else if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            return (T) new SearchViewModel(application, dataRepository);
        } else if (modelClass.isAssignableFrom(ForgetPwdViewModel.class)) {
            return (T) new ForgetPwdViewModel(application, dataRepository);

        } else if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(application, dataRepository);
        } else if (modelClass.isAssignableFrom(DevSettingViewModel.class)) {
            return (T) new DevSettingViewModel(application, dataRepository);
        } else if (modelClass.isAssignableFrom(DevBaseInfoViewModel.class)) {
            return (T) new DevBaseInfoViewModel(application, dataRepository);
        } else if (modelClass.isAssignableFrom(DevSysViewModel.class)) {
            return (T) new DevSysViewModel(application, dataRepository);
        } else if (modelClass.isAssignableFrom(VoiceAideViewModel.class)) {
            return (T) new VoiceAideViewModel(application, dataRepository);
        } else if (modelClass.isAssignableFrom(FirmWareViewModel.class)) {
            return (T) new FirmWareViewModel(application, dataRepository);

        } else if (modelClass.isAssignableFrom(SelectViewModel.class)) {
            return (T) new SelectViewModel(application, dataRepository);

        } else if (modelClass.isAssignableFrom(ManageViewModel.class)) {
            return (T) new ManageViewModel(application, dataRepository);

        } else if (modelClass.isAssignableFrom(ErrorInfoViewModel.class)) {
            return (T) new ErrorInfoViewModel(application, dataRepository);
        } else if (modelClass.isAssignableFrom(PersonalViewModel.class)) {
            return (T) new PersonalViewModel(application, dataRepository);
        } else if (modelClass.isAssignableFrom(MineViewModel.class)) {
            return (T) new MineViewModel(application, dataRepository);
        } else if (modelClass.isAssignableFrom(CliplmageViewModel.class)) {
            return (T) new CliplmageViewModel(application, dataRepository);
        } else if (modelClass.isAssignableFrom(PrivacyAgreementViewModel.class)) {
            return (T) new PrivacyAgreementViewModel(application, dataRepository);
        } else if (modelClass.isAssignableFrom(FeedBackModel.class)) {
            return (T) new FeedBackModel(application, dataRepository);

        } else {
            // Any class not listed fails here, so each new screen's view model needs its own
            // branch above.
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
