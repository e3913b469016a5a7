/*
 * Binds a RecruitmentParam to the recruitment publishing layout in both directions. When the param
 * object or one of its seven properties changes, onFieldChange and onChangeParam set bits in
 * mDirtyFlags, and requestRebind leads to executeBindings. That method takes the bits under the
 * lock, reads only the getters whose bits are set, and pushes those values into the matching
 * views. Edits in the two EditTexts and the four DetailInputFieldViews come back through the
 * InverseBindingListener fields, which write into whatever param is current. Only the 0x100 bit
 * attaches those listeners, so the constructor must end with invalidateAll.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.entity.param.RecruitmentParam;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter;

/**
 * All reads and writes of mDirtyFlags happen inside synchronized(this), because changes can arrive
 * from property callbacks while a binding pass is running.
 */
public class ActivityPublishRecruitmentBindingImpl extends ActivityPublishRecruitmentBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no expressions to slots 8 to 16 of the bindings array. Bound
     * views take slots 0 to 7, which gives the 17 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.address_fsv, 9);
        sViewsWithIds.put(R.id.base_salary_fsv, 10);
        sViewsWithIds.put(R.id.job_experience_fsv, 11);
        sViewsWithIds.put(R.id.xue_li_fsv, 12);
        sViewsWithIds.put(R.id.view_detail_input_field_label_tv, 13);
        sViewsWithIds.put(R.id.view_detail_input_field_line_view, 14);
        sViewsWithIds.put(R.id.welfare_gv, 15);
        sViewsWithIds.put(R.id.ok_btn, 16);
    }
    /**
     * The root LinearLayout at slot 0. It is kept only so its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener commissionEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text and copies it into the param. If no param is set, the edit is
            // dropped. The same pattern repeats in the five listeners below, each tied to one view
            // and one setter.
            String text = TextViewBindingAdapter.getTextString(commissionEt);
            RecruitmentParam param = mParam;
            if (param != null) {
                param.setCommision(text);
            }
        }
    };
    /**
     * Uses DetailInputFieldViewAdapter.getDifvValue rather than the TextView adapter because the
     * view is a DetailInputFieldView.
     */
    private InverseBindingListener companyDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = DetailInputFieldViewAdapter.getDifvValue(companyDifv);
            RecruitmentParam param = mParam;
            if (param != null) {
                param.setCompany(value);
            }
        }
    };
    private InverseBindingListener contactMobileDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = DetailInputFieldViewAdapter.getDifvValue(contactMobileDifv);
            RecruitmentParam param = mParam;
            if (param != null) {
                param.setContacts_mobile(value);
            }
        }
    };
    private InverseBindingListener contactNameDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = DetailInputFieldViewAdapter.getDifvValue(contactNameDifv);
            RecruitmentParam param = mParam;
            if (param != null) {
                param.setContacts_name(value);
            }
        }
    };
    private InverseBindingListener contentEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(contentEt);
            RecruitmentParam param = mParam;
            if (param != null) {
                param.setContent(text);
            }
        }
    };
    private InverseBindingListener projectDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = DetailInputFieldViewAdapter.getDifvValue(projectDifv);
            RecruitmentParam param = mParam;
            if (param != null) {
                param.setProject(value);
            }
        }
    };

    public ActivityPublishRecruitmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 17 must cover the highest slot, 16 (okBtn), so that every view found by mapBindings
        // has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPublishRecruitmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only the param, in slot 0, is watched. The
        // casts rely on slot order, so bindings[2] must be commissionEt and bindings[1] must be
        // positionFsv.
        super(bindingComponent, root, 1
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[9]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[3]
            , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[6]
            , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[11]
            , (android.widget.Button) bindings[16]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[1]
            , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[4]
            , (com.dorsarex.sevendoor.publish.view.PublishScrollView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (com.dorsarex.sevendoor.view.CustomGridView) bindings[15]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[12]
            );
        // Clearing the tags that mapBindings used to find these views keeps later tag lookups from
        // seeing them.
        this.commissionEt.setTag(null);
        this.companyDifv.setTag(null);
        this.contactMobileDifv.setTag(null);
        this.contactNameDifv.setTag(null);
        this.contentEt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.positionFsv.setTag(null);
        this.projectDifv.setTag(null);
        setRootTag(root);
        // Sets only the 0x100 bit, and every mask in executeBindings includes that bit. The first
        // pass therefore fills all views and attaches the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough here, because 0x100 alone already
                // triggers every branch of executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since there are no included child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 63 is the only one this binding accepts. Any other id returns false and changes
        // nothing. A value of the wrong type fails on the cast with a ClassCastException.
        boolean variableSet = true;
        // 63: param
        if (63 == variableId) {
            setParam((com.dorsarex.sevendoor.publish.entity.param.RecruitmentParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParam(com.dorsarex.sevendoor.publish.entity.param.RecruitmentParam Param) {
        // Moves slot 0's property listener from the old param to the new one. Later property
        // changes then reach onFieldChange with localFieldId 0.
        updateRegistration(0, Param);
        this.mParam = Param;
        synchronized(this) {
            // Bit 0x1 is part of every per-view mask, so all seven views are re-read. Without
            // 0x100, however, the inverse listeners are not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Any other slot falls through to false, and no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeParam((com.dorsarex.sevendoor.publish.entity.param.RecruitmentParam) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParam(com.dorsarex.sevendoor.publish.entity.param.RecruitmentParam Param, int fieldId) {
        // An id of 0 means the whole object changed and sets 0x1. Each other recognised id sets
        // one property bit from the flag mapping. Unknown ids return false, so those changes never
        // trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // this pass then sets fresh bits for the next pass instead of being wiped at the end
            // of this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramCommision = null;
        java.lang.String paramContactsName = null;
        java.lang.String paramContactsMobile = null;
        java.lang.String paramJobName = null;
        java.lang.String paramCompany = null;
        java.lang.String paramProject = null;
        java.lang.String paramContent = null;
        com.dorsarex.sevendoor.publish.entity.param.RecruitmentParam Param = mParam;

        // 0x1ff covers all nine flag bits. If none is set, all getters are skipped and the view
        // updates below are skipped as well.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is the property bit OR 0x1 OR 0x100. For example, 0x105 = 0x100 | 0x4 |
            // 0x1. If only commision changed, the flags are 0x4, so 0x4 & 0x105 is nonzero and
            // commision is re-read, while 0x4 & 0x109 is zero and company is left alone.
            if (((dirtyFlags & 0x105L) != 0)) {
                    // When the param is null, the local stays null and that null is what gets
                    // pushed into the view below.
                    if (Param != null) {
                        // read Param.commision
                        paramCommision = Param.getCommision();
                    }
            }
            if (((dirtyFlags & 0x121L) != 0)) {
                    if (Param != null) {
                        // read Param.contacts_name
                        paramContactsName = Param.getContacts_name();
                    }
            }
            if (((dirtyFlags & 0x141L) != 0)) {
                    if (Param != null) {
                        // read Param.contacts_mobile
                        paramContactsMobile = Param.getContacts_mobile();
                    }
            }
            if (((dirtyFlags & 0x103L) != 0)) {
                    if (Param != null) {
                        // read Param.job_name
                        paramJobName = Param.getJob_name();
                    }
            }
            if (((dirtyFlags & 0x109L) != 0)) {
                    if (Param != null) {
                        // read Param.company
                        paramCompany = Param.getCompany();
                    }
            }
            if (((dirtyFlags & 0x111L) != 0)) {
                    if (Param != null) {
                        // read Param.project
                        paramProject = Param.getProject();
                    }
            }
            if (((dirtyFlags & 0x181L) != 0)) {
                    if (Param != null) {
                        // read Param.content
                        paramContent = Param.getContent();
                    }
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.commissionEt, paramCommision);
        }
        // The listeners are attached only on a full invalidation. A new param set later is still
        // served by these same listeners, because they read mParam when an edit happens.
        if ((dirtyFlags & 0x100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commissionEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commissionEtandroidTextAttrChanged);
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.companyDifv, companyDifvdifvValueAttrChanged);
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.contactMobileDifv, contactMobileDifvdifvValueAttrChanged);
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.contactNameDifv, contactNameDifvdifvValueAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentEtandroidTextAttrChanged);
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.projectDifv, projectDifvdifvValueAttrChanged);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.companyDifv, paramCompany);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.contactMobileDifv, paramContactsMobile);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.contactNameDifv, paramContactsName);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentEt, paramContent);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // positionFsv is written one way only. No inverse listener exists for job_name, so
            // user choices in it never reach the param through this binding.
            com.dorsarex.sevendoor.publish.view.DatabindingAttrsMethods.setFsv(this.positionFsv, paramJobName);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.projectDifv, paramProject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): param.job_name
        flag 2 (0x4L): param.commision
        flag 3 (0x8L): param.company
        flag 4 (0x10L): param.project
        flag 5 (0x20L): param.contacts_name
        flag 6 (0x40L): param.contacts_mobile
        flag 7 (0x80L): param.content
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
