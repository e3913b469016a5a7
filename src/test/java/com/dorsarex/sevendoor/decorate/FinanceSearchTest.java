/*
 * Types into each finance search screen and reads the first result row. The customer search for
 * "何" finds a customer, with her broker and her product. The adviser search for "钱" finds an
 * adviser, with his role. Both screens are built directly under the same login. Only the text is
 * set and no search button is tapped, so setting the text alone must produce the results.
 */
package com.dorsarex.sevendoor.decorate;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.commonality.constant.AppConstant;
import com.dorsarex.sevendoor.finance.home.FHomeSearchClientActivity;
import com.dorsarex.sevendoor.finance.home.FHomeSearchGuwenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the finance edition's searches list the customer, and the adviser, whose name holds the text typed. */
@RunWith(RobolectricTestRunner.class)
public class FinanceSearchTest {

    @Test
    public void searchFindsTheCustomerAndTheAdviser() {
        Session.edition(AppConstant.APP_FINANCE);
        Session.login("13800004131");
        FHomeSearchClientActivity search = Robolectric.buildActivity(FHomeSearchClientActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.index_search)).setText("何");
        // One row is expected. The row is read at the header count, the first data position.
        ListView list = Session.rows(search, R.id.index_xlistview, 1);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("何敏", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("经纪人：陈静", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("抵押贷", ((TextView) row.findViewById(R.id.project_name)).getText().toString());

        // Built on its own, not reached from the customer search.
        FHomeSearchGuwenActivity advisers = Robolectric.buildActivity(FHomeSearchGuwenActivity.class).setup().get();
        ((EditText) advisers.findViewById(R.id.search_et_input)).setText("钱");
        ListView found = Session.rows(advisers, R.id.xlistview, 1);
        View adviser = found.getAdapter().getView(found.getHeaderViewsCount(), null, found);
        assertEquals("钱峰", ((TextView) adviser.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("金融经理", ((TextView) adviser.findViewById(R.id.text_identity)).getText().toString());
    }
}
