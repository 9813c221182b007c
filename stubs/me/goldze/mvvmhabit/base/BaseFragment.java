// Stand-in for MVVMHabit's BaseFragment (me.goldze.mvvmhabit.base), not served here: the fragment
// counterpart of BaseActivity (binds the layout, ties the view model to this fragment's lifecycle and
// carries out its UI requests).
package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.goldze.mvvmhabit.bus.Messenger;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    protected V binding;
    protected VM viewModel;
    private ProgressDialog dialog;

    /**
     * MVVMHabit's BaseFragment calls initParam() from onCreate. This stub has no initParam hook.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState),
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        getLifecycle().addObserver(viewModel);
        registerUIChangeLiveDataCallBack();
        initData();
        // MVVMHabit's BaseFragment also calls viewModel.registerRxBus() once the view is set up.
        // This stub does not.
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class<?> modelClass = BaseViewModel.class;
        Class<?> cls = getClass();
        // As in BaseActivity's stub, this walks up to the class directly under BaseFragment.
        // MVVMHabit reads only the generic superclass of getClass().
        while (cls.getSuperclass() != BaseFragment.class) {
            cls = cls.getSuperclass();
        }
        Type type = cls.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
            if (arg instanceof Class) {
                modelClass = (Class<?>) arg;
            }
        }
        // Fragment 1.1.0 offers no default factory, so the view model's (Application) constructor is
        // reached through the AndroidViewModelFactory.
        return (VM) ViewModelProviders.of(this, ViewModelProvider.AndroidViewModelFactory.getInstance(
                requireActivity().getApplication())).get((Class<BaseViewModel>) modelClass);
    }

    @SuppressWarnings("unchecked")
    private void registerUIChangeLiveDataCallBack() {
        LifecycleOwner owner = getViewLifecycleOwner();
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.showDialogEvent.observe(owner, this::showDialog);
        uc.dismissDialogEvent.observe(owner, v -> dismissDialog());
        uc.startActivityEvent.observe(owner, this::startActivity);
        uc.finishEvent.observe(owner, v -> getActivity().finish());
    }

    public void showDialog(String title) {
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
            dialog.setCancelable(false);
        }
        dialog.setMessage(title);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                        @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    public VM initViewModel() {
        return null;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog();
        // MVVMHabit also calls viewModel.removeRxBus() on view destruction, which this stub leaves
        // out.
        Messenger.getDefault().unregister(viewModel);
        if (binding != null) {
            binding.unbind();
        }
    }
}
