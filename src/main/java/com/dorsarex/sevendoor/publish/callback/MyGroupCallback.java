/*
 * Delivers one MyGroupInfoEntity result plus four signals that take no arguments.
 */
package com.dorsarex.sevendoor.publish.callback;

import com.dorsarex.sevendoor.group.bean.MyGroupInfoEntity;

public interface MyGroupCallback {
    void getMyGroupInfo(MyGroupInfoEntity result);

    void getLogotGroup();
    void getDelGroup();
    void getIsTop();
    void getIsNotify();
}
