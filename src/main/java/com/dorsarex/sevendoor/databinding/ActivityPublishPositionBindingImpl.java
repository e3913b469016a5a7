/*
 * Keeps the publish-position form in step with a PositionParam in both directions. setParam and
 * change events from the param set bits in mDirtyFlags and request a rebind; executeBindings then
 * copies and clears the flags under the lock, reads only the param properties whose bits are set,
 * and pushes them into advantageEt, three DetailInputFieldViews and two FieldSelectViews. In the
 * other direction four InverseBindingListeners read user edits from advantageEt, mobileDifv,
 * nameDifv and vitaeNameDifv and write them back into mParam. Those listeners are attached only on
 * a pass where bit 0x80 is set, which invalidateAll sets during construction.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.dorsarex.sevendoor.R;

/**
 * Bit layout of mDirtyFlags: 0x1 whole param, 0x2 vitae_name, 0x4 name, 0x8 mobile, 0x10 birthday,
 * 0x20 job, 0x40 advantage, 0x80 full invalidation; each view is refreshed when its own property
 * bit, 0x1 or 0x80 is set.
 */
public class ActivityPublishPositionBindingImpl extends ActivityPublishPositionBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 7 to 18 of the bindings array; slots 0 to 6 hold the root and the
        // six views with binding expressions, so a new id'd view needs a free slot below the 19
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.sex_rp, 8);
        sViewsWithIds.put(R.id.male_rbtn, 9);
        sViewsWithIds.put(R.id.female_rbtn, 10);
        sViewsWithIds.put(R.id.xue_li_fsv, 11);
        sViewsWithIds.put(R.id.job_experience_fsv, 12);
        sViewsWithIds.put(R.id.address_fsv, 13);
        sViewsWithIds.put(R.id.base_salary_fsv, 14);
        sViewsWithIds.put(R.id.go_company_time_fsv, 15);
        sViewsWithIds.put(R.id.job_e_rv, 16);
        sViewsWithIds.put(R.id.add_job_experience_view, 17);
        sViewsWithIds.put(R.id.ok_btn, 18);
    }

    /**
     * Root LinearLayout of the layout, kept so its tag can be cleared after mapping.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener advantageEtandroidTextAttrChanged = new InverseBindingListener() {
        // Two-way path for advantageEt: reads the current text and stores it in mParam; while no
        // param is bound the edit is dropped, not buffered.
        @Override
        public void onChange() {
            // Inverse of param.getAdvantage()
            //         is param.setAdvantage((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(advantageEt);
            // param != null
            boolean paramJavaLangObjectNull = false;
            com.dorsarex.sevendoor.publish.entity.param.PositionParam param = mParam;

            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {
                param.setAdvantage(callbackArg_0);
            }
        }
    };
    /**
     * Same rule for mobileDifv, whose value is read through
     * DetailInputFieldViewAdapter.getDifvValue and stored with setMobile.
     */
    private InverseBindingListener mobileDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.getMobile()
            //         is param.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.getDifvValue(mobileDifv);
            // param != null
            boolean paramJavaLangObjectNull = false;
            com.dorsarex.sevendoor.publish.entity.param.PositionParam param = mParam;

            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {
                param.setMobile(callbackArg_0);
            }
        }
    };
    /**
     * Same rule for nameDifv, stored with setName.
     */
    private InverseBindingListener nameDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.getName()
            //         is param.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.getDifvValue(nameDifv);
            // param != null
            boolean paramJavaLangObjectNull = false;
            com.dorsarex.sevendoor.publish.entity.param.PositionParam param = mParam;

            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {
                param.setName(callbackArg_0);
            }
        }
    };
    /**
     * Same rule for vitaeNameDifv, stored with setVitae_name.
     */
    private InverseBindingListener vitaeNameDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.getVitae_name()
            //         is param.setVitae_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.getDifvValue(vitaeNameDifv);
            // param != null
            boolean paramJavaLangObjectNull = false;
            com.dorsarex.sevendoor.publish.entity.param.PositionParam param = mParam;

            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {
                param.setVitae_name(callbackArg_0);
            }
        }
    };
    /**
     * Starts at -1, every bit set, so the binding counts as pending until invalidateAll narrows it
     * to 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root tree and fills a 19-slot array by tag or by sViewsWithIds slot;
     * the private constructor then unpacks it.
     */
    public ActivityPublishPositionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityPublishPositionBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The cast order must match the base constructor's parameter list, for example slot 17 is
        // add_job_experience_view and slot 6 is advantageEt; a local field count of 1 reserves the
        // single observable slot that param uses as field 0.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[17]
                , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[13]
                , (android.widget.EditText) bindings[6]
                , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[4]
                , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[14]
                , (android.widget.RadioButton) bindings[10]
                , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[15]
                , (com.dorsarex.sevendoor.publish.view.MaxRecyclerView) bindings[16]
                , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[12]
                , (android.widget.RadioButton) bindings[9]
                , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[3]
                , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[2]
                , (android.widget.Button) bindings[18]
                , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[5]
                , (com.dorsarex.sevendoor.publish.view.PublishScrollView) bindings[7]
                , (android.widget.RadioGroup) bindings[8]
                , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[1]
                , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[11]
        );
        // Clears the tags left on the root and the six expression views once mapping is done.
        this.advantageEt.setTag(null);
        this.ageFsv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileDifv.setTag(null);
        this.nameDifv.setTag(null);
        this.positionFsv.setTag(null);
        this.vitaeNameDifv.setTag(null);
        // Stores this binding as the root's tag, which DataBindingUtil.getBinding reads.
        setRootTag(root);
        // Sets bit 0x80 so the first executeBindings both fills every view and attaches the
        // inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 0x80 alone already matches every mask in
            // executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the 0x80 from construction, means executeBindings has not run
            // since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 63 is the id this binding uses for param, the same id setParam notifies; any other id
        // returns false as unhandled.
        if (63 == variableId) {
            setParam((com.dorsarex.sevendoor.publish.entity.param.PositionParam) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setParam(@Nullable com.dorsarex.sevendoor.publish.entity.param.PositionParam Param) {
        // Registers Param as observable local field 0, replacing any earlier param's registration,
        // so its property changes reach onFieldChange.
        updateRegistration(0, Param);
        this.mParam = Param;
        synchronized (this) {
            // Bit 0x1 marks the whole param dirty, so every property is reread on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the param, is registered, so other ids are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeParam((com.dorsarex.sevendoor.publish.entity.param.PositionParam) object, fieldId);
        }
        return false;
    }

    private boolean onChangeParam(com.dorsarex.sevendoor.publish.entity.param.PositionParam Param, int fieldId) {
        // Maps each param property id to its own dirty bit, with fieldId 0 meaning the whole
        // object; true asks the base class for a rebind, and unknown ids return false and trigger
        // nothing. Example: a mobile change arrives as fieldId 59, sets 0x8, and only mobileDifv
        // is refreshed.
        if (fieldId == 0) {
            // whole object
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 100) {
            // vitae_name
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 60) {
            // name
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 59) {
            // mobile
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 6) {
            // birthday
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 48) {
            // job
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 2) {
            // advantage
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramVitaeName = null;
        java.lang.String paramAdvantage = null;
        java.lang.String paramJob = null;
        java.lang.String paramBirthday = null;
        java.lang.String paramName = null;
        java.lang.String paramMobile = null;
        // Read once so the whole pass uses a single param reference.
        com.dorsarex.sevendoor.publish.entity.param.PositionParam param = mParam;

        // 0xff covers all eight bits; each inner mask joins one property bit with 0x1 and 0x80.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {

                // With no param the local stays null and the view is later given null.
                if (param != null) {
                    // read param.advantage
                    paramAdvantage = param.getAdvantage();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                if (param != null) {
                    // read param.vitae_name
                    paramVitaeName = param.getVitae_name();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                if (param != null) {
                    // read param.name
                    paramName = param.getName();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                if (param != null) {
                    // read param.mobile
                    paramMobile = param.getMobile();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                if (param != null) {
                    // read param.job
                    paramJob = param.getJob();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                if (param != null) {
                    // read param.birthday
                    paramBirthday = param.getBirthday();
                }
            }
        }
        // Example: after setParam alone dirtyFlags is 0x1; 0x1 & 0xc1 is nonzero, so advantage is
        // reread and written, while the listener block below is skipped.
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.advantageEt, paramAdvantage);
        }
        // Listeners are wired only on full invalidation, so they are attached at construction or a
        // later invalidateAll, not on each data change.
        if ((dirtyFlags & 0x80L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.advantageEt, null, null, null, advantageEtandroidTextAttrChanged);
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.mobileDifv, mobileDifvdifvValueAttrChanged);
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.nameDifv, nameDifvdifvValueAttrChanged);
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.vitaeNameDifv, vitaeNameDifvdifvValueAttrChanged);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // ageFsv shows param.birthday through DatabindingAttrsMethods.setFsv.
            com.dorsarex.sevendoor.publish.view.DatabindingAttrsMethods.setFsv(this.ageFsv, paramBirthday);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.mobileDifv, paramMobile);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.nameDifv, paramName);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // positionFsv shows param.job the same way.
            com.dorsarex.sevendoor.publish.view.DatabindingAttrsMethods.setFsv(this.positionFsv, paramJob);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.vitaeNameDifv, paramVitaeName);
        }
    }
}
