package com.belletix.airconditioner;

/**
 * Variable ids of the app's binding layouts, the same ids that DataBinderMapperImpl's InnerBrLookup
 * names and that the bindings' setVariable accepts.
 */
public class BR {
    public static final int _all = 0;

    public static final int toolbarViewModel = 1;

    public static final int adapter = 2;

    public static final int viewModel = 3;
}
