// Stand-in for MVVMHabit's BindingAction (me.goldze.mvvmhabit.binding.command), not served here: a
// no-argument callback run by BindingCommand and Messenger.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
