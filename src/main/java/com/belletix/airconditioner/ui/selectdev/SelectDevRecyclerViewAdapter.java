/*
 * Extends the binding RecyclerView adapter unchanged, for the device list.
 */
package com.belletix.airconditioner.ui.selectdev;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class SelectDevRecyclerViewAdapter extends BindingRecyclerViewAdapter {

}
