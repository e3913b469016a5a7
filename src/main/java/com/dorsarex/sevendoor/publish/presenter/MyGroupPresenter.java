/*
 * Declares group requests such as httpGroupInfo, httpDelGroup and httpChangeDesc, each returning
 * void, plus three group-style codes.
 */
package com.dorsarex.sevendoor.publish.presenter;

import com.dorsarex.sevendoor.group.bean.GroupChangeDescParams;
import com.dorsarex.sevendoor.group.bean.GroupDelParams;
import com.dorsarex.sevendoor.group.bean.GroupIsNotifyParams;

public interface MyGroupPresenter {

    /**
     * Lookups by position give PUBLIC_OPEN at 0, PUBLIC_JOIN at 1 and PRIVATE_OWNER at 2.
     */
    String GROUP_STYLE_TARGET[] = {"PUBLIC_OPEN",//公开, 所有人可搜索加入, 可直接加入群。
            "PUBLIC_JOIN",//公开：所有人可搜索加入，需要群主或管理员通过后加入。
            "PRIVATE_OWNER",//私有地址：只有群主，和管理员添加及被群邀请的人可以加入，其他群成员不能加入
    };

    void httpGroupInfo(String owner, String mark);

    void httpDelGroup(GroupDelParams groupDelParams);

    void httpLogotGroup(GroupDelParams params);

    void httpChangeDesc(GroupChangeDescParams groupChangeDescParams);

    void httpIsTop(int isTop,boolean b);

    void httpIsNotify(GroupIsNotifyParams params);
}
