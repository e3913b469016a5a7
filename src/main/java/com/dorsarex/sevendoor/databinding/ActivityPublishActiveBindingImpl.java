/*
 * Binds an ActiveParam to the publish form's views in both directions. setParam stores the param,
 * observes it in slot 0 and sets dirty bit 0x1. Property changes come in through onFieldChange,
 * and each sets one bit. executeBindings takes and clears the bits, calls only the getters whose
 * masks match, and pushes those values into the views. Edits in the input views flow back through
 * the InverseBindingListener fields into the matching setters. Those listeners are attached only
 * on a pass that carries bit 0x200, which invalidateAll sets.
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
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter;

public class ActivityPublishActiveBindingImpl extends ActivityPublishActiveBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts four views at fixed slots 9–12 of the array that mapBindings fills: the scroll view,
     * the address select view, the grid and the button. The private constructor casts exactly
     * these slots to PublishScrollView, FieldSelectView, CustomGridView and Button.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.address_fsv, 10);
        sViewsWithIds.put(R.id.active_grid, 11);
        sViewsWithIds.put(R.id.ok_btn, 12);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Slot-4 input bound two-way to param.address. executeBindings writes param.address into it,
     * and mboundView4difvValueAttrChanged copies its value back.
     */
    private final DetailInputFieldView mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener companyDifvdifvValueAttrChanged = new InverseBindingListener() {
        // Runs when the company input reports a change and copies the view's value into
        // param.company. The listener reads mParam at call time, so it follows a later setParam
        // without being attached again.
        @Override
        public void onChange() {
            // Inverse of param.company
            //         is param.setCompany((java.lang.String) callbackArg_0)
            String companyDifvDifvValue = DetailInputFieldViewAdapter.getDifvValue(companyDifv);
            // param != null
            boolean paramJavaLangObjectNull = false;

            // param
            com.dorsarex.sevendoor.publish.entity.param.ActiveParam param = mParam;

            // With no param set, the edit is stored nowhere; the next pass after setParam
            // overwrites the view with the new param's company.
            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setCompany(((java.lang.String) (companyDifvDifvValue)));
            }
        }
    };
    /**
     * Copies the contact-mobile input's value into param.contact_mobile, or drops it when mParam
     * is null.
     */
    private InverseBindingListener contactMobileDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.contact_mobile
            //         is param.setContact_mobile((java.lang.String) callbackArg_0)
            String contactMobileDifvDifvValue = DetailInputFieldViewAdapter.getDifvValue(contactMobileDifv);
            // param != null
            boolean paramJavaLangObjectNull = false;

            // param
            com.dorsarex.sevendoor.publish.entity.param.ActiveParam param = mParam;

            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setContact_mobile(((java.lang.String) (contactMobileDifvDifvValue)));
            }
        }
    };
    /**
     * Copies the contact-name input's value into param.contact_name, or drops it when mParam is
     * null.
     */
    private InverseBindingListener contactNameDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.contact_name
            //         is param.setContact_name((java.lang.String) callbackArg_0)
            String contactNameDifvDifvValue = DetailInputFieldViewAdapter.getDifvValue(contactNameDifv);
            // param != null
            boolean paramJavaLangObjectNull = false;

            // param
            com.dorsarex.sevendoor.publish.entity.param.ActiveParam param = mParam;

            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setContact_name(((java.lang.String) (contactNameDifvDifvValue)));
            }
        }
    };
    /**
     * Same write-back for the content EditText, whose text is read through
     * TextViewBindingAdapter.getTextString instead of the input-field adapter.
     */
    private InverseBindingListener contentEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.content
            //         is param.setContent((java.lang.String) callbackArg_0)
            String androidTextContentEt = TextViewBindingAdapter.getTextString(contentEt);
            // param != null
            boolean paramJavaLangObjectNull = false;

            // param
            com.dorsarex.sevendoor.publish.entity.param.ActiveParam param = mParam;

            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setContent(((java.lang.String) (androidTextContentEt)));
            }
        }
    };
    /**
     * Copies the slot-4 input's value into param.address, or drops it when mParam is null.
     */
    private InverseBindingListener mboundView4difvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.address
            //         is param.setAddress((java.lang.String) callbackArg_0)
            String mboundView4DifvValue = DetailInputFieldViewAdapter.getDifvValue(mboundView4);
            // param != null
            boolean paramJavaLangObjectNull = false;

            // param
            com.dorsarex.sevendoor.publish.entity.param.ActiveParam param = mParam;

            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setAddress(((java.lang.String) (mboundView4DifvValue)));
            }
        }
    };
    /**
     * Copies the name input's value into param.name, or drops it when mParam is null.
     */
    private InverseBindingListener nameDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.name
            //         is param.setName((java.lang.String) callbackArg_0)
            String nameDifvDifvValue = DetailInputFieldViewAdapter.getDifvValue(nameDifv);
            // param != null
            boolean paramJavaLangObjectNull = false;

            // param
            com.dorsarex.sevendoor.publish.entity.param.ActiveParam param = mParam;

            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setName(((java.lang.String) (nameDifvDifvValue)));
            }
        }
    };

    public ActivityPublishActiveBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns a 13-slot array (indices 0–12). Slots 9–12 come from
        // sViewsWithIds and the rest from the layout's bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPublishActiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed object slots; only slot 0, used for param, is ever
        // registered. If the layout's slot order differs from these casts, construction fails here
        // with ClassCastException.
        super(bindingComponent, root, 1
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[6]
            , (com.dorsarex.sevendoor.view.CustomGridView) bindings[11]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[3]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[10]
            , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[2]
            , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[8]
            , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[1]
            , (android.widget.Button) bindings[12]
            , (com.dorsarex.sevendoor.publish.view.PublishScrollView) bindings[9]
            );
        // Each bound view's tag is reset to null once its reference is stored.
        this.activeEndTimeFsv.setTag(null);
        this.activeTimeFsv.setTag(null);
        this.companyDifv.setTag(null);
        this.contactMobileDifv.setTag(null);
        this.contactNameDifv.setTag(null);
        this.contentEt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameDifv.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass with bit 0x200. That pass attaches every inverse listener and
        // pushes all eight param values, or nulls if no param has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits. Every mask in
                // executeBindings includes 0x200, so the next pass re-reads everything and
                // re-attaches the listeners. For example, 0x200 & 0x209 is non-zero, so time is
                // read and pushed.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a change setting a bit and the executeBindings call that clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 63 is accepted and routed to setParam. Any other id returns false so
        // the caller can tell the variable is not used by this layout. A value of another type
        // fails the cast with ClassCastException.
        if (63 == variableId) {
            setParam((com.dorsarex.sevendoor.publish.entity.param.ActiveParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParam(com.dorsarex.sevendoor.publish.entity.param.ActiveParam Param) {
        // Moves slot-0 observation to the new object, so its property changes now arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Param);
        this.mParam = Param;
        synchronized(this) {
            // Every read mask includes 0x1, so replacing the param re-reads all eight properties.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its param property (id 63) changed.
        notifyPropertyChanged(63);
        // Schedules executeBindings instead of running it, so several setters before the pass cost
        // one rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other localFieldId returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeParam((com.dorsarex.sevendoor.publish.entity.param.ActiveParam) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParam(com.dorsarex.sevendoor.publish.entity.param.ActiveParam Param, int fieldId) {
        // Maps a property id reported by param to its dirty bit; true makes the caller schedule a
        // rebind. Id 0 sets 0x1, the same bit setParam uses, so all values are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    // Id 60 sets 0x2, which only the name mask 0x203 tests.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    // Id 14 sets 0x4, which only the company mask 0x205 tests.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    // Id 92 sets 0x8, which only the time mask 0x209 tests.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    // Id 1 sets 0x10, which only the address mask 0x211 tests. For example, 0x10 &
                    // 0x203 is 0, so an address change leaves the name view alone.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    // Id 21 sets 0x20, which only the content mask 0x221 tests.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    // Id 90 sets 0x40, which only the stop_at mask 0x241 tests.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    // Id 17 sets 0x80, which only the contact_name mask 0x281 tests.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    // Id 16 sets 0x100, which only the contact_mobile mask 0x301 tests.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Property ids this layout does not show leave the flags unchanged and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock. A change arriving while views are
            // updated then sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values default to null, so with no param every matched view receives null.
        java.lang.String paramAddress = null;
        java.lang.String paramContact_mobile = null;
        java.lang.String paramContact_name = null;
        com.dorsarex.sevendoor.publish.entity.param.ActiveParam param = mParam;
        java.lang.String paramTime = null;
        java.lang.String paramCompany = null;
        java.lang.String paramStop_at = null;
        java.lang.String paramName = null;
        java.lang.String paramContent = null;

        // 0x3ff covers bits 0–9, every flag this class sets.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is 0x200 (full refresh), 0x1 (param replaced) and the property's own bit.
            // For address, 0x200 | 0x10 | 0x1 = 0x211.
            if (((dirtyFlags & 0x211L) != 0)) {

                    if (param != null) {
                        // read param.address
                        paramAddress = param.getAddress();
                    }
            }
            if (((dirtyFlags & 0x301L) != 0)) {

                    if (param != null) {
                        // read param.contact_mobile
                        paramContact_mobile = param.getContact_mobile();
                    }
            }
            if (((dirtyFlags & 0x281L) != 0)) {

                    if (param != null) {
                        // read param.contact_name
                        paramContact_name = param.getContact_name();
                    }
            }
            if (((dirtyFlags & 0x209L) != 0)) {

                    if (param != null) {
                        // read param.time
                        paramTime = param.getTime();
                    }
            }
            if (((dirtyFlags & 0x205L) != 0)) {

                    if (param != null) {
                        // read param.company
                        paramCompany = param.getCompany();
                    }
            }
            if (((dirtyFlags & 0x241L) != 0)) {

                    if (param != null) {
                        // read param.stop_at
                        paramStop_at = param.getStop_at();
                    }
            }
            if (((dirtyFlags & 0x203L) != 0)) {

                    if (param != null) {
                        // read param.name
                        paramName = param.getName();
                    }
            }
            if (((dirtyFlags & 0x221L) != 0)) {

                    if (param != null) {
                        // read param.content
                        paramContent = param.getContent();
                    }
            }
        }
        // The write phase uses the same masks as the reads, so a view is written only when its
        // value was read in this pass.
        if ((dirtyFlags & 0x241L) != 0) {

            // Time and stop_at are one-way: they are pushed through setFsv and have no inverse
            // listener.
            com.dorsarex.sevendoor.publish.view.DatabindingAttrsMethods.setFsv(this.activeEndTimeFsv, paramStop_at);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            com.dorsarex.sevendoor.publish.view.DatabindingAttrsMethods.setFsv(this.activeTimeFsv, paramTime);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.companyDifv, paramCompany);
        }
        // Listeners are attached only on a full refresh, not on each param or property change.
        if ((dirtyFlags & 0x200L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.companyDifv, companyDifvdifvValueAttrChanged);
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.contactMobileDifv, contactMobileDifvdifvValueAttrChanged);
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.contactNameDifv, contactNameDifvdifvValueAttrChanged);
            // Only the inverse listener is supplied; the before, on and after text-change
            // callbacks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEt
            , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , contentEtandroidTextAttrChanged);
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.mboundView4, mboundView4difvValueAttrChanged);
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.nameDifv, nameDifvdifvValueAttrChanged);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.contactMobileDifv, paramContact_mobile);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.contactNameDifv, paramContact_name);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentEt, paramContent);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.mboundView4, paramAddress);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.nameDifv, paramName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): param.name
        flag 2 (0x4L): param.company
        flag 3 (0x8L): param.time
        flag 4 (0x10L): param.address
        flag 5 (0x20L): param.content
        flag 6 (0x40L): param.stop_at
        flag 7 (0x80L): param.contact_name
        flag 8 (0x100L): param.contact_mobile
        flag 9 (0x200L): null
    flag mapping end*/
}
