/*
 * Looks up the five annotated views of CalculatorFragment by id under the given root and assigns
 * them to its fields. unbind later clears those fields along with its own target reference.
 */
package com.dorsarex.sevendoor.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.wheadline.view.MyScrollView;

public class CalculatorFragment_ViewBinding implements Unbinder {
  private CalculatorFragment target;

  /**
   * findRequiredViewAsType fails when a view with the id is missing, and the quoted text names the
   * field in that error.
   */
  public CalculatorFragment_ViewBinding(CalculatorFragment target, View source) {
    this.target = target;

    target.calculatorBusiness = Utils.findRequiredViewAsType(source, R.id.calculator_business, "field 'calculatorBusiness'", TextView.class);
    target.calculatorFund = Utils.findRequiredViewAsType(source, R.id.calculator_fund, "field 'calculatorFund'", TextView.class);
    target.calculatorCombination = Utils.findRequiredViewAsType(source, R.id.calculator_combination, "field 'calculatorCombination'", TextView.class);
    target.calculatorFrame = Utils.findRequiredViewAsType(source, R.id.calculator_frame, "field 'calculatorFrame'", FrameLayout.class);
    target.calculatorMyscrollview = Utils.findRequiredViewAsType(source, R.id.calculator_myscrollview, "field 'calculatorMyscrollview'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    CalculatorFragment target = this.target;
    // The target reference doubles as the bound flag: clearing it first makes a second unbind
    // throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calculatorBusiness = null;
    target.calculatorFund = null;
    target.calculatorCombination = null;
    target.calculatorFrame = null;
    target.calculatorMyscrollview = null;
  }
}
