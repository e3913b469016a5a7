/*
 * Two-way binds the job-experience form to one JobExperienceParam. setParam registers the object
 * in observable slot 0 and marks it dirty, and onChangeParam maps later property changes to bits
 * of mDirtyFlags. executeBindings reads only the dirty properties and writes them into the company
 * field, the start and end time labels and the note box. In the other direction, two
 * InverseBindingListener fields copy user edits of the company field and the note text back into
 * the param through its setters. Bit 0x20 means rebind all, and it is the only bit that installs
 * those listeners.
 */
package com.dorsarex.sevendoor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.entity.param.JobExperienceParam;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldViewAdapter;

public class ActivityJobExperienceBindingImpl extends ActivityJobExperienceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fixed slots 5 to 7 hold views found by id; mapBindings fills slots 0 to 4 from the
        // layout.
        sViewsWithIds.put(R.id.view_field_select_value_tv, 5);
        sViewsWithIds.put(R.id.view_field_select_img, 6);
        sViewsWithIds.put(R.id.ok_btn, 7);
    }
    // views
    private final LinearLayout mboundView0;

    public ActivityJobExperienceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, indices 0 to 7, matching the highest slot 7 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityJobExperienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for param.
        super(bindingComponent, root, 1
            , (DetailInputFieldView) bindings[1]
            , (TextView) bindings[3]
            , (EditText) bindings[4]
            , (Button) bindings[7]
            , (TextView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            );
        this.companyNameDifv.setTag(null);
        this.endTimeTv.setTag(null);
        this.jobNoteEt.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startTimeTv.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass sees every view field; it sets only 0x20, which also
        // installs the edit listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit that triggers listener setup in executeBindings, so every full
                // invalidation attaches them again.
                mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 63 is the only variable id this binding takes, for param; any other id returns false.
        if (63 == variableId) {
            setParam((JobExperienceParam) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParam(JobExperienceParam Param) {
        // Moves the change listener in slot 0 to the new param, so changes to the previous object
        // no longer set bits here.
        updateRegistration(0, Param);
        this.mParam = Param;
        synchronized(this) {
            // Bit 0x1 is in every text mask, so a new param rewrites all four views; it does not
            // reattach the listeners, which only 0x20 does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParam((JobExperienceParam) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParam(JobExperienceParam Param, int fieldId) {
        // Id 0 means the whole object changed and sets 0x1; ids 15, 52, 49 and 51 each set one
        // property bit, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so bits set during the pass schedule a new
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        String paramJobEnd = null;
        String paramJobStart = null;
        String paramCompanyName = null;
        String paramJobNote = null;
        // One read of mParam keeps the whole pass on a single object.
        JobExperienceParam param = mParam;

        // 0x3f covers bits 0 to 5. Each mask combines 0x20, 0x1 and one property bit; job_end's
        // 0x8 gives 0x29.
        if ((dirtyFlags & 0x3fL) != 0) {
                // only read the properties whose flags are dirty
                if (param != null) {
                    if ((dirtyFlags & 0x29L) != 0) {
                        paramJobEnd = param.getJob_end();
                    }
                    if ((dirtyFlags & 0x25L) != 0) {
                        paramJobStart = param.getJob_start();
                    }
                    if ((dirtyFlags & 0x23L) != 0) {
                        paramCompanyName = param.getCompany_name();
                    }
                    if ((dirtyFlags & 0x31L) != 0) {
                        paramJobNote = param.getJob_note();
                    }
                }
        }
        // A change to company_name alone (0x2) matches only 0x23 among these masks, so only
        // companyNameDifv is rewritten.
        if ((dirtyFlags & 0x23L) != 0) {
            DetailInputFieldViewAdapter.setDifvValue(this.companyNameDifv, paramCompanyName);
        }
        // This branch runs only on a full rebind. The text watcher gets null for the before, on
        // and after callbacks and reports edits only through the inverse listener.
        if ((dirtyFlags & 0x20L) != 0) {
            DetailInputFieldViewAdapter.setListeners(this.companyNameDifv, companyNameDifvdifvValueAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.jobNoteEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, jobNoteEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.endTimeTv, paramJobEnd);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // jobNoteEt is written here from job_note and read back by
            // jobNoteEtandroidTextAttrChanged, so the note is bound both ways.
            TextViewBindingAdapter.setText(this.jobNoteEt, paramJobNote);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.startTimeTv, paramJobStart);
        }
    }

    /**
     * Runs when the company field reports an edit. It reads the field's current value through the
     * adapter and stores it with setCompany_name, and drops the edit when no param is set.
     */
    private InverseBindingListener companyNameDifvdifvValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.company_name: param.setCompany_name(callbackArg_0)
            String callbackArg_0 = DetailInputFieldViewAdapter.getDifvValue(companyNameDifv);
            // localize variables for thread safety
            boolean paramJavaLangObjectNull = false;
            // Reads mParam once, so the null check and the setter see the same object.
            JobExperienceParam param = mParam;

            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {
                param.setCompany_name(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Works the same way for the note box: it takes the text as a String and stores it with
     * setJob_note, skipping the write when param is null.
     */
    private InverseBindingListener jobNoteEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of param.job_note: param.setJob_note(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(jobNoteEt);
            // localize variables for thread safety
            boolean paramJavaLangObjectNull = false;
            JobExperienceParam param = mParam;

            paramJavaLangObjectNull = (param) != (null);
            if (paramJavaLangObjectNull) {
                param.setJob_note(((String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): param.company_name
        flag 2 (0x4L): param.job_start
        flag 3 (0x8L): param.job_end
        flag 4 (0x10L): param.job_note
        flag 5 (0x20L): all
    flag mapping end*/
}
