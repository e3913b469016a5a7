/*
 * Attaches and detaches the views behind the five @BindView fields of ExpensesFragment. The
 * constructor looks up each id in source, requiring it to exist and match the type. unbind nulls
 * the fields and drops target, so a second call throws IllegalStateException.
 */
package com.dorsarex.sevendoor.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.wheadline.view.MyScrollView;

public class ExpensesFragment_ViewBinding implements Unbinder {
  private ExpensesFragment target;

  public ExpensesFragment_ViewBinding(ExpensesFragment target, View source) {
    this.target = target;

    target.tv_tax_newHouse = Utils.findRequiredViewAsType(source, R.id.tv_tax_newHouse, "field 'tv_tax_newHouse'", TextView.class);
    target.tv_tax_oldHouse = Utils.findRequiredViewAsType(source, R.id.tv_tax_oldHouse, "field 'tv_tax_oldHouse'", TextView.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.rl_calculator = Utils.findRequiredViewAsType(source, R.id.rl_calculator, "field 'rl_calculator'", RelativeLayout.class);
    target.expensesMyscrollview = Utils.findRequiredViewAsType(source, R.id.expenses_myscrollview, "field 'expensesMyscrollview'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    ExpensesFragment target = this.target;
    // Clearing target before the fields makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tax_newHouse = null;
    target.tv_tax_oldHouse = null;
    target.linearLayout1 = null;
    target.rl_calculator = null;
    target.expensesMyscrollview = null;
  }
}
