/*
 * Turns layout resource ids and root-view tags into the data-binding classes for this app's 22
 * layouts, and lists the library mappers that handle layouts of their own. A resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 22, which picks a
 * switch case in getDataBinder; that case checks the root view's tag string before constructing
 * the matching binding class from the component and the view. getLayoutId runs the other way, from
 * a tag string back to a resource id, and convertBrIdToString turns a binding-variable id into its
 * name. Every lookup table is filled once in a static initializer and is only read after that.
 */
package com.belletix.airconditioner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belletix.airconditioner.databinding.ActivityClipImageBindingImpl;
import com.belletix.airconditioner.databinding.ActivityDevBaseInfoBindingImpl;
import com.belletix.airconditioner.databinding.ActivityDevSettingBindingImpl;
import com.belletix.airconditioner.databinding.ActivityDevSysInfoBindingImpl;
import com.belletix.airconditioner.databinding.ActivityErrorInfoBindingImpl;
import com.belletix.airconditioner.databinding.ActivityFeedbackBindingImpl;
import com.belletix.airconditioner.databinding.ActivityFirmWareBindingImpl;
import com.belletix.airconditioner.databinding.ActivityForgetPwdBindingImpl;
import com.belletix.airconditioner.databinding.ActivityLoginBindingImpl;
import com.belletix.airconditioner.databinding.ActivityMainBindingImpl;
import com.belletix.airconditioner.databinding.ActivityManageBindingImpl;
import com.belletix.airconditioner.databinding.ActivityPersonalBindingImpl;
import com.belletix.airconditioner.databinding.ActivityPrivacyAgreementBindingImpl;
import com.belletix.airconditioner.databinding.ActivitySearchBindingImpl;
import com.belletix.airconditioner.databinding.ActivitySelectDevBindingImpl;
import com.belletix.airconditioner.databinding.ActivityVoiceAideBindingImpl;
import com.belletix.airconditioner.databinding.FragmentHomeBindingImpl;
import com.belletix.airconditioner.databinding.FragmentMiddleBindingImpl;
import com.belletix.airconditioner.databinding.FragmentMineBindingImpl;
import com.belletix.airconditioner.databinding.ItemManageBindingImpl;
import com.belletix.airconditioner.databinding.ItemSelectDevBindingImpl;
import com.belletix.airconditioner.databinding.LayoutToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper; each lookup method answers only for this module's
 * layouts and gives null or 0 for anything else, which tells the caller the layout or tag is not
 * one of these.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 4 matches the four entries added next, so the list never has to
        // grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // The base-adapters mapper comes first, followed by the mvvmhabit mapper and the two
        // bindingcollectionadapter2 mappers, in the order they appear here.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
        result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
        return result;
    }

    /**
     * Local ids start at 1 and not 0 because SparseIntArray.get returns 0 for a missing key, so 0
     * must stay free to mean "layout not handled here"; the check in getDataBinder depends on
     * this.
     */
    private static final int LAYOUT_ACTIVITYCLIPIMAGE = 1;

    private static final int LAYOUT_ACTIVITYDEVBASEINFO = 2;

    private static final int LAYOUT_ACTIVITYDEVSETTING = 3;

    private static final int LAYOUT_ACTIVITYDEVSYSINFO = 4;

    private static final int LAYOUT_ACTIVITYERRORINFO = 5;

    private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

    private static final int LAYOUT_ACTIVITYFIRMWARE = 7;

    private static final int LAYOUT_ACTIVITYFORGETPWD = 8;

    private static final int LAYOUT_ACTIVITYLOGIN = 9;

    private static final int LAYOUT_ACTIVITYMAIN = 10;

    private static final int LAYOUT_ACTIVITYMANAGE = 11;

    private static final int LAYOUT_ACTIVITYPERSONAL = 12;

    private static final int LAYOUT_ACTIVITYPRIVACYAGREEMENT = 13;

    private static final int LAYOUT_ACTIVITYSEARCH = 14;

    private static final int LAYOUT_ACTIVITYSELECTDEV = 15;

    private static final int LAYOUT_ACTIVITYVOICEAIDE = 16;

    private static final int LAYOUT_FRAGMENTHOME = 17;

    private static final int LAYOUT_FRAGMENTMIDDLE = 18;

    private static final int LAYOUT_FRAGMENTMINE = 19;

    private static final int LAYOUT_ITEMMANAGE = 20;

    private static final int LAYOUT_ITEMSELECTDEV = 21;

    /**
     * 22 is the highest local id, and each of the values 1 through 22 has its own case in the
     * switch of getDataBinder.
     */
    private static final int LAYOUT_LAYOUTTOOLBAR = 22;

    /**
     * Keys are R.layout resource ids and values are the local ids above; the capacity of 22
     * matches the 22 entries put in the static block below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

    static {
        // Each layout resource id appears exactly once, so a given id always resolves to one local
        // id and therefore to one switch case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.activity_clip_image, LAYOUT_ACTIVITYCLIPIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.activity_dev_base_info, LAYOUT_ACTIVITYDEVBASEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.activity_dev_setting, LAYOUT_ACTIVITYDEVSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.activity_dev_sys_info, LAYOUT_ACTIVITYDEVSYSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.activity_error_info, LAYOUT_ACTIVITYERRORINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.activity_firm_ware, LAYOUT_ACTIVITYFIRMWARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.activity_manage, LAYOUT_ACTIVITYMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.activity_privacy_agreement, LAYOUT_ACTIVITYPRIVACYAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.activity_select_dev, LAYOUT_ACTIVITYSELECTDEV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.activity_voice_aide, LAYOUT_ACTIVITYVOICEAIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.fragment_middle, LAYOUT_FRAGMENTMIDDLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.item_manage, LAYOUT_ITEMMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.item_select_dev, LAYOUT_ITEMSELECTDEV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belletix.airconditioner.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    }

    /**
     * Looks up the binding class for a single-root layout. A resource id from this module yields a
     * new binding, a bad tag throws, and an id from anywhere else yields null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout id that is not in the table, for example one belonging to a library layout,
        // get returns 0, the if below is skipped, and the method returns null without reading the
        // view's tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of these 22, so views from
            // other layouts are never required to carry a tag.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag is a RuntimeException rather than a null return, because the
                // layout id has already matched and a null here would hide the fault.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with the string "layout/<name>_0" for its own layout; the
            // literal is the receiver of equals, so a tag that is not a String simply fails the
            // comparison and reaches the throw instead of causing a cast error.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCLIPIMAGE: {
                    // This string is the same key that InnerLayoutIdLookup maps back to
                    // R.layout.activity_clip_image, so getLayoutId and this check agree on which
                    // tag belongs to which layout.
                    if ("layout/activity_clip_image_0".equals(tag)) {
                        return new ActivityClipImageBindingImpl(component, view);
                    }
                    // A wrong tag, such as one that names a different layout, throws with the
                    // received value so the mismatch shows up in the message; no binding is
                    // created.
                    throw new IllegalArgumentException("The tag for activity_clip_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEVBASEINFO: {
                    if ("layout/activity_dev_base_info_0".equals(tag)) {
                        return new ActivityDevBaseInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dev_base_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEVSETTING: {
                    if ("layout/activity_dev_setting_0".equals(tag)) {
                        return new ActivityDevSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dev_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEVSYSINFO: {
                    if ("layout/activity_dev_sys_info_0".equals(tag)) {
                        return new ActivityDevSysInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dev_sys_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYERRORINFO: {
                    if ("layout/activity_error_info_0".equals(tag)) {
                        return new ActivityErrorInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_error_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFEEDBACK: {
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFIRMWARE: {
                    if ("layout/activity_firm_ware_0".equals(tag)) {
                        return new ActivityFirmWareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_firm_ware is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFORGETPWD: {
                    if ("layout/activity_forget_pwd_0".equals(tag)) {
                        return new ActivityForgetPwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMANAGE: {
                    if ("layout/activity_manage_0".equals(tag)) {
                        return new ActivityManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPERSONAL: {
                    if ("layout/activity_personal_0".equals(tag)) {
                        return new ActivityPersonalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIVACYAGREEMENT: {
                    if ("layout/activity_privacy_agreement_0".equals(tag)) {
                        return new ActivityPrivacyAgreementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy_agreement is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCH: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new ActivitySearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTDEV: {
                    if ("layout/activity_select_dev_0".equals(tag)) {
                        return new ActivitySelectDevBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_dev is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVOICEAIDE: {
                    if ("layout/activity_voice_aide_0".equals(tag)) {
                        return new ActivityVoiceAideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_voice_aide is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMIDDLE: {
                    if ("layout/fragment_middle_0".equals(tag)) {
                        return new FragmentMiddleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_middle is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMINE: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new FragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMANAGE: {
                    if ("layout/item_manage_0".equals(tag)) {
                        return new ItemManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSELECTDEV: {
                    if ("layout/item_select_dev_0".equals(tag)) {
                        return new ItemSelectDevBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_dev is invalid. Received: " + tag);
                }
                // The last case; after it, every local id from 1 to 22 has a case that either
                // returns a binding or throws.
                case  LAYOUT_LAYOUTTOOLBAR: {
                    if ("layout/layout_toolbar_0".equals(tag)) {
                        return new LayoutToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every
        // matched local id either returns or throws inside the switch.
        return null;
    }

    /**
     * Variant for layouts whose content is given as several root views. It reads the tag of the
     * first view only.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always a
        // valid index.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout, a missing tag on the first view throws exactly as in the single-view
        // method; otherwise nothing is constructed.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned for unknown layouts and for known layouts whose first view has a tag, so in
        // every case that does not throw the result is null.
        return null;
    }

    /**
     * Reverse lookup from a root-view tag string to its R.layout id; 0 means the tag is not one of
     * this module's layouts.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same "not found" value as an unknown tag, so callers need only
        // one check.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an unknown tag; for example "layout/activity_login_0" gives
        // R.layout.activity_login, while "layout/activity_login_1" gives null and then 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing, so an unknown tag cannot cause a
        // NullPointerException here.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Gives the name of a binding variable from its numeric id, or null when the id is not
     * registered here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key; for example 1 gives "toolbarViewModel",
        // 3 gives "viewModel" and 4 gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Table from binding-variable ids to their names; id 0 is "_all" and ids 1 to 3 are the named
     * variables used by the layouts.
     */
    public static class InnerBrLookup {
        /**
         * The capacity of 5 is only a sizing hint; the static block stores four entries, for keys
         * 0 to 3.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "toolbarViewModel");
            sKeys.put(2, "adapter");
            sKeys.put(3, "viewModel");
        }
    }

    /**
     * The inverse of the tag checks in getDataBinder: it maps each accepted tag string to the
     * resource id of its layout.
     */
    public static class InnerLayoutIdLookup {
        /**
         * The initial size of 22 matches one entry per layout handled in getDataBinder.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

        static {
            // Every key here must match, character for character, the literal tested in the switch
            // case for the same layout, or getLayoutId and getDataBinder would disagree about that
            // tag.
            sKeys.put("layout/activity_clip_image_0", com.belletix.airconditioner.R.layout.activity_clip_image);
            sKeys.put("layout/activity_dev_base_info_0", com.belletix.airconditioner.R.layout.activity_dev_base_info);
            sKeys.put("layout/activity_dev_setting_0", com.belletix.airconditioner.R.layout.activity_dev_setting);
            sKeys.put("layout/activity_dev_sys_info_0", com.belletix.airconditioner.R.layout.activity_dev_sys_info);
            sKeys.put("layout/activity_error_info_0", com.belletix.airconditioner.R.layout.activity_error_info);
            sKeys.put("layout/activity_feedback_0", com.belletix.airconditioner.R.layout.activity_feedback);
            sKeys.put("layout/activity_firm_ware_0", com.belletix.airconditioner.R.layout.activity_firm_ware);
            sKeys.put("layout/activity_forget_pwd_0", com.belletix.airconditioner.R.layout.activity_forget_pwd);
            sKeys.put("layout/activity_login_0", com.belletix.airconditioner.R.layout.activity_login);
            sKeys.put("layout/activity_main_0", com.belletix.airconditioner.R.layout.activity_main);
            sKeys.put("layout/activity_manage_0", com.belletix.airconditioner.R.layout.activity_manage);
            sKeys.put("layout/activity_personal_0", com.belletix.airconditioner.R.layout.activity_personal);
            sKeys.put("layout/activity_privacy_agreement_0", com.belletix.airconditioner.R.layout.activity_privacy_agreement);
            sKeys.put("layout/activity_search_0", com.belletix.airconditioner.R.layout.activity_search);
            sKeys.put("layout/activity_select_dev_0", com.belletix.airconditioner.R.layout.activity_select_dev);
            sKeys.put("layout/activity_voice_aide_0", com.belletix.airconditioner.R.layout.activity_voice_aide);
            sKeys.put("layout/fragment_home_0", com.belletix.airconditioner.R.layout.fragment_home);
            sKeys.put("layout/fragment_middle_0", com.belletix.airconditioner.R.layout.fragment_middle);
            sKeys.put("layout/fragment_mine_0", com.belletix.airconditioner.R.layout.fragment_mine);
            sKeys.put("layout/item_manage_0", com.belletix.airconditioner.R.layout.item_manage);
            sKeys.put("layout/item_select_dev_0", com.belletix.airconditioner.R.layout.item_select_dev);
            sKeys.put("layout/layout_toolbar_0", com.belletix.airconditioner.R.layout.layout_toolbar);
        }
    }
}
