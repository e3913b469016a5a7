/*
 * Keeps the rent-house publishing form and a RentHouseParam in sync in both directions. setParam
 * registers the param as the only observed object and marks it dirty. onChangeParam turns each
 * property notification into one bit of mDirtyFlags. executeBindings then takes and clears those
 * bits and pushes only the affected values into the five bound input views. In the other
 * direction, five InverseBindingListener fields, attached only on a full bind, read a view's
 * current text and pass it to the matching param setter. After construction, mDirtyFlags is read
 * and changed only inside synchronized(this) blocks.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorsarex.sevendoor.R;

public class ActivityPublishRentHouseBindingImpl extends ActivityPublishRentHouseBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of each view without a binding expression to its slot in the bindings array.
     * Slots 6 to 21 come from here. Slots 0 to 5 hold the root and the views that carry
     * expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.address_fsv, 7);
        sViewsWithIds.put(R.id.ju_shi_fsv, 8);
        sViewsWithIds.put(R.id.decorate_fsv, 9);
        sViewsWithIds.put(R.id.room_type_gv, 10);
        sViewsWithIds.put(R.id.view_detail_input_field_label_tv, 11);
        sViewsWithIds.put(R.id.unit_tv, 12);
        sViewsWithIds.put(R.id.view_detail_input_field_line_view, 13);
        sViewsWithIds.put(R.id.rent_way_fsv, 14);
        sViewsWithIds.put(R.id.pay_way_fsv, 15);
        sViewsWithIds.put(R.id.view_detail_input_field_label_tv1, 16);
        sViewsWithIds.put(R.id.unit_tv1, 17);
        sViewsWithIds.put(R.id.view_detail_input_field_line_view1, 18);
        sViewsWithIds.put(R.id.jie_yong_cycle_fsv, 19);
        sViewsWithIds.put(R.id.photo_grid, 20);
        sViewsWithIds.put(R.id.ok_btn, 21);
    }
    /**
     * Root LinearLayout of the layout, taken from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The array size of 22 covers slots 0 to 21, and 21 is the highest index in sViewsWithIds.
     */
    public ActivityPublishRentHouseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPublishRentHouseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the param uses an observable slot, slot 0, which
        // setParam registers. Each bindings[n] cast must match the view type at slot n and the
        // parameter order of the super constructor.
        super(bindingComponent, root, 1
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[2]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[19]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[8]
            , (android.widget.Button) bindings[21]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[15]
            , (com.dorsarex.sevendoor.view.CustomGridView) bindings[20]
            , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[14]
            , (com.dorsarex.sevendoor.view.CustomGridView) bindings[10]
            , (com.dorsarex.sevendoor.publish.view.PublishScrollView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            );
        // Once the five bound views and the root are held in fields, their lookup tags are
        // cleared.
        this.commissionEt.setTag(null);
        this.coverdAreaDifv.setTag(null);
        this.houseInfoEt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.plotNameDifv.setTag(null);
        this.rentPriceEt.setTag(null);
        // Links the root view to this binding, then forces a first full bind through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x40, the full-bind bit. Every read and write mask in
     * executeBindings contains 0x40, so all five values are reread and the inverse listeners are
     * attached. Assigning instead of OR-ing loses nothing, because 0x40 already triggers
     * everything the other bits would.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit waits for executeBindings, which resets mDirtyFlags to 0.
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
     * Only variable id 63 is accepted, and it is routed to setParam. Any other id returns false
     * and changes nothing. An object of the wrong type for id 63 fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setParam((com.dorsarex.sevendoor.publish.entity.param.RentHouseParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) swaps the observable watched in slot 0, so later changes on the
     * old param stop reaching onFieldChange. Bit 0x1 is in every mask, so a new param refreshes
     * all five views. With null, every read stays null and null is pushed to each view.
     * notifyPropertyChanged then informs observers of this binding, and requestRebind schedules
     * executeBindings.
     */
    @Override
    public void setParam(@Nullable com.dorsarex.sevendoor.publish.entity.param.RentHouseParam Param) {
        updateRegistration(0, Param);
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * The base class calls this when the observable in a local slot reports a change, and a true
     * return makes it schedule a rebind. Slot 0 is the only slot in use.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParam((com.dorsarex.sevendoor.publish.entity.param.RentHouseParam) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the param to one dirty bit. Ids 66, 23, 77, 11 and 36 set 0x2
     * through 0x20, and each of those bits gates one value in executeBindings. Id 0 sets 0x1,
     * which rereads all five values. For example, id 11 sets 0x10, which only the commission mask
     * 0x51 contains, so only commissionEt is updated. Unknown ids return false and cause no
     * rebind.
     */
    private boolean onChangeParam(com.dorsarex.sevendoor.publish.entity.param.RentHouseParam Param, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are taken and cleared under the lock. Changes that arrive during the bind therefore set
     * fresh bits and cause another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramCommission = null;
        java.lang.String paramCoveredArea = null;
        // mParam is copied into a local, so every read below uses the same param even if setParam
        // runs meanwhile.
        com.dorsarex.sevendoor.publish.entity.param.RentHouseParam param = mParam;
        java.lang.String paramRentPrice = null;
        java.lang.String paramPlotName = null;
        java.lang.String paramHouseIntro = null;

        // 0x7f is the union of all seven bits. Each inner mask combines 0x1 (new param), 0x40
        // (full bind) and one property bit. For example, 0x45 = 0x40 | 0x4 | 0x1 selects the
        // covered area.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {

                    // With a null param the value stays null, and the setter below pushes that
                    // null to the view.
                    if (param != null) {
                        // read param.commission
                        paramCommission = param.getCommission();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (param != null) {
                        // read param.covered_area
                        paramCoveredArea = param.getCovered_area();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (param != null) {
                        // read param.rent_price
                        paramRentPrice = param.getRent_price();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    if (param != null) {
                        // read param.plot_name
                        paramPlotName = param.getPlot_name();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (param != null) {
                        // read param.house_intro
                        paramHouseIntro = param.getHouse_intro();
                    }
            }
        }
        // The setters use the same masks as the reads, so a view is written only when its value
        // was reread. TextViewBindingAdapter.setText leaves the view untouched when the text
        // already matches. As a result, an edit that comes back through the param does not rewrite
        // the field.
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.commissionEt, paramCommission);
        }
        // The listeners are attached only on the full-bind bit, meaning on the first bind and
        // after invalidateAll. The TextWatcher calls pass null for the before, on and after
        // callbacks and keep only the inverse listener.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commissionEt, null, null, null, commissionEtandroidTextAttrChanged);
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.coverdAreaDifv, coverdAreaDifvdifvValueAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.houseInfoEt, null, null, null, houseInfoEtandroidTextAttrChanged);
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.plotNameDifv, plotNameDifvdifvValueAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rentPriceEt, null, null, null, rentPriceEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The DetailInputFieldView fields go through the custom adapter rather than
            // TextViewBindingAdapter, and the plot name below takes the same path.
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.coverdAreaDifv, paramCoveredArea);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.houseInfoEt, paramHouseIntro);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.plotNameDifv, paramPlotName);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rentPriceEt, paramRentPrice);
        }
    }
    // Inverse binding listeners: write view changes back into param
    private android.databinding.InverseBindingListener commissionEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the commission text changes. If no param is set, the edit goes nowhere. If the
        // param then reports this property as changed, onChangeParam sets 0x10 and setText finds
        // the text already matching.
        @Override
        public void onChange() {
            // Inverse of param.commission
            //         is param.setCommission((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(commissionEt);
            // localize variables for thread safety
            // param
            com.dorsarex.sevendoor.publish.entity.param.RentHouseParam param = mParam;
            // param != null
            boolean paramJavaLangObjectNull = false;



            // The check uses the local copy, so a concurrent setParam(null) cannot cause a
            // NullPointerException between the check and the call.
            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setCommission(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the covered-area field, which is read through
     * DetailInputFieldViewAdapter.getDifvValue and attached with setListeners instead of a
     * TextWatcher.
     */
    private android.databinding.InverseBindingListener coverdAreaDifvdifvValueAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.covered_area
            //         is param.setCovered_area((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.getDifvValue(coverdAreaDifv);
            // localize variables for thread safety
            // param
            com.dorsarex.sevendoor.publish.entity.param.RentHouseParam param = mParam;
            // param != null
            boolean paramJavaLangObjectNull = false;



            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setCovered_area(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the house-info EditText, feeding setHouse_intro.
     */
    private android.databinding.InverseBindingListener houseInfoEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.house_intro
            //         is param.setHouse_intro((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(houseInfoEt);
            // localize variables for thread safety
            // param
            com.dorsarex.sevendoor.publish.entity.param.RentHouseParam param = mParam;
            // param != null
            boolean paramJavaLangObjectNull = false;



            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setHouse_intro(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the plot-name field, attached with setListeners.
     */
    private android.databinding.InverseBindingListener plotNameDifvdifvValueAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.plot_name
            //         is param.setPlot_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.getDifvValue(plotNameDifv);
            // localize variables for thread safety
            // param
            com.dorsarex.sevendoor.publish.entity.param.RentHouseParam param = mParam;
            // param != null
            boolean paramJavaLangObjectNull = false;



            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setPlot_name(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the rent-price EditText.
     */
    private android.databinding.InverseBindingListener rentPriceEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.rent_price
            //         is param.setRent_price((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(rentPriceEt);
            // localize variables for thread safety
            // param
            com.dorsarex.sevendoor.publish.entity.param.RentHouseParam param = mParam;
            // param != null
            boolean paramJavaLangObjectNull = false;



            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                // The text is stored as a String exactly as typed, with no parsing or checking
                // here.
                param.setRent_price(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): param.plot_name
        flag 2 (0x4L): param.covered_area
        flag 3 (0x8L): param.rent_price
        flag 4 (0x10L): param.commission
        flag 5 (0x20L): param.house_intro
        flag 6 (0x40L): null
    flag mapping end*/
}
