/*
 * Keeps seven text fields of this layout in two-way sync with a BuildingParam: values are pushed
 * from the param into the views, and user edits flow back into the param through inverse
 * listeners. Changes are recorded as bits in mDirtyFlags by setParam, invalidateAll and
 * onChangeParam, and executeBindings then reads and clears those bits under the lock and rewrites
 * only the views whose bits are set. The inverse listeners are attached only on the
 * full-invalidate bit, which the constructor sets through invalidateAll, so edits reach the param
 * only after that first pass has run.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.entity.param.BuildingParam;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter;
import com.dorsarex.sevendoor.publish.view.FieldSelectView;
import com.dorsarex.sevendoor.publish.view.PublishScrollView;
import com.dorsarex.sevendoor.view.CustomGridView;

public class ActivityBuildingOneBindingImpl extends ActivityBuildingOneBinding {

    /**
     * No included layouts are used, so this stays null and mapBindings gets nothing to resolve for
     * includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 21 of the bindings array. Slots 0 to 7 hold the root and the
        // seven bound fields, whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.property_type_fsv, 9);
        sViewsWithIds.put(R.id.address_fsv, 10);
        sViewsWithIds.put(R.id.view_field_select_label_tv, 11);
        sViewsWithIds.put(R.id.house_rg, 12);
        sViewsWithIds.put(R.id.every_house_rbtn, 13);
        sViewsWithIds.put(R.id.every_meter_rbtn, 14);
        sViewsWithIds.put(R.id.salary_unit1_tv, 15);
        sViewsWithIds.put(R.id.salary_unit2_tv, 16);
        sViewsWithIds.put(R.id.building_type_gv, 17);
        sViewsWithIds.put(R.id.house_grid, 18);
        sViewsWithIds.put(R.id.door_model_grid, 19);
        sViewsWithIds.put(R.id.certificate_gv, 20);
        sViewsWithIds.put(R.id.ok_btn, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener developerDifvdifvValueAttrChanged = new InverseBindingListener() {
        // Runs when the developer field's value changes. It reads the value through the adapter
        // and writes it into the current param, and does nothing while no param is set.
        @Override
        public void onChange() {
            // Inverse of param.developer
            //         is param.setDeveloper((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = DetailInputFieldViewAdapter.getDifvValue(developerDifv);
            // mParam is read once into a local so that the null check and the setter use the same
            // reference even if setParam runs meanwhile.
            BuildingParam param = mParam;

            if ((param != null)) {
                param.setDeveloper(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern as the developer listener, for the houses address field and
     * param.setHouses_addres.
     */
    private InverseBindingListener housesAddressDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.houses_addres
            //         is param.setHouses_addres((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = DetailInputFieldViewAdapter.getDifvValue(housesAddressDifv);
            BuildingParam param = mParam;

            if ((param != null)) {
                param.setHouses_addres(callbackArg_0);
            }
        }
    };
    /**
     * Attached as a text watcher's change callback, so it runs on each text change of the max
     * price EditText and copies the text string into the param.
     */
    private InverseBindingListener housesMaxPriceEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.houses_max_price
            //         is param.setHouses_max_price((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(housesMaxPriceEt);
            BuildingParam param = mParam;

            if ((param != null)) {
                param.setHouses_max_price(callbackArg_0);
            }
        }
    };
    /**
     * Same as the max price listener, copying the min price EditText into
     * param.setHouses_min_price.
     */
    private InverseBindingListener housesMinPriceEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.houses_min_price
            //         is param.setHouses_min_price((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(housesMinPriceEt);
            BuildingParam param = mParam;

            if ((param != null)) {
                param.setHouses_min_price(callbackArg_0);
            }
        }
    };
    /**
     * Copies the houses name field's value into param.setHouses_name whenever the field reports a
     * change.
     */
    private InverseBindingListener housesNameDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.houses_name
            //         is param.setHouses_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = DetailInputFieldViewAdapter.getDifvValue(housesNameDifv);
            BuildingParam param = mParam;

            if ((param != null)) {
                param.setHouses_name(callbackArg_0);
            }
        }
    };
    /**
     * Copies the text of the maxAcreage EditText into param.setMax_acreage on each change.
     */
    private InverseBindingListener maxAcreageandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.max_acreage
            //         is param.setMax_acreage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(maxAcreage);
            BuildingParam param = mParam;

            if ((param != null)) {
                param.setMax_acreage(callbackArg_0);
            }
        }
    };
    /**
     * Copies the text of the min acreage EditText into param.setMin_acreage on each change.
     */
    private InverseBindingListener minAcreageEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.min_acreage
            //         is param.setMin_acreage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(minAcreageEt);
            BuildingParam param = mParam;

            if ((param != null)) {
                param.setMin_acreage(callbackArg_0);
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view into a 22-slot array (indices 0 to 21), one slot per view
     * that this class or its superclass keeps.
     */
    public ActivityBuildingOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed up is the count of observed objects: only the param is tracked, at slot 0. The
     * slot used for each cast must match sViewsWithIds or the bound views, otherwise a view lands
     * in the wrong field or the cast fails.
     */
    private ActivityBuildingOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FieldSelectView) bindings[10]
            , (CustomGridView) bindings[17]
            , (CustomGridView) bindings[20]
            , (DetailInputFieldView) bindings[2]
            , (CustomGridView) bindings[19]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[14]
            , (CustomGridView) bindings[18]
            , (RadioGroup) bindings[12]
            , (DetailInputFieldView) bindings[3]
            , (EditText) bindings[5]
            , (EditText) bindings[4]
            , (DetailInputFieldView) bindings[1]
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (Button) bindings[21]
            , (FieldSelectView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (PublishScrollView) bindings[8]
            , (TextView) bindings[11]
            );
        // Clears the tags on the bound views once they are mapped; setRootTag then links the root
        // to this binding, and invalidateAll schedules the first full pass.
        this.developerDifv.setTag(null);
        this.housesAddressDifv.setTag(null);
        this.housesMaxPriceEt.setTag(null);
        this.housesMinPriceEt.setTag(null);
        this.housesNameDifv.setTag(null);
        this.maxAcreage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minAcreageEt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x100 rather than OR-ing it in. Bit 0x100 is part of every mask in executeBindings,
     * so the next pass rereads all seven values and reattaches every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings clears the flags back to zero.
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
     * Only variable id 63 is handled, and it is routed to setParam. Any other id returns false so
     * the caller knows the variable was not set here. A non-BuildingParam value for id 63 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setParam((BuildingParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves change observation to the new param at slot 0. Bit 0x1
     * belongs to every field mask, so all seven values are reread from the new param. With a null
     * param, every field is cleared to null.
     */
    @Override
    public void setParam(@Nullable BuildingParam Param) {
        updateRegistration(0, Param);
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered observable, so change events for any other slot are ignored
     * and return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParam((BuildingParam) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into a dirty bit. Id 0 sets 0x1, the same bit as swapping the param, so
     * every field is reread. Each named property sets only its own bit; for example, houses_name
     * (44) sets 0x2. Returning true asks for a rebind, and unknown ids return false and leave the
     * flags untouched.
     */
    private boolean onChangeParam(BuildingParam Param, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        // houses_name
        case 44: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        // developer
        case 28: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        // houses_addres
        case 39: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        // houses_min_price
        case 43: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        // houses_max_price
        case 42: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        // min_acreage
        case 58: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        // max_acreage
        case 55: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are snapshotted and zeroed under the lock, so a change that arrives during this
     * pass sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramDeveloper = null;
        java.lang.String paramHousesMinPrice = null;
        java.lang.String paramHousesMaxPrice = null;
        BuildingParam param = mParam;
        java.lang.String paramHousesAddres = null;
        java.lang.String paramMinAcreage = null;
        java.lang.String paramHousesName = null;
        java.lang.String paramMaxAcreage = null;

        // 0x1ff covers all nine bits. Each getter runs only when its field bit, 0x1 or 0x100 is
        // set. For example, after a min price change the flags are 0x10: 0x10 & 0x111 is nonzero,
        // so only the min price is read and written, while the other locals stay null and their
        // views are skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x105L) != 0) {

                    if (param != null) {
                        // read param.developer
                        paramDeveloper = param.getDeveloper();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (param != null) {
                        // read param.houses_min_price
                        paramHousesMinPrice = param.getHouses_min_price();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (param != null) {
                        // read param.houses_max_price
                        paramHousesMaxPrice = param.getHouses_max_price();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (param != null) {
                        // read param.houses_addres
                        paramHousesAddres = param.getHouses_addres();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (param != null) {
                        // read param.min_acreage
                        paramMinAcreage = param.getMin_acreage();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {

                    if (param != null) {
                        // read param.houses_name
                        paramHousesName = param.getHouses_name();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (param != null) {
                        // read param.max_acreage
                        paramMaxAcreage = param.getMax_acreage();
                    }
            }
        }
        // Each view write uses the same mask as its read, so a view receives null only when the
        // param is null or its getter returned null, never because the read was skipped.
        if ((dirtyFlags & 0x105L) != 0) {
            DetailInputFieldViewAdapter.setDifvValue(this.developerDifv, paramDeveloper);
        }
        // Listeners are attached only when 0x100 is set, which happens through invalidateAll.
        // Setting a new param or changing its properties does not reattach them.
        if ((dirtyFlags & 0x100L) != 0) {
            DetailInputFieldViewAdapter.setListeners(this.developerDifv, developerDifvdifvValueAttrChanged);
            DetailInputFieldViewAdapter.setListeners(this.housesAddressDifv, housesAddressDifvdifvValueAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.housesMaxPriceEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, housesMaxPriceEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.housesMinPriceEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, housesMinPriceEtandroidTextAttrChanged);
            DetailInputFieldViewAdapter.setListeners(this.housesNameDifv, housesNameDifvdifvValueAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.maxAcreage, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, maxAcreageandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.minAcreageEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, minAcreageEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            DetailInputFieldViewAdapter.setDifvValue(this.housesAddressDifv, paramHousesAddres);
        }
        // The max price EditText is written on a param swap, a full invalidate or bit 0x20.
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.housesMaxPriceEt, paramHousesMaxPrice);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.housesMinPriceEt, paramHousesMinPrice);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            DetailInputFieldViewAdapter.setDifvValue(this.housesNameDifv, paramHousesName);
        }
        // Field bit 0x80 for max_acreage, plus 0x1 and 0x100, decides whether the maxAcreage
        // EditText is rewritten.
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.maxAcreage, paramMaxAcreage);
        }
        // The last write covers min acreage on bit 0x40. Writes go in a fixed order, but each view
        // is independent of the others.
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.minAcreageEt, paramMinAcreage);
        }
    }
}
