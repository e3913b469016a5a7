/*
 * Shows three text properties of a SeeCustomerEntity in FieldSelectViews, one way only. Setting
 * the entity, or a change to its project_name, type or purpose, ORs a bit into mDirtyFlags.
 * executeBindings later reads just the matching properties, swaps an empty value for a placeholder
 * string, and pushes each result with DatabindingAttrsMethods.setFsv. A full invalidation from the
 * constructor makes the first pass fill all three views.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity;
import com.dorsarex.sevendoor.publish.view.DatabindingAttrsMethods;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;

public class ActivitySeeCustomerMoreInfoBindingImpl extends ActivitySeeCustomerMoreInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only buying_target_fsv is looked up by id, into slot 4. Slots 0 to 3 are the root and
        // the three bound views.
        sViewsWithIds.put(R.id.buying_target_fsv, 4);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * mboundView1 shows the project name, mboundView2 the type and mboundView3 the purpose.
     */
    private final FieldSelectView mboundView1;
    private final FieldSelectView mboundView2;
    private final FieldSelectView mboundView3;
    // variables
    private long mDirtyFlags = -1L;

    public ActivitySeeCustomerMoreInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySeeCustomerMoreInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FieldSelectView) bindings[4]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FieldSelectView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FieldSelectView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FieldSelectView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The bits are 0x1 for the whole entity, 0x2 project name, 0x4 type, 0x8 purpose and 0x10 full
     * refresh. Every view mask includes 0x10, so this bit alone rereads all three properties.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
     * Only variable id 33 is taken, matching the id setEntity notifies with. Other ids return
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setEntity((SeeCustomerEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the entity in observable slot 0 and sets 0x1, so all three views are refreshed. A
     * null entity leads to placeholders in all three views.
     */
    @Override
    public void setEntity(SeeCustomerEntity Entity) {
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((SeeCustomerEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its dirty bit. Id 0 stands for all properties and sets 0x1. Unknown
     * ids return false and set no bit.
     */
    private boolean onChangeEntity(SeeCustomerEntity Entity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 69) {
            // project_name
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 96) {
            // type
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 72) {
            // purpose
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so bits set during this pass survive for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean javaLangStringEmptyEntityProjectName = false;
        boolean javaLangStringEmptyEntityType = false;
        java.lang.String entityPurpose = null;
        java.lang.String entityType = null;
        java.lang.String entityTypeText = null;
        java.lang.String entityPurposeText = null;
        boolean javaLangStringEmptyEntityPurpose = false;
        com.dorsarex.sevendoor.myself.bean.SeeCustomerEntity entity = mEntity;
        java.lang.String entityProjectName = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // The mask 0x15 is the type bit 0x4 plus 0x1 and 0x10. With a null entity,
                // entityType stays null, TextUtils.isEmpty(null) is true, and the type view gets
                // the placeholder. The same holds for purpose and project name.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (entity != null) {
                        // read Entity.type
                        entityType = entity.getType();
                    }

                    // read TextUtils.isEmpty(Entity.type)
                    javaLangStringEmptyEntityType = TextUtils.isEmpty(entityType);
                    if((dirtyFlags & 0x15L) != 0) {
                        if(javaLangStringEmptyEntityType) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }

                // The mask 0x19 selects purpose, its bit 0x8 plus 0x1 and 0x10. For example, a
                // purpose of "" makes isEmpty true, so the view shows the placeholder. A non-empty
                // purpose is shown as it is.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (entity != null) {
                        // read Entity.purpose
                        entityPurpose = entity.getPurpose();
                    }

                    // read TextUtils.isEmpty(Entity.purpose)
                    javaLangStringEmptyEntityPurpose = TextUtils.isEmpty(entityPurpose);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(javaLangStringEmptyEntityPurpose) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }

                // The mask 0x13 selects project name, its bit 0x2 plus 0x1 and 0x10.
                if ((dirtyFlags & 0x13L) != 0) {
                    if (entity != null) {
                        // read Entity.project_name
                        entityProjectName = entity.getProject_name();
                    }

                    // read TextUtils.isEmpty(Entity.project_name)
                    javaLangStringEmptyEntityProjectName = TextUtils.isEmpty(entityProjectName);
                    if((dirtyFlags & 0x13L) != 0) {
                        if(javaLangStringEmptyEntityProjectName) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
        }

        // empty values are shown with the field_is_empty placeholder text
        if ((dirtyFlags & 0x15L) != 0) {
            // The placeholder is fetched from the resources of the view it will be shown in.
            entityTypeText = javaLangStringEmptyEntityType ? mboundView2.getResources().getString(R.string.field_is_empty) : entityType;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            entityPurposeText = javaLangStringEmptyEntityPurpose ? mboundView3.getResources().getString(R.string.field_is_empty) : entityPurpose;
        }
        // Project name reuses entityProjectName for the shown text. The else branch nulls it only
        // when its mask is clear, and in that case the view below is not written anyway.
        if ((dirtyFlags & 0x13L) != 0) {
            if (javaLangStringEmptyEntityProjectName) {
                entityProjectName = mboundView1.getResources().getString(R.string.field_is_empty);
            }
        }
        else {
            entityProjectName = null;
        }

        // Each view is written only when its own mask matched. So a type-only change, bit 0x4,
        // updates mboundView2 and leaves the other two views as they are.
        if ((dirtyFlags & 0x13L) != 0) {
            DatabindingAttrsMethods.setFsv(this.mboundView1, entityProjectName);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            DatabindingAttrsMethods.setFsv(this.mboundView2, entityTypeText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            DatabindingAttrsMethods.setFsv(this.mboundView3, entityPurposeText);
        }
    }
}
