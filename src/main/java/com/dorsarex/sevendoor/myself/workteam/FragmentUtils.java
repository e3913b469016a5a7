/*
 * Maps a radio button id to the fragment for that tab, creating each fragment once and keeping it
 * in a static field, so later calls with the same id return the same instance for the rest of the
 * process.
 */
package com.dorsarex.sevendoor.myself.workteam;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.myself.mytask.fragment.ClientStatisticalFragment;
import com.dorsarex.sevendoor.myself.mytask.fragment.MyTaskWorkFragment;
import com.dorsarex.sevendoor.utilpakage.base.BaseFragment;

@SuppressWarnings("ConstantConditions")
public class FragmentUtils {

    private static MyTaskWorkFragment sTask;
    private static ClientStatisticalFragment sCLient;
    private static TeamWorkFragment sTeam;

    public static BaseFragment getCheckedFragment(int checkedId) {
        BaseFragment baseFragment = null;
        switch (checkedId) {
            case R.id.rb_team:
                if (sTeam == null) {
                    sTeam = new TeamWorkFragment();
                }
                baseFragment = sTeam;
                break;
            case R.id.rb_task:
                if (sTask == null) {
                    sTask = new MyTaskWorkFragment();
                }
                baseFragment = sTask;
                break;
            case R.id.rb_client:
                if (sCLient == null) {
                    sCLient = new ClientStatisticalFragment();
                }
                baseFragment = sCLient;
                break;
        }
        // Any id other than the three tab ids returns null.
        return baseFragment;
    }
}
