/*
 * Wires the shared repository from an ApiService built by AppConstants, the Retrofit-backed remote
 * source and the SharedPreferences user store.
 */
package app.di;

import app.data.UserRepository;
import app.data.local.SharedPrefsUserStore;
import app.data.remote.RetrofitRemoteSource;
import app.data.remote.api.ApiService;
import app.util.AppConstants;

public class RepositoryProvider {
    public static UserRepository provideRepository() {
        return UserRepository.getInstance(RetrofitRemoteSource.getInstance(AppConstants.getInstance().create(ApiService.class)),
                SharedPrefsUserStore.getInstance());
    }

}
