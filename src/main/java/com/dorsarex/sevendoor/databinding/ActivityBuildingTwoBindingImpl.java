/*
 * Keeps a building form's views in sync with a BuildingParam in both directions. executeBindings
 * copies ten string fields of the param into eight EditTexts and two DetailInputFieldViews, and
 * one InverseBindingListener per view writes user edits back through the matching setter. The long
 * bit set mDirtyFlags records what must be refreshed: setParam and onChangeParam set bits under
 * the object lock, and executeBindings takes and clears them in one step before reading the param.
 * invalidateAll sets only the initial-binding bit, and every mask in executeBindings also tests
 * that bit, so the first pass reads every field and attaches every listener.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorsarex.sevendoor.R;

public class ActivityBuildingTwoBindingImpl extends ActivityBuildingTwoBinding {

    /**
     * There are no included layouts, so mapBindings is passed null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression, each mapped to its slot in the bindings
        // array. Slots 0 to 10 hold the bound views, so these start at 11. The highest slot is 31,
        // which is why the constructor asks mapBindings for 32 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.consultant_parent_view, 11);
        sViewsWithIds.put(R.id.add_consultant, 12);
        sViewsWithIds.put(R.id.consultant_recycler_View, 13);
        sViewsWithIds.put(R.id.consultant_elevation_view, 14);
        sViewsWithIds.put(R.id.jie_yong_type_fsv, 15);
        sViewsWithIds.put(R.id.yongjin_gu_ding_ll, 16);
        sViewsWithIds.put(R.id.view_detail_input_field_label_tv2, 17);
        sViewsWithIds.put(R.id.unit_tv2, 18);
        sViewsWithIds.put(R.id.view_detail_input_field_line_view2, 19);
        sViewsWithIds.put(R.id.view_detail_input_field_label_tv3, 20);
        sViewsWithIds.put(R.id.unit_tv3, 21);
        sViewsWithIds.put(R.id.view_detail_input_field_line_view3, 22);
        sViewsWithIds.put(R.id.yongjin_bi_li_rl, 23);
        sViewsWithIds.put(R.id.label_per_tv, 24);
        sViewsWithIds.put(R.id.unit_per1_tv, 25);
        sViewsWithIds.put(R.id.label_per_tv2, 26);
        sViewsWithIds.put(R.id.unit_per2_tv, 27);
        sViewsWithIds.put(R.id.view_detail_input_field_label_tv1, 28);
        sViewsWithIds.put(R.id.unit_tv1, 29);
        sViewsWithIds.put(R.id.view_detail_input_field_line_view1, 30);
        sViewsWithIds.put(R.id.ok_btn, 31);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The budget input in slot 10 is held here because the super constructor takes no argument for
     * it; the root LinearLayout in slot 0 is held the same way just above.
     */
    @NonNull
    private final com.dorsarex.sevendoor.publish.view.DetailInputFieldView mboundView10;
    // Inverse Binding Event Handlers
    private InverseBindingListener goalDifvdifvValueAttrChanged = new InverseBindingListener() {
        // Reads the goal field's current value through DetailInputFieldViewAdapter.getDifvValue
        // and stores it with setGoal. When no param is set, the edit is dropped and the view
        // simply keeps its text. The listeners below follow the same pattern, each with its own
        // view and setter.
        @Override
        public void onChange() {
            // Inverse of param.goal
            //         is param.setGoal((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.getDifvValue(goalDifv);
            // localize variables for thread safety
            // param != null
            boolean paramJavaLangObjectNull = false;
            // param
            com.dorsarex.sevendoor.publish.entity.param.BuildingParam param = mParam;

            // The null check runs on the local copy, so a setParam call in between cannot make the
            // param null between the check and the setter.
            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setGoal(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same path for the budget input in slot 10: its value is stored with setBudget.
     */
    private InverseBindingListener mboundView10difvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.budget
            //         is param.setBudget((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.getDifvValue(mboundView10);
            // localize variables for thread safety
            // param != null
            boolean paramJavaLangObjectNull = false;
            // param
            com.dorsarex.sevendoor.publish.entity.param.BuildingParam param = mParam;


            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setBudget(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * percentageMaxEt's text, read as a String by TextViewBindingAdapter.getTextString, goes to
     * setMax_percentage.
     */
    private InverseBindingListener percentageMaxEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.max_percentage
            //         is param.setMax_percentage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(percentageMaxEt);
            // localize variables for thread safety
            // param != null
            boolean paramJavaLangObjectNull = false;
            // param
            com.dorsarex.sevendoor.publish.entity.param.BuildingParam param = mParam;


            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setMax_percentage(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * percentageMinEt writes return_percentage, and executeBindings fills it back from
     * getReturn_percentage.
     */
    private InverseBindingListener percentageMinEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.return_percentage
            //         is param.setReturn_percentage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(percentageMinEt);
            // localize variables for thread safety
            // param != null
            boolean paramJavaLangObjectNull = false;
            // param
            com.dorsarex.sevendoor.publish.entity.param.BuildingParam param = mParam;


            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setReturn_percentage(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * rateEventEt's text goes to setRate_event.
     */
    private InverseBindingListener rateEventEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.rate_event
            //         is param.setRate_event((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(rateEventEt);
            // localize variables for thread safety
            // param != null
            boolean paramJavaLangObjectNull = false;
            // param
            com.dorsarex.sevendoor.publish.entity.param.BuildingParam param = mParam;


            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setRate_event(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * returnRuleEt's text goes to setReturn_rule.
     */
    private InverseBindingListener returnRuleEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.return_rule
            //         is param.setReturn_rule((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(returnRuleEt);
            // localize variables for thread safety
            // param != null
            boolean paramJavaLangObjectNull = false;
            // param
            com.dorsarex.sevendoor.publish.entity.param.BuildingParam param = mParam;


            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setReturn_rule(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * uspEt's text goes to setUsp.
     */
    private InverseBindingListener uspEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.usp
            //         is param.setUsp((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(uspEt);
            // localize variables for thread safety
            // param != null
            boolean paramJavaLangObjectNull = false;
            // param
            com.dorsarex.sevendoor.publish.entity.param.BuildingParam param = mParam;


            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setUsp(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Here the param copy is taken before the null flag is declared; the order has no effect on
     * the result.
     */
    private InverseBindingListener visitMoneyEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.visit_money
            //         is param.setVisit_money((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(visitMoneyEt);
            // localize variables for thread safety
            // param
            com.dorsarex.sevendoor.publish.entity.param.BuildingParam param = mParam;
            // param != null
            boolean paramJavaLangObjectNull = false;


            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setVisit_money(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * yongJinMaxEt is tied to return_max_price in both directions, matching the read of
     * getReturn_max_price in executeBindings.
     */
    private InverseBindingListener yongJinMaxEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.return_max_price
            //         is param.setReturn_max_price((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(yongJinMaxEt);
            // localize variables for thread safety
            // param != null
            boolean paramJavaLangObjectNull = false;
            // param
            com.dorsarex.sevendoor.publish.entity.param.BuildingParam param = mParam;


            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setReturn_max_price(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * yongJinMinEt is tied to return_price in both directions, matching the read of
     * getReturn_price in executeBindings.
     */
    private InverseBindingListener yongJinMinEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.return_price
            //         is param.setReturn_price((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(yongJinMinEt);
            // localize variables for thread safety
            // param
            com.dorsarex.sevendoor.publish.entity.param.BuildingParam param = mParam;
            // param != null
            boolean paramJavaLangObjectNull = false;


            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {




                param.setReturn_price(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 32-entry array. It places the bound views in
     * slots 0 to 10 and the id-only views at the slots given in sViewsWithIds.
     */
    public ActivityBuildingTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 passed to super is the number of observed objects, here only param at local id 0,
     * which updateRegistration and onFieldChange use. The casts hand the base class its views in
     * its parameter order. Changing a slot number without the matching layout change would give a
     * field the wrong view or throw ClassCastException.
     */
    private ActivityBuildingTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.LinearLayout) bindings[11]
                , (android.support.v7.widget.RecyclerView) bindings[13]
                , (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[9]
                , (com.dorsarex.sevendoor.publish.view.FieldSelectView) bindings[15]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[26]
                , (android.widget.Button) bindings[31]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[21]
                , (android.widget.EditText) bindings[8]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[20]
                , (android.view.View) bindings[30]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[22]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[16]
        );
        // Clears the binding tag from each bound view now that the view has been located.
        this.goalDifv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.dorsarex.sevendoor.publish.view.DetailInputFieldView) bindings[10];
        this.mboundView10.setTag(null);
        this.percentageMaxEt.setTag(null);
        this.percentageMinEt.setTag(null);
        this.rateEventEt.setTag(null);
        this.returnRuleEt.setTag(null);
        this.uspEt.setTag(null);
        this.visitMoneyEt.setTag(null);
        this.yongJinMaxEt.setTag(null);
        this.yongJinMinEt.setTag(null);
        // Stores this binding on the root view so that a later bind on the same root can find it.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the initial bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not ORed, with 0x800. Because every mask in executeBindings
        // includes 0x800, this one bit is enough to reread all ten fields, rewrite all ten views
        // and reattach the listeners.
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, including a bit set after the last pass started.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 63, the param, is accepted. Any other id returns false so the caller knows
     * this layout does not use it. A value of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 63: param
        if (63 == variableId) {
            setParam((com.dorsarex.sevendoor.publish.entity.param.BuildingParam) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParam(@Nullable com.dorsarex.sevendoor.publish.entity.param.BuildingParam param) {
        // Moves observation at local id 0 to the new param, so that its property changes reach
        // onFieldChange instead of the old param's.
        updateRegistration(0, param);
        this.mParam = param;
        synchronized (this) {
            // Bit 0x1 is in every field mask, so a new param makes the next pass reread all ten
            // fields. A null param leaves every value null and the views are set from null.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 63, the param, changed.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the param, is observed. Any other id returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeParam((com.dorsarex.sevendoor.publish.entity.param.BuildingParam) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a property id reported by the param to one dirty bit and returns true so that a rebind
     * follows. Id 0 is the whole-object change and sets the same bit as setParam, so every field
     * is reread. Each other recognised id sets one field's bit from the flag mapping; for example,
     * 81 sets 0x2 for return_price and 7 sets 0x400 for budget.
     */
    private boolean onChangeParam(com.dorsarex.sevendoor.publish.entity.param.BuildingParam param, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 81) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 79) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 80) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 82) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 99) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 98) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // An unrecognised property id leaves the flags untouched and reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed in one locked step. A change that arrives during this pass
        // therefore sets a fresh bit and gets its own pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringRateEvent = null;
        java.lang.String paramBudget = null;
        java.lang.String paramYongJinMax = null;
        java.lang.String paramMaxPercentage = null;
        java.lang.String paramGoal = null;
        java.lang.String paramReturnRule = null;
        java.lang.String paramVisitMoney = null;
        java.lang.String paramUsp = null;
        java.lang.String paramYongJinMin = null;
        java.lang.String paramReturnPercentage = null;
        // The param is read once so that every view in this pass sees the same object, even if
        // setParam runs meanwhile.
        com.dorsarex.sevendoor.publish.entity.param.BuildingParam param = mParam;

        // 0xfff covers all twelve bits; when none is set, nothing is read.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask joins one field bit with the param bit 0x1 and the initial bit 0x800. For
            // rate_event that is 0x80 | 0x1 | 0x800 = 0x881, so a rate_event change rereads only
            // rate_event, while a new param or invalidateAll rereads every field.
            if ((dirtyFlags & 0x881L) != 0) {

                    // With a null param the value stays null, and the matching view below is then
                    // set from null.
                    if (param != null) {
                        // read param.rate_event
                        javaLangStringRateEvent = param.getRate_event();
                    }


            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (param != null) {
                        // read param.budget
                        paramBudget = param.getBudget();
                    }


            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (param != null) {
                        // read param.return_max_price
                        paramYongJinMax = param.getReturn_max_price();
                    }


            }
            if ((dirtyFlags & 0x811L) != 0) {

                    if (param != null) {
                        // read param.max_percentage
                        paramMaxPercentage = param.getMax_percentage();
                    }


            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (param != null) {
                        // read param.goal
                        paramGoal = param.getGoal();
                    }


            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (param != null) {
                        // read param.return_rule
                        paramReturnRule = param.getReturn_rule();
                    }


            }
            if ((dirtyFlags & 0x841L) != 0) {

                    if (param != null) {
                        // read param.visit_money
                        paramVisitMoney = param.getVisit_money();
                    }


            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (param != null) {
                        // read param.usp
                        paramUsp = param.getUsp();
                    }


            }
            if ((dirtyFlags & 0x803L) != 0) {

                    if (param != null) {
                        // read param.return_price
                        paramYongJinMin = param.getReturn_price();
                    }


            }
            if ((dirtyFlags & 0x809L) != 0) {

                    if (param != null) {
                        // read param.return_percentage
                        paramReturnPercentage = param.getReturn_percentage();
                    }
            }
        }
        // Each write mask equals the read mask for the same field, so a view is written only in a
        // pass that also read its value. Writing in any other pass would set the view to null.
        if ((dirtyFlags & 0xa01L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.goalDifv, paramGoal);
        }
        // Listeners are attached only in a pass that carries the initial bit. That happens after
        // construction or invalidateAll, not on each field change.
        if ((dirtyFlags & 0x800L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.goalDifv, goalDifvdifvValueAttrChanged);
            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setListeners(this.mboundView10, mboundView10difvValueAttrChanged);
            // The three callback slots are null and the InverseBindingListener comes last, so each
            // text change runs the matching listener above and stores the text in the param.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.percentageMaxEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, percentageMaxEtandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.percentageMinEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, percentageMinEtandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rateEventEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, rateEventEtandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.returnRuleEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, returnRuleEtandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.uspEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, uspEtandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.visitMoneyEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, visitMoneyEtandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.yongJinMaxEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, yongJinMaxEtandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.yongJinMinEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, yongJinMinEtandroidTextAttrChanged);
        }
        // Budget goes into the slot 10 input under mask 0xc01, which is 0x400 | 0x1 | 0x800.
        if ((dirtyFlags & 0xc01L) != 0) {

            com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter.setDifvValue(this.mboundView10, paramBudget);
        }
        // percentageMaxEt shows max_percentage under mask 0x811, which is 0x10 | 0x1 | 0x800.
        if ((dirtyFlags & 0x811L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.percentageMaxEt, paramMaxPercentage);
        }
        // percentageMinEt shows return_percentage under mask 0x809.
        if ((dirtyFlags & 0x809L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.percentageMinEt, paramReturnPercentage);
        }
        // rateEventEt shows rate_event under mask 0x881.
        if ((dirtyFlags & 0x881L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rateEventEt, javaLangStringRateEvent);
        }
        // returnRuleEt shows return_rule under mask 0x821.
        if ((dirtyFlags & 0x821L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.returnRuleEt, paramReturnRule);
        }
        // uspEt shows usp under mask 0x901.
        if ((dirtyFlags & 0x901L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.uspEt, paramUsp);
        }
        // visitMoneyEt shows visit_money under mask 0x841.
        if ((dirtyFlags & 0x841L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitMoneyEt, paramVisitMoney);
        }
        // yongJinMaxEt shows return_max_price under mask 0x805.
        if ((dirtyFlags & 0x805L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.yongJinMaxEt, paramYongJinMax);
        }
        // yongJinMinEt shows return_price under mask 0x803.
        if ((dirtyFlags & 0x803L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.yongJinMinEt, paramYongJinMin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): param.return_price
        flag 2 (0x4L): param.return_max_price
        flag 3 (0x8L): param.return_percentage
        flag 4 (0x10L): param.max_percentage
        flag 5 (0x20L): param.return_rule
        flag 6 (0x40L): param.visit_money
        flag 7 (0x80L): param.rate_event
        flag 8 (0x100L): param.usp
        flag 9 (0x200L): param.goal
        flag 10 (0x400L): param.budget
        flag 11 (0x800L): initial binding (listeners)
    flag mapping end*/
}
