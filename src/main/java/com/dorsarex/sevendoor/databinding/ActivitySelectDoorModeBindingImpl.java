/*
 * Binds a layout made of a root RelativeLayout, a DetailInputFieldView, a FieldSelectView, a
 * GridView and a Button to one HouseTypesEntity variable. setParam, or a property change on that
 * entity, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits, puts the entity's area into the input field and its type into the select view. Text
 * typed into the input field flows back into the entity through an inverse listener, which is
 * attached on the first binding pass.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import com.dorsarex.sevendoor.R;

public class ActivitySelectDoorModeBindingImpl extends ActivitySelectDoorModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views that no expression touches are looked up by id into slots 3 and 4 of the array
        // that mapBindings fills; slots 0 to 2 hold the root and the two bound views.
        sViewsWithIds.put(R.id.gridView, 3);
        sViewsWithIds.put(R.id.ok_btn, 4);
    }

    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySelectDoorModeBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        // 5 is the size of the bindings array, one slot for each view index from 0 to 4 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySelectDoorModeBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observable objects this binding registers, matching the single
        // registration slot 0 that setParam uses.
        super(bindingComponent, root, 1
                , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[2]
                , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[1]
                , (android.widget.GridView) bindings[3]
                , (android.widget.Button) bindings[4]
        );
        this.areaDifv.setTag(null);
        this.doorModeFsv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run at this point, so areaDifvdifvValueAttrChanged is
        // non-null when the first pass hands it to setListeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4 is the only bit that gates setListeners, and both
            // the 0x7 and 0x5 masks contain it, so every view is set on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a rebind is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 63 belongs to this layout. Any other id returns false and leaves the
        // binding untouched.
        if (63 == variableId) {
            setParam((com.dorsarex.sevendoor.commonality.base.LouPanInfoEntity.DataEntity.HouseTypesEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setParam(@Nullable com.dorsarex.sevendoor.commonality.base.LouPanInfoEntity.DataEntity.HouseTypesEntity Param) {
        // Moves the change listener in slot 0 from the old entity to the new one, so later
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Param);
        this.mParam = Param;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeParam((com.dorsarex.sevendoor.commonality.base.LouPanInfoEntity.DataEntity.HouseTypesEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeParam(com.dorsarex.sevendoor.commonality.base.LouPanInfoEntity.DataEntity.HouseTypesEntity Param, int fieldId) {
        // fieldId 0 is handled like a new entity. fieldId 96 raises 0x2, which passes the 0x7 mask
        // but not the 0x5 mask, so only the select view is set again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 96) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset together under the lock, so a change arriving during the
            // rest of this pass sets bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramArea = null;
        java.lang.String paramType = null;
        com.dorsarex.sevendoor.commonality.base.LouPanInfoEntity.DataEntity.HouseTypesEntity param = mParam;

        // Example: after setParam only 0x1 is set. Area and type are both read and both views are
        // updated, while the 0x4 test below fails, so the listener is not attached a second time.
        if ((dirtyFlags & 0x7L) != 0) {


            if (((dirtyFlags & 0x5L) != 0)) {

                // With no entity bound, both strings stay null and null is passed to the adapters.
                if (param != null) {
                    // read param.area
                    paramArea = param.getArea();
                }
            }

            if (param != null) {
                // read param.type
                paramType = param.getType();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.areaDifv, paramArea);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when the 0x4 bit is set, which happens after construction or
            // invalidateAll.
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.areaDifv, areaDifvdifvValueAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.dorsarex.sevendoor.publish.view.DatabindingAttrsMethods.setFsv(this.doorModeFsv, paramType);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): param.area
        flag 2 (0x4L): null
    flag mapping end*/
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener areaDifvdifvValueAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads the field's current value through the adapter and stores it in the bound entity.
        // When mParam is null, the value is dropped and nothing is written.
        @Override
        public void onChange() {
            // Inverse of param.area
            //         is param.setArea((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.getDifvValue(areaDifv);
            // localize variables for thread safety
            com.dorsarex.sevendoor.commonality.base.LouPanInfoEntity.DataEntity.HouseTypesEntity param = mParam;
            // param != null
            boolean paramJavaLangObjectNull = false;

            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {


                param.setArea(callbackArg_0);
            }
        }
    };

}
