/*
 * Turns layout ids into view-binding objects for a fixed set of 35 layouts, and translates between
 * tag strings, layout ids and property ids. A layout id given to getDataBinder first becomes a
 * local number from 1 to 35 through INTERNAL_LAYOUT_ID_LOOKUP. That number picks a switch case,
 * which checks the root view's tag against the expected "layout/<name>_0" string and builds the
 * matching *BindingImpl. getLayoutId goes the other way, from tag string to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a property id from 0 to 103 into its name
 * through InnerBrLookup. The tables are static, filled once in static initializers and only read
 * afterwards, so all instances share them.
 */
package com.dorsarex.sevendoor;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dorsarex.sevendoor.databinding.ActivityAddTrackingRecordBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivityBuildingOneBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivityBuildingTwoBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivityCompleteSeeCustomerBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivityGetPeopleAdvertBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivityHomeAdvertBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivityHotAdvertBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivityJobExperienceBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivityPublishActiveBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivityPublishCustomerBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivityPublishPositionBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivityPublishRecruitmentBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivityPublishRentHouseBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivityPublishSecondHouseBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivitySeeCustomerMoreInfoBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivitySelectDoorModeBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivityShareAdvertBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivityStartAdvertBindingImpl;
import com.dorsarex.sevendoor.databinding.ActivitySystemAdvertBindingImpl;
import com.dorsarex.sevendoor.databinding.DActivityPublishCompanyBindingImpl;
import com.dorsarex.sevendoor.databinding.HeaderSeeCustomerUpdateBindingImpl;
import com.dorsarex.sevendoor.databinding.ListItemAdvertBrokerBindingImpl;
import com.dorsarex.sevendoor.databinding.ListItemAdvertCityBindingImpl;
import com.dorsarex.sevendoor.databinding.ListItemAdvertHotBindingImpl;
import com.dorsarex.sevendoor.databinding.ListItemDealRecordBindingImpl;
import com.dorsarex.sevendoor.databinding.ListItemJobExperienceBindingImpl;
import com.dorsarex.sevendoor.databinding.ListItemMyActivityBindingImpl;
import com.dorsarex.sevendoor.databinding.ListItemMyCustomerBindingImpl;
import com.dorsarex.sevendoor.databinding.ListItemMyRentHouseBindingImpl;
import com.dorsarex.sevendoor.databinding.ListItemMySecondHouseBindingImpl;
import com.dorsarex.sevendoor.databinding.ListItemPositoinBindingImpl;
import com.dorsarex.sevendoor.databinding.ListItemRecruitmentBindingImpl;
import com.dorsarex.sevendoor.databinding.ListItemSeeCustomerBindingImpl;
import com.dorsarex.sevendoor.databinding.ListItemShareAdvertCityBindingImpl;
import com.dorsarex.sevendoor.databinding.ListItmeCastResumeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper keeps no per-instance state; every answer comes from the static tables below, so
 * separate instances give identical results for the same input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers run densely from 1 to 35, with 0 left unused. SparseIntArray.get returns 0
   * for a missing key, so 0 has to mean "layout not handled here". Giving any layout the local
   * number 0 would make getDataBinder return null for it instead of building its binding.
   */
  private static final int LAYOUT_ACTIVITYADDTRACKINGRECORD = 1;

  private static final int LAYOUT_ACTIVITYBUILDINGONE = 2;

  private static final int LAYOUT_ACTIVITYBUILDINGTWO = 3;

  private static final int LAYOUT_ACTIVITYCOMPLETESEECUSTOMER = 4;

  private static final int LAYOUT_ACTIVITYGETPEOPLEADVERT = 5;

  private static final int LAYOUT_ACTIVITYHOMEADVERT = 6;

  private static final int LAYOUT_ACTIVITYHOTADVERT = 7;

  private static final int LAYOUT_ACTIVITYJOBEXPERIENCE = 8;

  private static final int LAYOUT_ACTIVITYPUBLISHACTIVE = 9;

  private static final int LAYOUT_ACTIVITYPUBLISHCUSTOMER = 10;

  private static final int LAYOUT_ACTIVITYPUBLISHPOSITION = 11;

  private static final int LAYOUT_ACTIVITYPUBLISHRECRUITMENT = 12;

  private static final int LAYOUT_ACTIVITYPUBLISHRENTHOUSE = 13;

  private static final int LAYOUT_ACTIVITYPUBLISHSECONDHOUSE = 14;

  private static final int LAYOUT_ACTIVITYSEECUSTOMERMOREINFO = 15;

  private static final int LAYOUT_ACTIVITYSELECTDOORMODE = 16;

  private static final int LAYOUT_ACTIVITYSHAREADVERT = 17;

  private static final int LAYOUT_ACTIVITYSTARTADVERT = 18;

  private static final int LAYOUT_ACTIVITYSYSTEMADVERT = 19;

  private static final int LAYOUT_DACTIVITYPUBLISHCOMPANY = 20;

  private static final int LAYOUT_HEADERSEECUSTOMERUPDATE = 21;

  private static final int LAYOUT_LISTITEMADVERTBROKER = 22;

  private static final int LAYOUT_LISTITEMADVERTCITY = 23;

  private static final int LAYOUT_LISTITEMADVERTHOT = 24;

  private static final int LAYOUT_LISTITEMDEALRECORD = 25;

  private static final int LAYOUT_LISTITEMJOBEXPERIENCE = 26;

  private static final int LAYOUT_LISTITEMMYACTIVITY = 27;

  private static final int LAYOUT_LISTITEMMYCUSTOMER = 28;

  private static final int LAYOUT_LISTITEMMYRENTHOUSE = 29;

  private static final int LAYOUT_LISTITEMMYSECONDHOUSE = 30;

  private static final int LAYOUT_LISTITEMPOSITOIN = 31;

  private static final int LAYOUT_LISTITEMRECRUITMENT = 32;

  private static final int LAYOUT_LISTITEMSEECUSTOMER = 33;

  private static final int LAYOUT_LISTITEMSHAREADVERTCITY = 34;

  /**
   * This is the highest local number, and it equals both the 35 passed to the SparseIntArray
   * constructor and the number of switch cases. Adding a layout means adding a constant, a lookup
   * entry, a switch case and an InnerLayoutIdLookup entry together.
   */
  private static final int LAYOUT_LISTITMECASTRESUME = 35;

  /**
   * Maps each R.layout value to its local number so that getDataBinder can switch on small
   * constant ints. The initial capacity of 35 matches the 35 puts below, so filling it needs no
   * regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // The static initializer runs once, when the class is initialized, and so before any
    // getDataBinder call can read the table. Each line pairs one R.layout value with the constant
    // of the same name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_tracking_record, LAYOUT_ACTIVITYADDTRACKINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_building_one, LAYOUT_ACTIVITYBUILDINGONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_building_two, LAYOUT_ACTIVITYBUILDINGTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_see_customer, LAYOUT_ACTIVITYCOMPLETESEECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_people_advert, LAYOUT_ACTIVITYGETPEOPLEADVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_advert, LAYOUT_ACTIVITYHOMEADVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_advert, LAYOUT_ACTIVITYHOTADVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_experience, LAYOUT_ACTIVITYJOBEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_active, LAYOUT_ACTIVITYPUBLISHACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_customer, LAYOUT_ACTIVITYPUBLISHCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_position, LAYOUT_ACTIVITYPUBLISHPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_recruitment, LAYOUT_ACTIVITYPUBLISHRECRUITMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_rent_house, LAYOUT_ACTIVITYPUBLISHRENTHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_second_house, LAYOUT_ACTIVITYPUBLISHSECONDHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_see_customer_more_info, LAYOUT_ACTIVITYSEECUSTOMERMOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_door_mode, LAYOUT_ACTIVITYSELECTDOORMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_advert, LAYOUT_ACTIVITYSHAREADVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_advert, LAYOUT_ACTIVITYSTARTADVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_advert, LAYOUT_ACTIVITYSYSTEMADVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d_activity_publish_company, LAYOUT_DACTIVITYPUBLISHCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_see_customer_update, LAYOUT_HEADERSEECUSTOMERUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_advert_broker, LAYOUT_LISTITEMADVERTBROKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_advert_city, LAYOUT_LISTITEMADVERTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_advert_hot, LAYOUT_LISTITEMADVERTHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_deal_record, LAYOUT_LISTITEMDEALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_job_experience, LAYOUT_LISTITEMJOBEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_my_activity, LAYOUT_LISTITEMMYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_my_customer, LAYOUT_LISTITEMMYCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_my_rent_house, LAYOUT_LISTITEMMYRENTHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_my_second_house, LAYOUT_LISTITEMMYSECONDHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_positoin, LAYOUT_LISTITEMPOSITOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_recruitment, LAYOUT_LISTITEMRECRUITMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_see_customer, LAYOUT_LISTITEMSEECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_share_advert_city, LAYOUT_LISTITEMSHAREADVERTCITY);
    // If two R.layout values were equal, the later put would replace the earlier one, and that
    // layout would reach the wrong switch case. The puts here assume 35 distinct keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_itme_cast_resume, LAYOUT_LISTITMECASTRESUME);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of the 35
   * known layouts. It throws a RuntimeException when the view has no tag, and an
   * IllegalArgumentException when the tag does not match the layout. Otherwise it returns a new
   * *BindingImpl built from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here and not an exception, because SparseIntArray.get falls
    // back to 0 on a miss.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers are handled. Since every stored value is between 1 and 35, this
    // test is exactly "layoutId was registered above".
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled. An unknown layout therefore
      // returns null even when its view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 35 has a case, and each case ends in either a return or a throw. No
      // case falls through to the next one, and none falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDTRACKINGRECORD: {
          // equals is called on the literal and not on tag, so a tag that is not a String, such as
          // an Integer, simply fails the match and reaches the throw below instead of causing a
          // ClassCastException. Example: the layoutId of activity_add_tracking_record maps to 1,
          // and a root tag of "layout/activity_add_tracking_record_0" gives a new
          // ActivityAddTrackingRecordBindingImpl.
          if("layout/activity_add_tracking_record_0".equals(tag)) {
            return new ActivityAddTrackingRecordBindingImpl(component, view);
          }
          // The message includes the tag actually received, via its toString. For example, a root
          // tagged "layout/activity_building_one_0" but inflated under this layout id ends up
          // here.
          throw new IllegalArgumentException("The tag for activity_add_tracking_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUILDINGONE: {
          if("layout/activity_building_one_0".equals(tag)) {
            return new ActivityBuildingOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_building_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUILDINGTWO: {
          if("layout/activity_building_two_0".equals(tag)) {
            return new ActivityBuildingTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_building_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETESEECUSTOMER: {
          if("layout/activity_complete_see_customer_0".equals(tag)) {
            return new ActivityCompleteSeeCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_see_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETPEOPLEADVERT: {
          if("layout/activity_get_people_advert_0".equals(tag)) {
            return new ActivityGetPeopleAdvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_people_advert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEADVERT: {
          if("layout/activity_home_advert_0".equals(tag)) {
            return new ActivityHomeAdvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_advert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTADVERT: {
          if("layout/activity_hot_advert_0".equals(tag)) {
            return new ActivityHotAdvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_advert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOBEXPERIENCE: {
          if("layout/activity_job_experience_0".equals(tag)) {
            return new ActivityJobExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHACTIVE: {
          if("layout/activity_publish_active_0".equals(tag)) {
            return new ActivityPublishActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_active is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHCUSTOMER: {
          if("layout/activity_publish_customer_0".equals(tag)) {
            return new ActivityPublishCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHPOSITION: {
          if("layout/activity_publish_position_0".equals(tag)) {
            return new ActivityPublishPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_position is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHRECRUITMENT: {
          if("layout/activity_publish_recruitment_0".equals(tag)) {
            return new ActivityPublishRecruitmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_recruitment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHRENTHOUSE: {
          if("layout/activity_publish_rent_house_0".equals(tag)) {
            return new ActivityPublishRentHouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_rent_house is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHSECONDHOUSE: {
          if("layout/activity_publish_second_house_0".equals(tag)) {
            return new ActivityPublishSecondHouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_second_house is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEECUSTOMERMOREINFO: {
          if("layout/activity_see_customer_more_info_0".equals(tag)) {
            return new ActivitySeeCustomerMoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_see_customer_more_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDOORMODE: {
          if("layout/activity_select_door_mode_0".equals(tag)) {
            return new ActivitySelectDoorModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_door_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREADVERT: {
          if("layout/activity_share_advert_0".equals(tag)) {
            return new ActivityShareAdvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_advert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTADVERT: {
          if("layout/activity_start_advert_0".equals(tag)) {
            return new ActivityStartAdvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_advert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMADVERT: {
          if("layout/activity_system_advert_0".equals(tag)) {
            return new ActivitySystemAdvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_advert is invalid. Received: " + tag);
        }
        // The expected tag is always "layout/" followed by the layout's resource name and "_0".
        // That holds here too, where the name begins with "d_".
        case  LAYOUT_DACTIVITYPUBLISHCOMPANY: {
          if("layout/d_activity_publish_company_0".equals(tag)) {
            return new DActivityPublishCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for d_activity_publish_company is invalid. Received: " + tag);
        }
        // A header layout follows the same check as the activity layouts. The view handed in must
        // be the header's own root, carrying its own "layout/header_see_customer_update_0" tag.
        case  LAYOUT_HEADERSEECUSTOMERUPDATE: {
          if("layout/header_see_customer_update_0".equals(tag)) {
            return new HeaderSeeCustomerUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_see_customer_update is invalid. Received: " + tag);
        }
        // The list-item layouts from here on are bound in the same way. Each row view must carry
        // its own tag, so a row root reused from a different item layout fails this comparison.
        case  LAYOUT_LISTITEMADVERTBROKER: {
          if("layout/list_item_advert_broker_0".equals(tag)) {
            return new ListItemAdvertBrokerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_advert_broker is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMADVERTCITY: {
          if("layout/list_item_advert_city_0".equals(tag)) {
            return new ListItemAdvertCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_advert_city is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMADVERTHOT: {
          if("layout/list_item_advert_hot_0".equals(tag)) {
            return new ListItemAdvertHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_advert_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDEALRECORD: {
          if("layout/list_item_deal_record_0".equals(tag)) {
            return new ListItemDealRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_deal_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMJOBEXPERIENCE: {
          if("layout/list_item_job_experience_0".equals(tag)) {
            return new ListItemJobExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_job_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMYACTIVITY: {
          if("layout/list_item_my_activity_0".equals(tag)) {
            return new ListItemMyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMYCUSTOMER: {
          if("layout/list_item_my_customer_0".equals(tag)) {
            return new ListItemMyCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMYRENTHOUSE: {
          if("layout/list_item_my_rent_house_0".equals(tag)) {
            return new ListItemMyRentHouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_rent_house is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMYSECONDHOUSE: {
          if("layout/list_item_my_second_house_0".equals(tag)) {
            return new ListItemMySecondHouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_second_house is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPOSITOIN: {
          // The tag string and the class name use "positoin" exactly as it is spelled in the
          // layout name. Changing the spelling in one place alone would break the match.
          if("layout/list_item_positoin_0".equals(tag)) {
            return new ListItemPositoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_positoin is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRECRUITMENT: {
          if("layout/list_item_recruitment_0".equals(tag)) {
            return new ListItemRecruitmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_recruitment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSEECUSTOMER: {
          if("layout/list_item_see_customer_0".equals(tag)) {
            return new ListItemSeeCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_see_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSHAREADVERTCITY: {
          if("layout/list_item_share_advert_city_0".equals(tag)) {
            return new ListItemShareAdvertCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_share_advert_city is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITMECASTRESUME: {
          // This string must equal the InnerLayoutIdLookup key for the same layout, so that
          // getLayoutId and this case agree on which tag belongs to
          // R.layout.list_itme_cast_resume.
          if("layout/list_itme_cast_resume_0".equals(tag)) {
            return new ListItmeCastResumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_itme_cast_resume is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the lookup gave 0, because every positive local number
    // returns or throws inside the switch.
    return null;
  }

  /**
   * The overload for a layout whose binding spans several root views. An empty or null array gives
   * null. A known layout whose first view has no tag gives a RuntimeException. Every other path
   * returns null, because there is no switch here and no binding is built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table and the same "> 0" rule as the single-view method decide whether the layout
    // is one of the 35.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Null tags on views[1] and later are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first view has a tag alike.
    return null;
  }

  /**
   * Resolves a tag string such as "layout/list_item_my_customer_0" back to its R.layout value. It
   * returns 0 for a null tag and for any string that is not one of the 35 keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns early, before the HashMap lookup. HashMap itself accepts null keys, so
    // without this check a null tag would reach get and, finding no entry, still return 0.
    if (tag == null) {
      return 0;
    }
    // Matching is by exact string equality. "layout/list_item_my_customer_1", or the bare name
    // "list_item_my_customer", both miss and give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes tmpVal only in the non-null branch, so a missing key returns 0
    // instead of throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the property name for a numeric id, for example 0 gives "_all" and 60 gives "name". An
   * id outside 0 to 103 gives null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of InnerBrLookup.sKeys initializes that nested class and fills its table. A
    // mapper that never converts an id never builds this table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call. It holds a fresh instance of the baseAdapters
   * DataBinderMapperImpl, a different class from this one despite the shared simple name.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add. The list is a plain ArrayList, so callers can
    // change it without touching any state shared with this mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required here. The unqualified DataBinderMapperImpl would refer
    // to this class itself.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for bindable properties in its own class, so the 104 puts run only
   * when convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 104 matches ids 0 to 103, which are dense with no gaps, so every id in that
     * range has a name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(104);

    static {
      // Id 0 is "_all", which sits apart from the named properties. The remaining ids follow the
      // names in ascending order: "address" is 1 and "work_location" is 103.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "advantage");
      sKeys.put(3, "age");
      sKeys.put(4, "area");
      sKeys.put(5, "arrive_amount");
      sKeys.put(6, "birthday");
      sKeys.put(7, "budget");
      sKeys.put(8, "buying_power");
      sKeys.put(9, "city_name");
      sKeys.put(10, "commision");
      // "commision" at 10 and "commission" at 11 are separate entries with separate ids. Looking
      // up either id returns its own spelling.
      sKeys.put(11, "commission");
      sKeys.put(12, "commission_type");
      sKeys.put(13, "commission_week");
      sKeys.put(14, "company");
      sKeys.put(15, "company_name");
      sKeys.put(16, "contact_mobile");
      sKeys.put(17, "contact_name");
      sKeys.put(18, "contact_phone");
      sKeys.put(19, "contacts_mobile");
      sKeys.put(20, "contacts_name");
      sKeys.put(21, "content");
      sKeys.put(22, "count");
      sKeys.put(23, "covered_area");
      sKeys.put(24, "create_time");
      sKeys.put(25, "created_at_format");
      sKeys.put(26, "customer_name");
      sKeys.put(27, "decoration_style");
      sKeys.put(28, "developer");
      sKeys.put(29, "discount");
      sKeys.put(30, "due_time");
      sKeys.put(31, "education");
      sKeys.put(32, "educational");
      sKeys.put(33, "entity");
      sKeys.put(34, "goal");
      sKeys.put(35, "house_age");
      sKeys.put(36, "house_intro");
      sKeys.put(37, "house_province");
      sKeys.put(38, "house_street");
      // "houses_addres" is stored with this spelling, and convertBrIdToString returns exactly this
      // text for id 39.
      sKeys.put(39, "houses_addres");
      sKeys.put(40, "houses_city");
      sKeys.put(41, "houses_location");
      sKeys.put(42, "houses_max_price");
      sKeys.put(43, "houses_min_price");
      sKeys.put(44, "houses_name");
      sKeys.put(45, "houses_unit");
      sKeys.put(46, "import_message");
      sKeys.put(47, "item");
      sKeys.put(48, "job");
      sKeys.put(49, "job_end");
      sKeys.put(50, "job_name");
      sKeys.put(51, "job_note");
      sKeys.put(52, "job_start");
      sKeys.put(53, "layout");
      sKeys.put(54, "local_event");
      sKeys.put(55, "max_acreage");
      sKeys.put(56, "max_percentage");
      sKeys.put(57, "message_type");
      sKeys.put(58, "min_acreage");
      sKeys.put(59, "mobile");
      // "share_totalNum" at 87 keeps its capital N. It sorts before "shared_count" because '_'
      // comes before 'd' in character order.
      sKeys.put(60, "name");
      sKeys.put(61, "note");
      sKeys.put(62, "one_price");
      sKeys.put(63, "param");
      sKeys.put(64, "pay_amount");
      sKeys.put(65, "people");
      sKeys.put(66, "plot_name");
      sKeys.put(67, "price");
      sKeys.put(68, "project");
      sKeys.put(69, "project_name");
      sKeys.put(70, "project_type");
      sKeys.put(71, "property");
      sKeys.put(72, "purpose");
      sKeys.put(73, "put_days");
      sKeys.put(74, "put_time");
      sKeys.put(75, "rate_event");
      sKeys.put(76, "remind_time");
      sKeys.put(77, "rent_price");
      sKeys.put(78, "return_commission");
      sKeys.put(79, "return_max_price");
      sKeys.put(80, "return_percentage");
      sKeys.put(81, "return_price");
      sKeys.put(82, "return_rule");
      sKeys.put(83, "return_type");
      sKeys.put(84, "school");
      sKeys.put(85, "send_count");
      sKeys.put(86, "share_money");
      sKeys.put(87, "share_totalNum");
      sKeys.put(88, "shared_count");
      sKeys.put(89, "status_format");
      sKeys.put(90, "stop_at");
      sKeys.put(91, "surplus_time");
      sKeys.put(92, "time");
      sKeys.put(93, "title");
      sKeys.put(94, "total_price");
      sKeys.put(95, "two_price");
      sKeys.put(96, "type");
      sKeys.put(97, "type_format");
      sKeys.put(98, "usp");
      sKeys.put(99, "visit_money");
      sKeys.put(100, "vitae_name");
      sKeys.put(101, "vocation");
      sKeys.put(102, "work_experience");
      // This is the last entry. An id of 104 or above has no name, and convertBrIdToString returns
      // null for it.
      sKeys.put(103, "work_location");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId. Its 35 keys are exactly the strings the
   * switch cases in getDataBinder compare against, so the two must be changed together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 35 up to a table of 64, whose resize threshold of
     * 48 at the default load factor stays above the 35 entries. The map therefore never rehashes
     * while it is filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key is "layout/" plus the layout name plus "_0", mapped to the same R.layout value
      // used in INTERNAL_LAYOUT_ID_LOOKUP. A round trip from layout id to tag and back returns the
      // starting id.
      sKeys.put("layout/activity_add_tracking_record_0", R.layout.activity_add_tracking_record);
      sKeys.put("layout/activity_building_one_0", R.layout.activity_building_one);
      sKeys.put("layout/activity_building_two_0", R.layout.activity_building_two);
      sKeys.put("layout/activity_complete_see_customer_0", R.layout.activity_complete_see_customer);
      sKeys.put("layout/activity_get_people_advert_0", R.layout.activity_get_people_advert);
      sKeys.put("layout/activity_home_advert_0", R.layout.activity_home_advert);
      sKeys.put("layout/activity_hot_advert_0", R.layout.activity_hot_advert);
      sKeys.put("layout/activity_job_experience_0", R.layout.activity_job_experience);
      sKeys.put("layout/activity_publish_active_0", R.layout.activity_publish_active);
      sKeys.put("layout/activity_publish_customer_0", R.layout.activity_publish_customer);
      sKeys.put("layout/activity_publish_position_0", R.layout.activity_publish_position);
      sKeys.put("layout/activity_publish_recruitment_0", R.layout.activity_publish_recruitment);
      sKeys.put("layout/activity_publish_rent_house_0", R.layout.activity_publish_rent_house);
      sKeys.put("layout/activity_publish_second_house_0", R.layout.activity_publish_second_house);
      sKeys.put("layout/activity_see_customer_more_info_0", R.layout.activity_see_customer_more_info);
      sKeys.put("layout/activity_select_door_mode_0", R.layout.activity_select_door_mode);
      sKeys.put("layout/activity_share_advert_0", R.layout.activity_share_advert);
      sKeys.put("layout/activity_start_advert_0", R.layout.activity_start_advert);
      sKeys.put("layout/activity_system_advert_0", R.layout.activity_system_advert);
      // As in the switch, the "d_" name gets no special handling. Its tag is built by the same
      // rule as the others.
      sKeys.put("layout/d_activity_publish_company_0", R.layout.d_activity_publish_company);
      sKeys.put("layout/header_see_customer_update_0", R.layout.header_see_customer_update);
      sKeys.put("layout/list_item_advert_broker_0", R.layout.list_item_advert_broker);
      sKeys.put("layout/list_item_advert_city_0", R.layout.list_item_advert_city);
      sKeys.put("layout/list_item_advert_hot_0", R.layout.list_item_advert_hot);
      sKeys.put("layout/list_item_deal_record_0", R.layout.list_item_deal_record);
      sKeys.put("layout/list_item_job_experience_0", R.layout.list_item_job_experience);
      sKeys.put("layout/list_item_my_activity_0", R.layout.list_item_my_activity);
      sKeys.put("layout/list_item_my_customer_0", R.layout.list_item_my_customer);
      sKeys.put("layout/list_item_my_rent_house_0", R.layout.list_item_my_rent_house);
      sKeys.put("layout/list_item_my_second_house_0", R.layout.list_item_my_second_house);
      sKeys.put("layout/list_item_positoin_0", R.layout.list_item_positoin);
      sKeys.put("layout/list_item_recruitment_0", R.layout.list_item_recruitment);
      sKeys.put("layout/list_item_see_customer_0", R.layout.list_item_see_customer);
      sKeys.put("layout/list_item_share_advert_city_0", R.layout.list_item_share_advert_city);
      // This is the last of the 35 keys. A layout listed in INTERNAL_LAYOUT_ID_LOOKUP but not here
      // would still bind through getDataBinder, yet getLayoutId would return 0 for its tag.
      sKeys.put("layout/list_itme_cast_resume_0", R.layout.list_itme_cast_resume);
    }
  }
}
