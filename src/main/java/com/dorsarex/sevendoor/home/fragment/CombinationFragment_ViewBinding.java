/*
 * A ButterKnife view binder for CombinationFragment: its constructor looks up each required view
 * by id in the inflated layout and stores it in the fragment's package-visible fields. unbind
 * nulls all of these fields and refuses to run twice. CombinationFragment creates it through
 * ButterKnife.bind in onCreateView and calls unbind from onDestroyView.
 */
package com.dorsarex.sevendoor.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.home.view.CircularStatisticsView;

public class CombinationFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it; a null target marks the bindings as already released.
   */
  private CombinationFragment target;

  /**
   * Each lookup must find a view of the stated type under its id; the quoted field name labels the
   * error raised when the view is missing or of the wrong type.
   */
  public CombinationFragment_ViewBinding(CombinationFragment target, View source) {
    this.target = target;

    target.comBusMonty = Utils.findRequiredViewAsType(source, R.id.com_bus_monty, "field 'comBusMonty'", EditText.class);
    target.comBusLilv = Utils.findRequiredViewAsType(source, R.id.com_bus_lilv, "field 'comBusLilv'", TextView.class);
    target.comCalMonty = Utils.findRequiredViewAsType(source, R.id.com_cal_monty, "field 'comCalMonty'", EditText.class);
    target.comCalLilv = Utils.findRequiredViewAsType(source, R.id.com_cal_lilv, "field 'comCalLilv'", TextView.class);
    target.comYears = Utils.findRequiredViewAsType(source, R.id.com_years, "field 'comYears'", TextView.class);
    target.comType = Utils.findRequiredViewAsType(source, R.id.com_type, "field 'comType'", TextView.class);
    target.sumStart = Utils.findRequiredViewAsType(source, R.id.sum_start, "field 'sumStart'", Button.class);
    target.circleCirclar = Utils.findRequiredViewAsType(source, R.id.circle_circlar, "field 'circleCirclar'", CircularStatisticsView.class);
    target.circleSumMonety = Utils.findRequiredViewAsType(source, R.id.circle_sum_monety, "field 'circleSumMonety'", TextView.class);
    target.circleSumInterest = Utils.findRequiredViewAsType(source, R.id.circle_sum_interest, "field 'circleSumInterest'", TextView.class);
    target.circleSumNum = Utils.findRequiredViewAsType(source, R.id.circle_sum_num, "field 'circleSumNum'", TextView.class);
    target.circleSumOne = Utils.findRequiredViewAsType(source, R.id.circle_sum_one, "field 'circleSumOne'", TextView.class);
    target.monthSumOne = Utils.findRequiredViewAsType(source, R.id.month_sum_one, "field 'monthSumOne'", LinearLayout.class);
    target.monthSumTv1 = Utils.findRequiredViewAsType(source, R.id.month_sum_tv1, "field 'monthSumTv1'", TextView.class);
    target.monthSumTwo = Utils.findRequiredViewAsType(source, R.id.month_sum_two, "field 'monthSumTwo'", LinearLayout.class);
    target.monthSumTv2 = Utils.findRequiredViewAsType(source, R.id.month_sum_tv2, "field 'monthSumTv2'", TextView.class);
    target.circleAnewCount = Utils.findRequiredViewAsType(source, R.id.circle_anew_count, "field 'circleAnewCount'", LinearLayout.class);
    target.circleLl = Utils.findRequiredViewAsType(source, R.id.circle_ll, "field 'circleLl'", LinearLayout.class);
    target.businessButton = Utils.findRequiredViewAsType(source, R.id.business_button, "field 'businessButton'", RadioButton.class);
    target.businessButton2 = Utils.findRequiredViewAsType(source, R.id.business_button2, "field 'businessButton2'", RadioButton.class);
    // The radio group is bound like the other views; the fragment attaches its checked-change
    // listener to it in setListener.
    target.businessRadio = Utils.findRequiredViewAsType(source, R.id.business_radio, "field 'businessRadio'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CombinationFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, which exposes a doubled
    // onDestroyView path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree. Code that
    // runs later, such as a network callback, must null-check them.
    target.comBusMonty = null;
    target.comBusLilv = null;
    target.comCalMonty = null;
    target.comCalLilv = null;
    target.comYears = null;
    target.comType = null;
    target.sumStart = null;
    target.circleCirclar = null;
    target.circleSumMonety = null;
    target.circleSumInterest = null;
    target.circleSumNum = null;
    target.circleSumOne = null;
    target.monthSumOne = null;
    target.monthSumTv1 = null;
    target.monthSumTwo = null;
    target.monthSumTv2 = null;
    target.circleAnewCount = null;
    target.circleLl = null;
    target.businessButton = null;
    target.businessButton2 = null;
    target.businessRadio = null;
  }
}
