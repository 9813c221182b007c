// Stand-in for MVVMHabit's BindingConsumer (me.goldze.mvvmhabit.binding.command), not served here: a
// one-argument callback that receives Messenger messages.
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
