/*
 * Each test logs a broker in and opens AddNewHouseAct or AddSecondHouseODAct from an intent
 * holding a house id. It waits for the loaded values to fill the form, then sets fields directly
 * and checks whether btnFinish turns enabled or which toast appears. The send button's state is
 * recomputed as fields change, so the tests set fields in a chosen order and assert between the
 * steps. Two private helpers are shared: one opens the form for house 102 once its address has
 * loaded, and the other fills the covered area and first label, which leaves price or address to
 * be set last.
 */
package com.dorsarex.sevendoor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dorsarex.sevendoor.AppStart;
import com.dorsarex.sevendoor.Idle;
import com.dorsarex.sevendoor.R;
import com.dorsarex.sevendoor.onedoor.activity.AddNewHouseAct;
import com.dorsarex.sevendoor.onedoor.activity.AddSecondHouseODAct;
import com.dorsarex.sevendoor.onedoor.activity.CheckCityActivity;
import com.dorsarex.sevendoor.popupwindow.OptionsPopupWindow;
import com.dorsarex.sevendoor.publish.view.DetailInputFieldView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Job 15: editing a new-house listing for the partner app: the form is filled from the building
 * (v3/3121) and the new-house labels are offered (v3/5017); a project name of ten characters or
 * more gets the form's warning, and the unfinished form can't be sent (the detail address or the
 * price typed last finishes it). Finished (price, area,
 * label, a picture handed back by the image picker), it uploads the picture (v3/3050), posts the
 * listing (v3/5009) and closes; the listing is then among my new houses to offer (v3/5004), not
 * another broker's. Editing a
 * second-hand listing fills its district from the house (v3/4052), whose business circles are offered
 * (v3/5018), so sending doesn't ask for one; a covered area on a band's lower edge shows that band. */
@RunWith(RobolectricTestRunner.class)
public class PartnerListingTest {

    @Test
    public void editFillsTheFormWarnsOfALongNameAndPostsWithAPicture() throws Exception {
        Part.loggedIn();
        // EXTRA_ID picks the building whose data fills the form. The fields fill only once that
        // answer arrives, so every read below waits on the loaded project name first.
        AddNewHouseAct add = Part.open(AddNewHouseAct.class, Part.intent(AddNewHouseAct.class).putExtra(AddNewHouseAct.EXTRA_ID, "101"));
        EditText name = ((DetailInputFieldView) add.findViewById(R.id.projectName)).getEditText();
        assertTrue(Part.waitFor(() -> "翠湖花园".equals(name.getText().toString())));
        // The developer's name is read only after the project name has appeared, so it is checked
        // against the filled form.
        assertEquals("翠湖置业", ((DetailInputFieldView) add.findViewById(R.id.developersName)).getText());
        GridView labels = add.findViewById(R.id.house_nature);
        // The label grid has its own wait. Finding no rent-only label shows that the grid offers
        // only new-house labels.
        assertTrue(Idle.until(() -> Part.find(labels, "地铁") != null));
        assertEquals("rent labels are not offered", null, Part.find(labels, "拎包入住"));

        // Setting a ten-character name raises the warning toast at once, so the toast is read
        // right after without letting the looper run.
        name.setText("翠湖花园二期东区南苑");
        assertEquals("最多只能输入10个字", Part.toast());
        // Price, area, label and picture are still unset here, so the button stays disabled
        // whatever the name.
        assertFalse("nothing can be sent without the images", add.findViewById(R.id.btnFinish).isEnabled());

        // A six-character name is under the limit, so it stays while the rest of the form is
        // filled.
        name.setText("翠湖花园二期");
        ((TextView) add.findViewById(R.id.tvPrice)).setText("68000");
        // tvCovered opens the options popup. The test reaches its private pwOptions field by
        // reflection to select index 3, then confirms with btnSubmit, looked up through
        // AppStart.popupView because the popup is not in the activity's view tree.
        add.findViewById(R.id.tvCovered).performClick();
        ((OptionsPopupWindow) ReflectionHelpers.getField(add, "pwOptions")).setSelectOptions(3); // 90-110m²
        AppStart.popupView(R.id.btnSubmit).performClick();
        // Clicking the first grid child at position 0 picks the first label as a tap would.
        labels.performItemClick(labels.getChildAt(0), 0, 0);

        ((RecyclerView) add.findViewById(R.id.recylerView)).getChildAt(0).findViewById(R.id.iv_img).performClick();
        // The image tap starts the picker through the looper. Running it first records the started
        // intent, so getNextStartedActivityForResult can return it.
        Idle.until(() -> true);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        // A real 40x30 PNG is written to the cache directory because the form is later made to
        // upload the file at the picked path.
        File photo = new File(add.getCacheDir(), "hall.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result looks like the picker's own: one ImageItem with its path, the picker's result
        // code, and the items extra. It is delivered against the recorded request intent so the
        // form's result handling matches it.
        ImageItem picked = new ImageItem();
        picked.path = photo.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(picked);
        shadowOf(add).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // With the picture in, every required field is set, so the button is checked straight
        // after receiveResult.
        assertTrue("the finished form can be sent", add.findViewById(R.id.btnFinish).isEnabled());

        add.findViewById(R.id.btnFinish).performClick();
        // Idle.until polls isFinishing, which turns true only once the upload and the post have
        // answered and the form closes.
        assertTrue("uploaded, posted and closed", Idle.until(add::isFinishing));
        assertEquals("发布成功", Part.toast());
        // The list is opened with a new-house type and price and reward ranges. Finding the new
        // project name there shows it is offered under the current login.
        CheckCityActivity mine = Part.open(CheckCityActivity.class, Part.intent(CheckCityActivity.class)
                .putExtra("house_type", "新房").putExtra("price_min", "20").putExtra("price_max", "100")
                .putExtra("reward_min", "250").putExtra("reward_max", "350")
                .putExtra("reward_type", "1").putExtra("waiting_id", "8101"));
        View list = mine.findViewById(R.id.recycler_view);
        assertTrue("the listing is among my new houses", Part.waitFor(() -> Part.find(list, "翠湖花园二期") != null));
        // Switching to another broker and reopening with the same intent shows that the list
        // depends on who is logged in.
        AppStart.loggedIn("13900015009");
        View his = Part.open(CheckCityActivity.class, mine.getIntent()).findViewById(R.id.recycler_view);
        // Both conditions share one wait, so an empty, not yet loaded list cannot pass the second
        // check alone.
        assertTrue("another broker's: the records' houses, not mine", Part.waitFor(() -> Part.find(his, "翠湖花园") != null && Part.find(his, "翠湖花园二期") == null));
    }

    @Test
    public void theDetailAddressTypedLastLetsTheFormBeSent() {
        // The helper waits for house 102's loaded address. Clearing it next makes the address the
        // single gap once price, area and label are set.
        AddNewHouseAct add = newHouseFormOf102();
        EditText address = ((DetailInputFieldView) add.findViewById(R.id.detailAddress)).getEditText();
        address.setText("");
        ((TextView) add.findViewById(R.id.tvPrice)).setText("56000");
        coveredAreaAndFirstLabel(add);
        assertFalse("no detail address yet", add.findViewById(R.id.btnFinish).isEnabled());
        // The button turns enabled straight after the text is set, with no other action, so typing
        // into the address alone re-evaluates the form.
        address.setText("海淀区西四环北路18号");
        assertTrue("the detail address typed last completes the form", add.findViewById(R.id.btnFinish).isEnabled());
    }

    @Test
    public void thePriceTypedLastLetsTheFormBeSent() {
        AddNewHouseAct add = newHouseFormOf102();
        // Area and label come first and the address is already loaded from house 102, which leaves
        // the price as the only gap.
        coveredAreaAndFirstLabel(add);
        assertFalse("no price yet", add.findViewById(R.id.btnFinish).isEnabled());
        ((TextView) add.findViewById(R.id.tvPrice)).setText("56000");
        assertTrue("the price typed last completes the form", add.findViewById(R.id.btnFinish).isEnabled());
    }

    @Test
    public void editingASecondHandListingKeepsItsDistrict() {
        Part.loggedIn();
        // The id extra loads second-hand house 512. Its district is then expected in tvArea
        // without the user picking one.
        AddSecondHouseODAct edit = Part.open(AddSecondHouseODAct.class, Part.intent(AddSecondHouseODAct.class).putExtra("id", "512"));
        EditText name = edit.findViewById(R.id.projectName);
        assertTrue(Part.waitFor(() -> "佘山庄园".equals(name.getText().toString())));
        assertEquals("松江区", Part.text(edit, R.id.tvArea));
        // Saving the business-circle popup before its list loads picks nothing. So each try either
        // saves an open popup or reopens it by tapping the field, and it repeats until the field
        // shows the expected circle.
        assertTrue("the district's business circles (5018), once loaded, give the first", Part.waitFor(() -> {
            View save = AppStart.popupView(R.id.btn_save); // a save before they arrive picks none
            if (save == null) edit.findViewById(R.id.tv_businesscircle).performClick();
            else save.performClick();
            return "佘山".equals(Part.text(edit, R.id.tv_businesscircle));
        }));
        // Part.tap asserts the button is shown and enabled before clicking. The toast asking for
        // the address shows that the district and circle checks passed first.
        Part.tap(edit, R.id.btnFinish);
        assertEquals("with its district, the address is asked next", "请输入详细地址!", Part.toast());
    }

    @Test
    public void editingAListingOnABandsLowerEdgeShowsThatBand() {
        Part.loggedIn();
        AddSecondHouseODAct edit = Part.open(AddSecondHouseODAct.class, Part.intent(AddSecondHouseODAct.class).putExtra("id", "513"));
        assertTrue(Part.waitFor(() -> "望京花园".equals(Part.text(edit, R.id.projectName))));
        // 110 sits exactly on the edge between two bands, and the expected text shows the lower
        // edge belongs to the higher band.
        assertEquals("110m\u00B2 is in the 110-150 band", "110-150m\u00B2", Part.text(edit, R.id.tvCovered));
    }

    /** The new-house form opened from house 102, once its detail address has loaded. */
    private static AddNewHouseAct newHouseFormOf102() {
        Part.loggedIn();
        AddNewHouseAct add = Part.open(AddNewHouseAct.class, Part.intent(AddNewHouseAct.class).putExtra(AddNewHouseAct.EXTRA_ID, "102"));
        // The helper returns only once the loaded address is shown, so the caller's field changes
        // come after the load has filled the form.
        assertTrue(Part.waitFor(() -> "海淀区西四环北路16号".equals(((DetailInputFieldView) add.findViewById(R.id.detailAddress)).getText())));
        return add;
    }

    /** Picks the covered area in its popup and the first house label. */
    private static void coveredAreaAndFirstLabel(AddNewHouseAct add) {
        // Submitting without choosing keeps whatever option the popup starts on, which is enough
        // to set the covered area.
        Part.tap(add, R.id.tvCovered);
        AppStart.popupView(R.id.btnSubmit).performClick();
        GridView labels = add.findViewById(R.id.house_nature);
        // getChildAt(0) returns null until the grid has laid out rows, so the first label is
        // clicked only after a label is found.
        assertTrue(Idle.until(() -> Part.find(labels, "地铁") != null));
        labels.performItemClick(labels.getChildAt(0), 0, 0);
    }
}
