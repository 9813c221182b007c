// Stand-in for MVVMHabit's BaseModel (me.goldze.mvvmhabit.base), not served here: the base of the
// app's repositories.
package me.goldze.mvvmhabit.base;

public class BaseModel {

    public BaseModel() {
    }
}
