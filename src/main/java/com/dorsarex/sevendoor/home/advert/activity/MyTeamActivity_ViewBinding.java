/*
 * Connects MyTeamActivity's view fields to its layout and later releases them. The constructor
 * finds each view by id inside source and casts it to the field's type; the quoted field name is
 * used in the error raised when a required view is absent. unbind sets every field back to null
 * and forgets the activity, and calling it a second time throws.
 */
package com.dorsarex.sevendoor.home.advert.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsarex.sevendoor.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  /**
   * With no root given, the lookups search the activity window's whole decor view.
   */
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout lacking any of these ids stops binding with an exception
   * instead of leaving a null field.
   */
  public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
    this.target = target;

    target.getPeopleAllText = Utils.findRequiredViewAsType(source, R.id.get_people_all_text, "field 'getPeopleAllText'", TextView.class);
    target.getPeopleAll = Utils.findRequiredViewAsType(source, R.id.get_people_all, "field 'getPeopleAll'", RelativeLayout.class);
    target.getPeoplePeopleText = Utils.findRequiredViewAsType(source, R.id.get_people_people_text, "field 'getPeoplePeopleText'", TextView.class);
    target.getPeoplePeople = Utils.findRequiredViewAsType(source, R.id.get_people_people, "field 'getPeoplePeople'", RelativeLayout.class);
    target.getPeopleTodayYes = Utils.findRequiredViewAsType(source, R.id.get_people_today_yes, "field 'getPeopleTodayYes'", TextView.class);
    target.getPeopleTodayGo = Utils.findRequiredViewAsType(source, R.id.get_people_today_go, "field 'getPeopleTodayGo'", TextView.class);
    target.getPeopleTodayNo = Utils.findRequiredViewAsType(source, R.id.get_people_today_no, "field 'getPeopleTodayNo'", TextView.class);
    target.getPeopleIntention = Utils.findRequiredViewAsType(source, R.id.get_people_intention, "field 'getPeopleIntention'", TextView.class);
    target.getPeopleInvitation = Utils.findRequiredViewAsType(source, R.id.get_people_invitation, "field 'getPeopleInvitation'", TextView.class);
    target.getPeopleTodayList = Utils.findRequiredViewAsType(source, R.id.get_people_today_list, "field 'getPeopleTodayList'", RecyclerView.class);
    target.getPeopleAllImage = Utils.findRequiredViewAsType(source, R.id.get_people_all_image, "field 'getPeopleAllImage'", ImageView.class);
    target.getPeoplePeopleImage = Utils.findRequiredViewAsType(source, R.id.get_people_people_image, "field 'getPeoplePeopleImage'", ImageView.class);
    target.todayInvitation = Utils.findRequiredViewAsType(source, R.id.today_invitation, "field 'todayInvitation'", LinearLayout.class);
    target.totalInvitation = Utils.findRequiredViewAsType(source, R.id.total_invitation, "field 'totalInvitation'", LinearLayout.class);
  }

  /**
   * The target is read into a local first so the fields can still be cleared after this.target is
   * set to null.
   */
  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even if the activity object is still
    // referenced.
    target.getPeopleAllText = null;
    target.getPeopleAll = null;
    target.getPeoplePeopleText = null;
    target.getPeoplePeople = null;
    target.getPeopleTodayYes = null;
    target.getPeopleTodayGo = null;
    target.getPeopleTodayNo = null;
    target.getPeopleIntention = null;
    target.getPeopleInvitation = null;
    target.getPeopleTodayList = null;
    target.getPeopleAllImage = null;
    target.getPeoplePeopleImage = null;
    target.todayInvitation = null;
    target.totalInvitation = null;
  }
}
