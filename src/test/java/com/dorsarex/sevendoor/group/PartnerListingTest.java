package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.onedoor.activity.AddNewHouseAct;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 15: editing a new-house listing for the partner app: the form is filled from the building
 * (v3/3121) and the new-house labels are offered (v3/5017); a project name of ten characters or
 * more gets the form's warning, and the unfinished form can't be sent. */
@RunWith(RobolectricTestRunner.class)
public class PartnerListingTest {

    @Test
    public void editFillsTheFormAndWarnsOfALongName() {
        Part.loggedIn();
        AddNewHouseAct add = Part.open(AddNewHouseAct.class, Part.intent(AddNewHouseAct.class).putExtra(AddNewHouseAct.EXTRA_ID, "101"));
        EditText name = ((DetailInputFieldView) add.findViewById(R.id.projectName)).getEditText();
        assertTrue(Part.waitFor(() -> "翠湖花园".equals(name.getText().toString())));
        View labels = add.findViewById(R.id.house_nature);
        assertTrue(Idle.until(() -> Part.find(labels, "地铁") != null));
        assertEquals("rent labels are not offered", null, Part.find(labels, "拎包入住"));

        name.setText("翠湖花园二期东区南苑");
        assertEquals("最多只能输入10个字", Part.toast());
        assertFalse("nothing can be sent without the images", add.findViewById(R.id.btnFinish).isEnabled());
    }
}
