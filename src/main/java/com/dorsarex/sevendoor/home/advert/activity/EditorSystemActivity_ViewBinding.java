/*
 * Connects EditorSystemActivity's @BindView fields to views by resource id and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any given root. Each lookup uses findRequiredViewAsType, which fails
 * with the quoted field description if the id is absent or the view is not of the stated class.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

/**
 * target is held only until unbind, which nulls it to mark the binding as cleared.
 */
public class EditorSystemActivity_ViewBinding implements Unbinder {
  private EditorSystemActivity target;

  /**
   * Searches the whole window's decor view, so the activity's content layout must be attached
   * before this runs, or the first required lookup fails.
   */
  public EditorSystemActivity_ViewBinding(EditorSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditorSystemActivity_ViewBinding(EditorSystemActivity target, View source) {
    this.target = target;

    // Each field is either set or the constructor throws at the first view it cannot find, leaving
    // the remaining fields unset.
    target.editorCheckShText = Utils.findRequiredViewAsType(source, R.id.editor_check_sh_text, "field 'editorCheckShText'", TextView.class);
    target.editorCheckSh = Utils.findRequiredViewAsType(source, R.id.editor_check_sh, "field 'editorCheckSh'", LinearLayout.class);
    target.rbQzdk = Utils.findRequiredViewAsType(source, R.id.rb_qzdk, "field 'rbQzdk'", RadioButton.class);
    target.rbGwyy = Utils.findRequiredViewAsType(source, R.id.rb_gwyy, "field 'rbGwyy'", RadioButton.class);
    target.rbGwyyy = Utils.findRequiredViewAsType(source, R.id.rb_gwyyy, "field 'rbGwyyy'", RadioButton.class);
    target.rgSelecthouse = Utils.findRequiredViewAsType(source, R.id.rg_selecthouse, "field 'rgSelecthouse'", RadioGroup.class);
    target.editorShareTitle = Utils.findRequiredViewAsType(source, R.id.editor_share_title, "field 'editorShareTitle'", EditText.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    target.checkedView = Utils.findRequiredViewAsType(source, R.id.checkedView, "field 'checkedView'", RadioButton.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.checkedViews = Utils.findRequiredViewAsType(source, R.id.checkedViews, "field 'checkedViews'", RadioButton.class);
    target.editorCheckTitle = Utils.findRequiredViewAsType(source, R.id.editor_check_title, "field 'editorCheckTitle'", TextView.class);
    target.editorCheckMoney = Utils.findRequiredViewAsType(source, R.id.editor_check_money, "field 'editorCheckMoney'", TextView.class);
    target.editorCheckDescribe = Utils.findRequiredViewAsType(source, R.id.editor_check_describe, "field 'editorCheckDescribe'", TextView.class);
    target.editorSharePhone = Utils.findRequiredViewAsType(source, R.id.editor_share_phone, "field 'editorSharePhone'", LinearLayout.class);
    target.editorProject = Utils.findRequiredViewAsType(source, R.id.editor_project, "field 'editorProject'", LinearLayout.class);
    target.editorShareContent = Utils.findRequiredViewAsType(source, R.id.editor_share_content, "field 'editorShareContent'", EditText.class);
    target.addImages = Utils.findRequiredViewAsType(source, R.id.add_images, "field 'addImages'", TextView.class);
    target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mTextDesc'", TextView.class);
  }

  /**
   * Nulls every bound field so the views are no longer reachable through the activity. A second
   * call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    EditorSystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes unbind a one-shot operation.
    this.target = null;

    target.editorCheckShText = null;
    target.editorCheckSh = null;
    target.rbQzdk = null;
    target.rbGwyy = null;
    target.rbGwyyy = null;
    target.rgSelecthouse = null;
    target.editorShareTitle = null;
    target.okBtn = null;
    target.checkedView = null;
    target.gridView = null;
    target.checkedViews = null;
    target.editorCheckTitle = null;
    target.editorCheckMoney = null;
    target.editorCheckDescribe = null;
    target.editorSharePhone = null;
    target.editorProject = null;
    target.editorShareContent = null;
    target.addImages = null;
    target.mTextDesc = null;
  }
}
