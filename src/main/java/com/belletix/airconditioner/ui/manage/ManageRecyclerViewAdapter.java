/*
 * Adds nothing to BindingRecyclerViewAdapter; ManageActivity binds and refreshes an instance.
 */
package com.belletix.airconditioner.ui.manage;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class ManageRecyclerViewAdapter extends BindingRecyclerViewAdapter {
}
