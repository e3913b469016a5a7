package com.dorsarex.sevendoor.publish.view;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.ListenerUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextWatcher;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.publish.util.TextWatcherImpl;

/**
 * Two-way data binding of a DetailInputFieldView's text (attribute difvValue).
 */
public class DetailInputFieldViewAdapter {

    @BindingAdapter("difvValue")
    public static void setDifvValue(DetailInputFieldView view, String value) {
        // Unchanged text is not written again, so the cursor stays where it is. getText trims, so
        // a value equal to the trimmed text is unchanged too.
        if (value != null && value.equals(view.getText())) {
            return;
        }
        TextViewBindingAdapter.setText(view.getEditText(), value);
    }

    @InverseBindingAdapter(attribute = "difvValue", event = "difvValueAttrChanged")
    public static String getDifvValue(DetailInputFieldView view) {
        return view.getText();
    }

    /** Keeps one watcher per view that tells the binding when the text changes. */
    @BindingAdapter("difvValueAttrChanged")
    public static void setListeners(DetailInputFieldView view, final InverseBindingListener valueAttrChanged) {
        TextWatcher newValue = new TextWatcherImpl() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                valueAttrChanged.onChange();
            }
        };
        TextWatcher oldValue = ListenerUtil.trackListener(view.getEditText(), newValue, R.id.textWatcher);
        if (valueAttrChanged != null) {
            view.getEditText().addTextChangedListener(newValue);
        }
        if (oldValue != null) {
            view.getEditText().removeTextChangedListener(oldValue);
        }
    }
}
