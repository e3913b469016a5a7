/*
 * Declares one hook that receives a counselor lookup result as an entity.
 */
package com.dorsarex.sevendoor.decorate.callback;

import com.dorsarex.sevendoor.decorate.bean.param.CounselorInfoEntity;

public interface CounselorCallback {

   void searchSuc(CounselorInfoEntity entity);

}
