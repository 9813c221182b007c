// Stand-in for MVVMHabit's BindingCommand (me.goldze.mvvmhabit.binding.command), not served here: the
// action a bound view runs when clicked.
package me.goldze.mvvmhabit.binding.command;

public class BindingCommand<T> {

    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}
