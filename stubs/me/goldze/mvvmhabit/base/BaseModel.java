// Stand-in for MVVMHabit's BaseModel (me.goldze.mvvmhabit.base), not served here: the base of the
// app's repositories, told when its view model is cleared.
package me.goldze.mvvmhabit.base;

public class BaseModel {

    public BaseModel() {
    }

    public void onCleared() {
    }
}
