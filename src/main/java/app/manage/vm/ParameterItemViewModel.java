/*
 * Wraps one parameter entity as a list item whose click publishes the item itself to the parent
 * manage view model. The entity is stored in an observable field at construction so bound views
 * read it from there.
 */
package app.manage.vm;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.belletix.airconditioner.entity.ParameterEntity;
import com.belletix.airconditioner.ui.manage.ManageViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ParameterItemViewModel extends ItemViewModel<ManageViewModel> {
    public ObservableField<ParameterEntity> parameter = new ObservableField<>();
    //条目的点击事件
    public BindingCommand command = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Sending the whole item lets the parent reach its parameter field.
            viewModel.selectedItemEvent.setValue(ParameterItemViewModel.this);
        }
    });
    public ParameterItemViewModel(@NonNull ManageViewModel viewModel, ParameterEntity entity) {
        super(viewModel);
        parameter.set(entity);
    }
}
