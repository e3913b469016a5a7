/*
 * Binds a SeeCustomerParam to the complete-see-customer form. executeBindings writes project_name
 * into a DetailInputFieldView and writes type and purpose into two FieldSelectViews, and one
 * InverseBindingListener writes the project name input back to the param. mDirtyFlags holds five
 * bits: setParam and onChangeParam set them, and executeBindings takes and clears them.
 * invalidateAll sets only the initial bit 0x10, which every mask includes, so the first pass fills
 * all three views and attaches the listener. Only the project name flows back; the two selection
 * views are written one way.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorsarex.sevendoor.R;

public class ActivityCompleteSeeCustomerBindingImpl extends ActivityCompleteSeeCustomerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // buying_target_fsv is located by id into slot 4 and is never written in executeBindings;
        // slots 0 to 3 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buying_target_fsv, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener projectNameDifvdifvValueAttrChanged = new InverseBindingListener() {
        // Copies the project name input's value to setProject_name; when the param is null, the
        // edit is dropped.
        @Override
        public void onChange() {
            // Inverse of param.project_name
            //         is param.setProject_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.getDifvValue(projectNameDifv);
            // localize variables for thread safety
            // param != null
            boolean paramJavaLangObjectNull = false;
            // param
            com.dorsarex.sevendoor.myself.bean.SeeCustomerParam param = mParam;

            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setProject_name(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * Five slots: the bound views in 0 to 3 plus slot 4 located by id.
     */
    public ActivityCompleteSeeCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCompleteSeeCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed object, param at local id 0. The casts follow the base
        // constructor's order: buyingIntend, buyingTarget, projectName, propertyType.
        super(bindingComponent, root, 1
                , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[3]
                , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[4]
                , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[1]
                , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[2]
        );
        this.buyingIntendFsv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.projectNameDifv.setTag(null);
        this.propertyTypeFsv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x10, which every mask below includes, so the next pass
            // reads all three fields and reattaches the listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 63, the param, is accepted; other ids return false, and a wrong type
        // fails at the cast.
        boolean variableSet = true;
        // 63: param
        if (63 == variableId) {
            setParam((com.dorsarex.sevendoor.myself.bean.SeeCustomerParam) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParam(@Nullable com.dorsarex.sevendoor.myself.bean.SeeCustomerParam param) {
        // Moves change observation to the new param before storing it, so that only its property
        // changes reach onFieldChange.
        updateRegistration(0, param);
        this.mParam = param;
        synchronized (this) {
            // Bit 0x1 is in every field mask, so a new param rereads all three fields; a null
            // param sets every view from null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the param, is observed; other ids schedule nothing.
        switch (localFieldId) {
            case 0:
                return onChangeParam((com.dorsarex.sevendoor.myself.bean.SeeCustomerParam) object, fieldId);
        }
        return false;
    }

    private boolean onChangeParam(com.dorsarex.sevendoor.myself.bean.SeeCustomerParam param, int fieldId) {
        // Id 0 is the whole-object change and sets 0x1, so all fields are reread. Ids 69, 96 and
        // 72 set 0x2, 0x4 and 0x8, the bits for project_name, type and purpose. Any other id
        // returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 69) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 96) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 72) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step, so a change during this pass sets a
        // fresh bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramProjectName = null;
        java.lang.String paramType = null;
        java.lang.String paramPurpose = null;
        com.dorsarex.sevendoor.myself.bean.SeeCustomerParam param = mParam;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is 0x10 | 0x2 | 0x1, so project_name is reread on its own change, on a new
            // param or on the initial pass; with a null param it stays null.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (param != null) {
                        // read param.project_name
                        paramProjectName = param.getProject_name();
                    }


            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (param != null) {
                        // read param.type
                        paramType = param.getType();
                    }


            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (param != null) {
                        // read param.purpose
                        paramPurpose = param.getPurpose();
                    }
            }
        }
        // buyingIntendFsv shows purpose and propertyTypeFsv shows type through
        // DatabindingAttrsMethods.setFsv; neither has a listener writing back.
        if ((dirtyFlags & 0x19L) != 0) {

            com.dorsarex.sevendoor.publish.view.DatabindingAttrsMethods.setFsv(this.buyingIntendFsv, paramPurpose);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.projectNameDifv, paramProjectName);
        }
        // The listener is attached only in a pass carrying the initial bit 0x10, not on each field
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.projectNameDifv, projectNameDifvdifvValueAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.dorsarex.sevendoor.publish.view.DatabindingAttrsMethods.setFsv(this.propertyTypeFsv, paramType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): param.project_name
        flag 2 (0x4L): param.type
        flag 3 (0x8L): param.purpose
        flag 4 (0x10L): initial binding (listeners)
    flag mapping end*/
}
