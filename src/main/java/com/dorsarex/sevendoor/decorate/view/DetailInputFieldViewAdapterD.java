/*
 * Two-way data binding adapters for a difvValue attribute on DetailInputFieldViewD that read and
 * write the text of its inner EditText. The setter pushes model values in, the text watcher tells
 * binding when the text changes, and binding then reads the new text back through the inverse
 * adapter.
 */
package com.dorsarex.sevendoor.decorate.view;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.ListenerUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.text.TextWatcher;

import com.dorsarex.sevendoor.R;

public class DetailInputFieldViewAdapterD {


    @BindingAdapter("difvValue")
    public static void setDifvValue(DetailInputFieldViewD view, String value) {
        // Skipping an equal value breaks a loop: setting the text fires the watcher, binding reads
        // the text back and would set it again. A null value is never compared and goes straight
        // to setText.
        if (value != null && value.equals(view.getText())) {
            return;
        }
        TextViewBindingAdapter.setText(view.getEditText(), value);
    }

    @InverseBindingAdapter(attribute = "difvValue", event = "difvValueAttrChanged")
    public static String getDifvValue(DetailInputFieldViewD view) {
        return view.getText();
    }

    @BindingAdapter("difvValueAttrChanged")
    public static void setListeners(DetailInputFieldViewD attrChange, final InverseBindingListener nameAttrChange) {
        TextWatcher newValue = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                nameAttrChange.onChange();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // trackListener stores the new watcher under the textWatcher tag and returns the previous
        // one, so the old watcher can be removed and only one stays attached across rebinds.
        TextWatcher oldValue = ListenerUtil.trackListener(attrChange.getEditText(), newValue, R.id.textWatcher);
        // With no listener the watcher is tracked but not added, because its onChange call would
        // have no target.
        if (nameAttrChange != null) {
            attrChange.getEditText().addTextChangedListener(newValue);
        }
        if (oldValue != null) {
            attrChange.getEditText().removeTextChangedListener(oldValue);
        }
    }

}
