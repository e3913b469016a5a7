/*
 * Connects the company-publishing screen's input views to a CompanyParam object in both
 * directions. One path runs from the model to the views. setParam or a change notification from
 * the param sets bits in mDirtyFlags and requests a rebind. executeBindings then reads only the
 * fields whose bits are set and pushes them into the views. The other path runs from the views to
 * the model: six InverseBindingListener fields copy user edits back into the current mParam. These
 * two paths share mDirtyFlags, which is always read and written under the object's own lock, and
 * mParam, which each listener reads once per call.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.decorate.bean.param.CompanyParam;
import com.dorsarex.sevendoor.decorate.view.DetailInputFieldViewAdapterD;

public class DActivityPublishCompanyBindingImpl extends DActivityPublishCompanyBinding  {

    /**
     * No included layouts are bound here, so the null is passed straight to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 7 to 20 of the bindings array. Slots 0 to 6 are the root and
     * the six views that carry binding expressions; mapBindings locates those by their tags
     * instead of by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_fsv, 7);
        sViewsWithIds.put(R.id.commission_fsv, 8);
        sViewsWithIds.put(R.id.view_detail_input_field_label_tv1, 9);
        sViewsWithIds.put(R.id.unit_tv1, 10);
        sViewsWithIds.put(R.id.view_detail_input_field_line_view1, 11);
        sViewsWithIds.put(R.id.company_certificate_gv, 12);
        sViewsWithIds.put(R.id.company_logo_gv, 13);
        sViewsWithIds.put(R.id.count_tv, 14);
        sViewsWithIds.put(R.id.add_consultant_layout, 15);
        sViewsWithIds.put(R.id.phone_or_code_et, 16);
        sViewsWithIds.put(R.id.add_consultant_tv, 17);
        sViewsWithIds.put(R.id.add_consultant_hint_tv, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.ok_btn, 20);
    }
    // views
    private final LinearLayout mboundView0;

    /**
     * Copies the value typed into companyNameDifv back into param.company_name. It reads the value
     * through DetailInputFieldViewAdapterD.getDifvValue. While mParam is null the edit is
     * discarded rather than stored anywhere.
     */
    private InverseBindingListener companyNameDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.company_name
            //         is param.setCompany_name((java.lang.String) callbackArg_0)
            String difvValue = DetailInputFieldViewAdapterD.getDifvValue(companyNameDifv);
            // localize variables for thread safety
            // param.company_name
            java.lang.String paramCompanyName = null;
            // param
            CompanyParam param = mParam;

            paramCompanyName = difvValue;
            // param != null
            boolean mParamJavaLangObjectNull = false;



            mParamJavaLangObjectNull = (param) != (null);
            if (mParamJavaLangObjectNull) {


                param.setCompany_name(((java.lang.String) paramCompanyName));
            }
        }
    };
    /**
     * Same pattern as the company-name listener, but it writes the contactNameDifv value into
     * param.contact_name.
     */
    private InverseBindingListener contactNameDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.contact_name
            //         is param.setContact_name((java.lang.String) callbackArg_0)
            String difvValue = DetailInputFieldViewAdapterD.getDifvValue(contactNameDifv);
            // localize variables for thread safety
            // param
            CompanyParam param = mParam;
            // param.contact_name
            java.lang.String paramContactName = null;
            // param != null
            boolean mParamJavaLangObjectNull = false;


            paramContactName = difvValue;

            mParamJavaLangObjectNull = (param) != (null);
            if (mParamJavaLangObjectNull) {


                param.setContact_name(((java.lang.String) paramContactName));
            }
        }
    };
    /**
     * Writes the contactPhoneDifv value into param.contact_phone, and only while a param is set.
     */
    private InverseBindingListener contactPhoneDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.contact_phone
            //         is param.setContact_phone((java.lang.String) callbackArg_0)
            String difvValue = DetailInputFieldViewAdapterD.getDifvValue(contactPhoneDifv);
            // localize variables for thread safety
            // param.contact_phone
            java.lang.String paramContactPhone = null;
            // param
            CompanyParam param = mParam;
            // param != null
            boolean mParamJavaLangObjectNull = false;


            paramContactPhone = difvValue;

            mParamJavaLangObjectNull = (param) != (null);
            if (mParamJavaLangObjectNull) {


                param.setContact_phone(((java.lang.String) paramContactPhone));
            }
        }
    };
    /**
     * Writes the detailAddressTv value into param.address. The view is handled as a detail input
     * field, so it is read with getDifvValue rather than as plain text.
     */
    private InverseBindingListener detailAddressTvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.address
            //         is param.setAddress((java.lang.String) callbackArg_0)
            String difvValue = DetailInputFieldViewAdapterD.getDifvValue(detailAddressTv);
            // localize variables for thread safety
            // param
            CompanyParam param = mParam;
            // param != null
            boolean mParamJavaLangObjectNull = false;
            // param.address
            java.lang.String paramAddress = null;


            paramAddress = difvValue;

            mParamJavaLangObjectNull = (param) != (null);
            if (mParamJavaLangObjectNull) {


                param.setAddress(((java.lang.String) paramAddress));
            }
        }
    };
    /**
     * noteEt is a plain EditText, so its text is read with TextViewBindingAdapter.getTextString
     * and stored as param.introduce.
     */
    private InverseBindingListener noteEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.introduce
            //         is param.setIntroduce((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(noteEt);
            // localize variables for thread safety
            // param
            CompanyParam param = mParam;
            // param.introduce
            java.lang.String paramIntroduce = null;
            // param != null
            boolean mParamJavaLangObjectNull = false;


            paramIntroduce = callbackArg0;

            mParamJavaLangObjectNull = (param) != (null);
            if (mParamJavaLangObjectNull) {


                param.setIntroduce(((java.lang.String) paramIntroduce));
            }
        }
    };
    /**
     * Reads returnCommissionEt as plain text and stores it in param.arrive_amount unconverted, as
     * a String.
     */
    private InverseBindingListener returnCommissionEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.arrive_amount
            //         is param.setArrive_amount((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(returnCommissionEt);
            // localize variables for thread safety
            // param
            CompanyParam param = mParam;
            // param.arrive_amount
            java.lang.String paramArriveAmount = null;
            // param != null
            boolean mParamJavaLangObjectNull = false;


            paramArriveAmount = callbackArg0;

            mParamJavaLangObjectNull = (param) != (null);
            if (mParamJavaLangObjectNull) {


                param.setArrive_amount(((java.lang.String) paramArriveAmount));
            }
        }
    };
    // dirty flag
    // 0x1 param, 0x2 company_name, 0x4 address, 0x8 contact_name, 0x10 contact_phone, 0x20 arrive_amount, 0x40 all
    private  long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view and fills an array of 21 slots, one per index that appears
     * in sViewsWithIds or in a view tag.
     */
    public DActivityPublishCompanyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DActivityPublishCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0 is used, and it holds the param
        // registered in setParam.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (com.dorsarex.sevendoor.decorate.view.FieldSelectViewD) bindings[7]
            , (com.dorsarex.sevendoor.decorate.view.FieldSelectViewD) bindings[8]
            , (com.dorsarex.sevendoor.view.CustomGridView) bindings[12]
            , (com.dorsarex.sevendoor.view.CustomGridView) bindings[13]
            , (com.dorsarex.sevendoor.decorate.view.DetailInputFieldViewD) bindings[1]
            , (com.dorsarex.sevendoor.decorate.view.DetailInputFieldViewD) bindings[3]
            , (com.dorsarex.sevendoor.decorate.view.DetailInputFieldViewD) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (com.dorsarex.sevendoor.decorate.view.DetailInputFieldViewD) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Button) bindings[20]
            , (android.widget.EditText) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[19]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are free once the
        // views are resolved.
        this.companyNameDifv.setTag(null);
        this.contactNameDifv.setTag(null);
        this.contactPhoneDifv.setTag(null);
        this.detailAddressTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noteEt.setTag(null);
        this.returnCommissionEt.setTag(null);
        setRootTag(root);
        // Sets the dirty flags to 0x40, so the first executeBindings installs every listener and
        // pushes every field.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x40 instead of OR-ing them in. This is correct because 0x40
     * on its own already selects every read and write in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * The flag field starts at -1, so this already reports pending work before the constructor's
     * invalidateAll runs. After that it returns false only once executeBindings has zeroed the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 63 is accepted; setParam announces that same id through
     * notifyPropertyChanged. Any other id returns false and changes nothing. A value for id 63
     * that is not a CompanyParam fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setParam((com.dorsarex.sevendoor.decorate.bean.param.CompanyParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParam(com.dorsarex.sevendoor.decorate.bean.param.CompanyParam Param) {
        // Registers the new param as observable slot 0, which replaces any earlier registration in
        // that slot. The param's change notifications then reach onFieldChange with localFieldId
        // 0.
        updateRegistration(0, Param);
        this.mParam = Param;
        synchronized(this) {
            // Bit 0x1 makes every field read again on the next pass, because each read mask
            // includes 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Only slot 0 exists, so any other localFieldId is ignored and reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParam((com.dorsarex.sevendoor.decorate.bean.param.CompanyParam) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a field id from the param into a dirty bit. Field id 0 marks the whole object (0x1),
     * and the other known ids mark the single field bits listed in the dirty-flag comment. Unknown
     * ids return false and leave the flags unchanged. The introduce field has no case here, so a
     * change to introduce alone does not mark anything dirty.
     */
    private boolean onChangeParam(com.dorsarex.sevendoor.decorate.bean.param.CompanyParam Param, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while the views are being written sets fresh bits for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramIntroduce = null;
        java.lang.String paramCompanyName = null;
        java.lang.String paramAddress = null;
        java.lang.String paramArriveAmount = null;
        com.dorsarex.sevendoor.decorate.bean.param.CompanyParam param = mParam;
        java.lang.String paramContactPhone = null;
        java.lang.String paramContactName = null;

        // 0x7f covers every bit, so this skips all getter calls when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each read mask is one field bit plus 0x1 (param) and 0x40 (all). For example, a
            // contact_phone notification sets only 0x10: 0x10 & 0x51 is non-zero, so contact_phone
            // is read, while 0x10 & 0x43 is zero, so company_name is not read.
            if ((dirtyFlags & 0x43L) != 0) {
                    if (param != null) {
                        // read param.company_name
                        paramCompanyName = param.getCompany_name();
                    }
            }
            // introduce has no bit of its own. Its mask 0x41 means noteEt is refreshed only when
            // the param is replaced, when the whole object changes, or on a full invalidate.
            if ((dirtyFlags & 0x41L) != 0) {
                    if (param != null) {
                        // read param.introduce
                        paramIntroduce = param.getIntroduce();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (param != null) {
                        // read param.address
                        paramAddress = param.getAddress();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (param != null) {
                        // read param.arrive_amount
                        paramArriveAmount = param.getArrive_amount();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (param != null) {
                        // read param.contact_phone
                        paramContactPhone = param.getContact_phone();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    if (param != null) {
                        // read param.contact_name
                        paramContactName = param.getContact_name();
                    }
            }
        }
        // When param is null, the locals stay null and null is written into the matching views.
        if ((dirtyFlags & 0x43L) != 0) {

            com.dorsarex.sevendoor.decorate.view.DetailInputFieldViewAdapterD.setDifvValue(this.companyNameDifv, paramCompanyName);
        }
        // 0x40 is set only by invalidateAll, so the listeners are attached on a full invalidate
        // and not on each param change.
        if ((dirtyFlags & 0x40L) != 0) {

            com.dorsarex.sevendoor.decorate.view.DetailInputFieldViewAdapterD.setListeners(this.companyNameDifv, companyNameDifvdifvValueAttrChanged);
            com.dorsarex.sevendoor.decorate.view.DetailInputFieldViewAdapterD.setListeners(this.contactNameDifv, contactNameDifvdifvValueAttrChanged);
            com.dorsarex.sevendoor.decorate.view.DetailInputFieldViewAdapterD.setListeners(this.contactPhoneDifv, contactPhoneDifvdifvValueAttrChanged);
            com.dorsarex.sevendoor.decorate.view.DetailInputFieldViewAdapterD.setListeners(this.detailAddressTv, detailAddressTvdifvValueAttrChanged);
            // The three nulls leave no before-change, on-change or after-change callbacks; only
            // the inverse listener reacts to edits in noteEt.
            TextViewBindingAdapter.setTextWatcher(this.noteEt, null, null, null, noteEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.returnCommissionEt, null, null, null, returnCommissionEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.dorsarex.sevendoor.decorate.view.DetailInputFieldViewAdapterD.setDifvValue(this.contactNameDifv, paramContactName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            com.dorsarex.sevendoor.decorate.view.DetailInputFieldViewAdapterD.setDifvValue(this.contactPhoneDifv, paramContactPhone);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            com.dorsarex.sevendoor.decorate.view.DetailInputFieldViewAdapterD.setDifvValue(this.detailAddressTv, paramAddress);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.noteEt, paramIntroduce);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The String arrive_amount is shown as-is, with no number formatting applied.
            TextViewBindingAdapter.setText(this.returnCommissionEt, paramArriveAmount);
        }
    }
}
