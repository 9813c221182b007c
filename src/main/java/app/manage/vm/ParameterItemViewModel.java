package app.manage.vm;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.belletix.airconditioner.entity.ParameterEntity;
import com.belletix.airconditioner.ui.manage.ManageViewModel;

import e.a.a.h.e_2;
import e.a.a.i.a.a_2;
import e.a.a.i.a.b_2;

public class ParameterItemViewModel extends e_2<ManageViewModel> {
    public ObservableField<ParameterEntity> parameter = new ObservableField<>();
    //条目的点击事件
    public b_2 command = new b_2<>(new a_2() {
        @Override
        public void call() {
            a.selectedItemEvent.setValue(ParameterItemViewModel.this);
        }
    });
    public ParameterItemViewModel(@NonNull ManageViewModel viewModel, ParameterEntity entity) {
        super(viewModel);
        // Held in an observable field so bound views refresh when it is replaced.
        parameter.set(entity);
    }
}
