/*
 * Copies the layout's views into GetPeopleActivity's fields and clears them again. The
 * one-argument constructor searches the activity window's decor view, so the content must already
 * be set; the two-argument one searches any root it is given. Each lookup by id fails with an
 * exception naming the field if the view is missing or is not of the expected class. unbind nulls
 * every bound field and can run only once.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

/**
 * Holds one activity between construction and unbind; the fields it writes cannot be private in
 * GetPeopleActivity, since they are assigned directly from here.
 */
public class GetPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from the constructor until unbind clears it.
   */
  private GetPeopleActivity target;

  public GetPeopleActivity_ViewBinding(GetPeopleActivity target) {
    // The decor view is the window's root, so every id in the activity's content view is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public GetPeopleActivity_ViewBinding(GetPeopleActivity target, View source) {
    this.target = target;

    // The quoted string only appears in the error raised when the id is absent or has the wrong
    // view class; the lookup itself goes by id.
    target.checkName = Utils.findRequiredViewAsType(source, R.id.check_name, "field 'checkName'", TextView.class);
    target.editorCheckShText = Utils.findRequiredViewAsType(source, R.id.editor_check_sh_text, "field 'editorCheckShText'", TextView.class);
    target.editorCheckSh = Utils.findRequiredViewAsType(source, R.id.editor_check_sh, "field 'editorCheckSh'", LinearLayout.class);
    target.editorProject = Utils.findRequiredViewAsType(source, R.id.editor_project, "field 'editorProject'", LinearLayout.class);
    target.getpeopleTimeTitle = Utils.findRequiredViewAsType(source, R.id.getpeople_time_title, "field 'getpeopleTimeTitle'", TextView.class);
    target.getpeopleTimeContent = Utils.findRequiredViewAsType(source, R.id.getpeople_time_content, "field 'getpeopleTimeContent'", TextView.class);
    target.getpeopleTime = Utils.findRequiredViewAsType(source, R.id.getpeople_time, "field 'getpeopleTime'", LinearLayout.class);
    target.getpeoplePeopleTitle = Utils.findRequiredViewAsType(source, R.id.getpeople_people_title, "field 'getpeoplePeopleTitle'", TextView.class);
    target.getpeoplePeopleContent = Utils.findRequiredViewAsType(source, R.id.getpeople_people_content, "field 'getpeoplePeopleContent'", TextView.class);
    target.getpeoplePeople = Utils.findRequiredViewAsType(source, R.id.getpeople_people, "field 'getpeoplePeople'", LinearLayout.class);
    target.getpeopleName = Utils.findRequiredViewAsType(source, R.id.getpeople_name, "field 'getpeopleName'", EditText.class);
    target.getpeoplePhone = Utils.findRequiredViewAsType(source, R.id.getpeople_phone, "field 'getpeoplePhone'", EditText.class);
    target.getpeopleCi = Utils.findRequiredViewAsType(source, R.id.getpeople_ci, "field 'getpeopleCi'", EditText.class);
    target.getpeopleNote = Utils.findRequiredViewAsType(source, R.id.getpeople_note, "field 'getpeopleNote'", EditText.class);
    // Both lists are fetched as RecyclerView, so a layout with any other view class under these
    // ids fails here at bind time.
    target.getpeopleConsultantRecycle = Utils.findRequiredViewAsType(source, R.id.getpeople_consultant_recycle, "field 'getpeopleConsultantRecycle'", RecyclerView.class);
    target.getpeopleConsultant = Utils.findRequiredViewAsType(source, R.id.getpeople_consultant, "field 'getpeopleConsultant'", LinearLayout.class);
    target.getpeopleOrderList = Utils.findRequiredViewAsType(source, R.id.getpeople_order_list, "field 'getpeopleOrderList'", RecyclerView.class);
    target.getpeopleOrderSum = Utils.findRequiredViewAsType(source, R.id.getpeople_order_sum, "field 'getpeopleOrderSum'", TextView.class);
    target.getpeopleOrder = Utils.findRequiredViewAsType(source, R.id.getpeople_order, "field 'getpeopleOrder'", LinearLayout.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    target.getpeopleNum = Utils.findRequiredViewAsType(source, R.id.getpeople_num, "field 'getpeopleNum'", TextView.class);
    target.getpeopleNull = Utils.findRequiredViewAsType(source, R.id.getpeople_null, "field 'getpeopleNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field first makes a second unbind throw rather than
    // reset the fields again.
    GetPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected after the activity goes away, and any
    // later use of these fields sees null.
    target.checkName = null;
    target.editorCheckShText = null;
    target.editorCheckSh = null;
    target.editorProject = null;
    target.getpeopleTimeTitle = null;
    target.getpeopleTimeContent = null;
    target.getpeopleTime = null;
    target.getpeoplePeopleTitle = null;
    target.getpeoplePeopleContent = null;
    target.getpeoplePeople = null;
    target.getpeopleName = null;
    target.getpeoplePhone = null;
    target.getpeopleCi = null;
    target.getpeopleNote = null;
    target.getpeopleConsultantRecycle = null;
    target.getpeopleConsultant = null;
    target.getpeopleOrderList = null;
    target.getpeopleOrderSum = null;
    target.getpeopleOrder = null;
    target.okBtn = null;
    target.getpeopleNum = null;
    target.getpeopleNull = null;
  }
}
