/*
 * Declares the result hooks for the advert editing and publishing flow: editor details, staff and
 * building lists, verification-code data, publish and top-up outcomes, messages and team data.
 * Every method returns void, so results reach the implementer only through the arguments, and
 * EditorCallbackImpl gives each method an empty body.
 */
package com.dorsarex.sevendoor.home.advert.callback;

import com.dorsarex.sevendoor.commonality.base.YanzhengEntity;
import com.dorsarex.sevendoor.home.advert.bean.MyMessageListBean;
import com.dorsarex.sevendoor.home.advert.bean.MyTeamGetBean;
import com.dorsarex.sevendoor.home.advert.bean.MyteamMessageBean;
import com.dorsarex.sevendoor.home.advert.bean.PaySuccessBean;
import com.dorsarex.sevendoor.home.advert.bean.TopupBean;
import com.dorsarex.sevendoor.home.bean.EditorBuildingBean;
import com.dorsarex.sevendoor.home.bean.EditorHotBean;
import com.dorsarex.sevendoor.home.bean.EditorShareBean;
import com.dorsarex.sevendoor.home.bean.EditorUndorBean;
import com.dorsarex.sevendoor.home.bean.SystemPeopleBean;
import com.dorsarex.sevendoor.myself.mytask.bean.TaskCounselorEntity;

import java.util.List;

public interface EditorCallback {
    /**
     * editorSystemCallback takes EditorShareBean, the same type that editorShare takes.
     */
    public void editorSystemCallback(EditorShareBean data);

    public void systemPeopleCallback(List<SystemPeopleBean> data);//获取系统人员列表

    public void getBudingIdCallback(List<MyTeamGetBean> data);

    public void editorHotCallback(EditorHotBean data);

    public void editorShare(EditorShareBean data);

    public void getCodeCallback(YanzhengEntity.DataEntity data);

    /**
     * All five publish methods receive PaySuccessBean, so the method called, not the argument
     * type, tells which advert kind was published.
     */
    public void publishBannerCallback(PaySuccessBean data);

    public void publishHotCallback(PaySuccessBean data);

    public void publishShape(PaySuccessBean data);

    public void publishStart(PaySuccessBean data);

    public void publishSystem(PaySuccessBean data);

    public void optionalBuilding(List<EditorBuildingBean> data);//楼盘列表

    public void payTop(String data);

    public void configTopup(TopupBean data);

    /**
     * publishSuccess is the only method here that takes no argument.
     */
    public void publishSuccess();

    public void getMessageCallback(List<MyMessageListBean> data);

    public void getPeople(List<TaskCounselorEntity> data);

    public void unDorFloorCallback(List<EditorUndorBean> data);

    public void myTeamMessageCallback(MyteamMessageBean data);

}
