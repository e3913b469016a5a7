/*
 * Connects LoginActivity's view fields and click handlers to the views of its layout, and undoes
 * that on unbind. The constructor looks up each view by id and throws if one is missing or of the
 * wrong type. It keeps the two clickable views so unbind can drop their listeners, and unbind
 * clears every field it set, so it may run only once per binding.
 */
package com.dorsarex.sevendoor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view_getCode;

  private View view_login;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mLogoImg = Utils.findRequiredViewAsType(source, R.id.login_logo, "field 'mLogoImg'", ImageView.class);
    target.mLoginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'mLoginPhone'", EditText.class);
    target.mLoginAuthCode = Utils.findRequiredViewAsType(source, R.id.login_auth_code, "field 'mLoginAuthCode'", EditText.class);
    // The code button and the login text both call the same login method, which receives the
    // clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'mGetCode' and method 'login'");
    target.mGetCode = Utils.castView(view, R.id.getCode, "field 'mGetCode'", Button.class);
    view_getCode = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not reach login twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'login'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    view_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    target.mLoginCompany = Utils.findRequiredViewAsType(source, R.id.login_company, "field 'mLoginCompany'", EditText.class);
    target.mAgree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'mAgree'", CheckBox.class);
    target.mAgreeContent = Utils.findRequiredViewAsType(source, R.id.agree_content, "field 'mAgreeContent'", TextView.class);
    target.mLoginLine3 = Utils.findRequiredView(source, R.id.login_line_3, "field 'mLoginLine3'");
    target.mAgreePrivite = Utils.findRequiredViewAsType(source, R.id.agree_privite, "field 'mAgreePrivite'", TextView.class);
    target.mImageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'mImageClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here instead of failing later on the listener views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoImg = null;
    target.mLoginPhone = null;
    target.mLoginAuthCode = null;
    target.mGetCode = null;
    target.mLogin = null;
    target.mLoginCompany = null;
    target.mAgree = null;
    target.mAgreeContent = null;
    target.mLoginLine3 = null;
    target.mAgreePrivite = null;
    target.mImageClose = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the former target.
    view_getCode.setOnClickListener(null);
    view_getCode = null;
    view_login.setOnClickListener(null);
    view_login = null;
  }
}
