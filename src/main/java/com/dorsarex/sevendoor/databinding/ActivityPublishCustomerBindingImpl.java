/*
 * Binds a CustomerParam two-way to two views of the customer form: the name input and the note
 * field. setParam observes the param in slot 0 and sets bit 0x1. Property ids 26 and 61 set bits
 * 0x2 and 0x4, and executeBindings takes the bits and rewrites only the matching views. Edits flow
 * back through two InverseBindingListener fields into the param when one is set. Bit 0x8, set by
 * invalidateAll, forces a full pass that also attaches those listeners.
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
import com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter;

public class ActivityPublishCustomerBindingImpl extends ActivityPublishCustomerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.customer_type_fsv, 4);
        sViewsWithIds.put(R.id.address_fsv, 5);
        sViewsWithIds.put(R.id.property_type_fsv, 6);
        sViewsWithIds.put(R.id.jiu_shi_fsv, 7);
        sViewsWithIds.put(R.id.area_fsv, 8);
        sViewsWithIds.put(R.id.budget_fsv, 9);
        sViewsWithIds.put(R.id.ok_btn, 10);
    }
    // views
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener customerNameDifvdifvValueAttrChanged = new InverseBindingListener() {
        // Copies the name input's value into param.customer_name when the view reports a change;
        // with no param set the edit is dropped. mParam is read at call time, so a later setParam
        // needs no re-attaching.
        @Override
        public void onChange() {
            // Inverse of param.customer_name
            //         is param.setCustomer_name((java.lang.String) callbackArg_0)
            String customerNameDifvDifvValue = DetailInputFieldViewAdapter.getDifvValue(customerNameDifv);
            // param != null
            boolean paramJavaLangObjectNull = false;

            // param
            com.dorsarex.sevendoor.publish.entity.param.CustomerParam param = mParam;

            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setCustomer_name(((java.lang.String) (customerNameDifvDifvValue)));
            }
        }
    };
    /**
     * Same write-back for the note EditText, whose text is read with
     * TextViewBindingAdapter.getTextString and stored through setNote.
     */
    private InverseBindingListener noteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.note
            //         is param.setNote((java.lang.String) callbackArg_0)
            String androidTextNote = TextViewBindingAdapter.getTextString(note);
            // param != null
            boolean paramJavaLangObjectNull = false;

            // param
            com.dorsarex.sevendoor.publish.entity.param.CustomerParam param = mParam;

            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setNote(((java.lang.String) (androidTextNote)));
            }
        }
    };

    public ActivityPublishCustomerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests an 11-slot array (indices 0–10), the highest index used by sViewsWithIds and
        // the constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPublishCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed slot, used for param. A layout whose slot order differs
        // fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[5]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[8]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[9]
            , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[1]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[4]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[10]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[6]
            , (com.dorsarex.sevendoor.publish.view.PublishScrollView) bindings[3]
            );
        this.customerNameDifv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.note.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x8: it attaches both listeners and pushes customer_name
        // and note, or nulls if no param is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than ORing it. Both read masks (0xb, 0xd) and the listener
                // mask include 0x8, so one pass refreshes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit awaits the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 63 is the only id accepted; anything else returns false, and a wrong type
        // fails the cast.
        if (63 == variableId) {
            setParam((com.dorsarex.sevendoor.publish.entity.param.CustomerParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParam(com.dorsarex.sevendoor.publish.entity.param.CustomerParam Param) {
        // Moves slot-0 observation to the new param so its property changes reach onFieldChange.
        updateRegistration(0, Param);
        this.mParam = Param;
        synchronized(this) {
            // 0x1 is in both read masks, so a new param re-reads both the name and the note.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeParam((com.dorsarex.sevendoor.publish.entity.param.CustomerParam) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParam(com.dorsarex.sevendoor.publish.entity.param.CustomerParam Param, int fieldId) {
        // Id 0 sets 0x1, the same bit setParam uses, so both values are re-read. Returning true
        // asks the caller to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    // Id 26 sets 0x2, tested only by the customer_name mask 0xb.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    // Id 61 sets 0x4, tested only by the note mask 0xd.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other property ids leave the flags unchanged and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock makes a change during the pass set a fresh bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsarex.sevendoor.publish.entity.param.CustomerParam param = mParam;
        java.lang.String paramCustomer_name = null;
        java.lang.String paramNote = null;

        // 0xf covers bits 0–3, every flag this class sets.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb = 0x8 | 0x2 | 0x1. For example, id 61 alone sets 0x4, and 0x4 & 0xb is 0, so the
            // name is not re-read.
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (param != null) {
                        // read param.customer_name
                        paramCustomer_name = param.getCustomer_name();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (param != null) {
                        // read param.note
                        paramNote = param.getNote();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.customerNameDifv, paramCustomer_name);
        }
        // Listeners are attached only on a full refresh, not when the param or a property changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.customerNameDifv, customerNameDifvdifvValueAttrChanged);
            // Only the inverse listener is supplied; the other text-change callbacks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.note
            , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , noteandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Pushed only when the note mask 0xd matched, the same mask that read paramNote.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.note, paramNote);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): param.customer_name
        flag 2 (0x4L): param.note
        flag 3 (0x8L): null
    flag mapping end*/
}
