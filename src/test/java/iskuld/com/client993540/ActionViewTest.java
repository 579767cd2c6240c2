/*
 * Drives ActionView, the form screen that BaseActivity shows for an ActionItem with action id 13,
 * against StubServer's seed data. Each test builds the activity through start or open, which wait
 * with settle for the form to load. Widgets are then found either by form key through
 * ActionView.getFormFields or by exact text through a depth-first walk. The tests check loading,
 * the retry dialogs, dependent dropdowns, tags, the character counter, photo capture, state across
 * recreation and the launch links. Started intents are read from the hosting activity's shadow, so
 * each read takes the next intent not yet consumed.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import iskuld.com.client993540.view.ActionView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.FormField;
import unnamed.StringPair;

public class ActionViewTest extends AppTest {

    /** Starts the action screen of the query as its home row does (code 13). */
    static ActivityController<BaseActivity> start(String actionParam) {
        ActionItem item = new ActionItem();
        item.actionId = 13;
        item.actionParam = actionParam;
        // The item rides in the "ActionItem" extra. setup() runs the lifecycle through resume, and
        // settle then gives the background form request time to answer before any test inspects
        // the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, intent).setup();
        settle();
        return controller;
    }

    static ActionView screen(ActivityController<BaseActivity> controller) {
        // The form is taken as the first child of R.id.bodyView, so the cast throws if the
        // activity put any other view there.
        return (ActionView) ((ViewGroup) controller.get().findViewById(R.id.bodyView)).getChildAt(0);
    }

    static ActionView open(String actionParam) {
        return screen(start(actionParam));
    }

    static View field(ActionView screen, String key) {
        // Walks the form's fields in order and returns the view of the first field whose
        // definition key matches. It returns null when no key matches, so a mistyped key surfaces
        // as a NullPointerException at the caller's first method call.
        for (Object each : ActionView.getFormFields(screen)) {
            if (((FormField) each).definition.key.equals(key)) {
                return ((FormField) each).view;
            }
        }
        return null;
    }

    static View withText(View root, String text) {
        // Pre-order depth-first search: the root is matched before its children, and the earliest
        // match in child order wins. Only whole-text equality counts, and EditText, CheckBox and
        // Button views match here too because they are TextViews.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // The instanceof test sits in the loop condition, so a leaf view ends the loop without a
        // separate branch.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Intent started(ActionView screen) {
        // Each call removes the intent it returns from the activity's shadow queue, so a second
        // call sees the next intent or null.
        return shadowOf(ActionView.getContext(screen)).getNextStartedActivity();
    }

    @Test
    public void homeRowOpensTheLoadedForm() {
        ActionView screen = open("FormID=1");
        assertNotNull(withText(screen, "Feedback"));
        assertEquals("Your name", ((EditText) field(screen, "name")).getHint().toString());
        assertEquals(2, ((Spinner) field(screen, "province")).getCount());
        assertNotNull(withText(screen, "Send me news"));
        // No photo has been taken yet, so the empty photo layout is the one showing.
        assertEquals(View.VISIBLE, ActionView.getEmptyLayout(screen).getVisibility());
    }

    @Test
    public void failedStatusOffersItsActionsAndRetry() throws Exception {
        ActionView screen = open("FormID=9");
        // The failed load shows a list dialog titled with the server's message. Item 0 is the
        // server's own action and item 1 retries, which is why the test clicks index 1.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No form 9", shadowOf(dialog).getTitle().toString());
        assertEquals("Module page", dialog.getListView().getAdapter().getItem(0).toString());
        // Seeding form 9 between the failure and the click shows that the retry makes a new
        // request rather than reusing the first reply.
        StubServer.state().getJSONObject("actionForms").put("9", new JSONObject().put("Title", "Second form"));
        shadowOf(dialog).clickOnItem(1);
        settle();
        assertNotNull(withText(screen, "Second form"));
    }

    @Test
    public void unreachableServerOffersRetryAndFinish() {
        // With the server down, the first load fails with a connection error and gets a dialog
        // whose positive button retries and whose negative button finishes.
        StubServer.stop();
        ActionView screen = open("FormID=1");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        StubServer.start(PORT);
        // reset restores the seed data after the restart, so the retried load finds form 1 again.
        StubServer.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertNotNull(withText(screen, "Feedback"));
        StubServer.stop();
        // Runs the screen's retry task off the main thread with its progress dialog up. With the
        // server stopped again, this gives a fresh failure dialog whose negative button is tested.
        ActionView.getProgressDialog(screen).show();
        new Thread(ActionView.getRetryTask(screen)).start();
        settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(true, ActionView.getContext(screen).isFinishing());
    }

    @Test
    public void firstDropdownRefillsTheSecondFromTheServer() throws Exception {
        ActionView screen = open("FormID=1");
        Spinner province = (Spinner) field(screen, "province");
        Spinner city = (Spinner) field(screen, "city");
        Object before = city.getAdapter();
        // Calling the listener directly reports position 1 as selected without touching the
        // spinner, so only the dependent city load is triggered.
        province.getOnItemSelectedListener().onItemSelected(province, null, 1, 1);
        // the request is not made on the main thread, so nothing has changed yet
        assertSame(before, city.getAdapter());
        settle();
        // Province 1 brings three cities from the catalog, with Hangzhou first.
        assertEquals(3, city.getCount());
        assertEquals("Hangzhou", city.getAdapter().getItem(0));
        // With the catalogs removed, the next request fails. Its message is toasted, and the city
        // dropdown keeps its previous three entries instead of being cleared.
        StubServer.state().remove("catalogs");
        province.getOnItemSelectedListener().onItemSelected(province, null, 0, 0);
        settle();
        assertEquals("No catalog 2", ShadowToast.getTextOfLatestToast());
        assertEquals(3, city.getCount());
    }

    @Test
    public void tagsBuildTheSelectedValuesOfEachKey() {
        ActionView screen = open("FormID=1");
        ((CheckBox) withText(screen, "Quality")).setChecked(true);
        ((CheckBox) withText(screen, "Delivery")).setChecked(true);
        ((CheckBox) withText(screen, "Red")).setChecked(true);
        ((CheckBox) withText(screen, "Quality")).setChecked(false);
        // Only boxes still checked count, so unchecking Quality drops its value. One
        // comma-terminated value is appended per checked box, giving "1," for topics and "r," for
        // the other group.
        ArrayList tags = ActionView.getSelectedTags(screen);
        assertEquals(2, tags.size());
        assertEquals("topics", ((StringPair) tags.get(0)).key);
        assertEquals("1,", ((StringPair) tags.get(0)).value);
        assertEquals("r,", ((StringPair) tags.get(1)).value);
    }

    @Test
    public void counterStopsAtTheLimit() {
        ActionView screen = open("FormID=1");
        EditText content = (EditText) field(screen, "content");
        content.setText("x".repeat(100));
        // The counter sits in the row two levels above the EditText, so the lookup climbs two
        // parents before searching for R.id.textCounter.
        TextView counter = (TextView) ((View) content.getParent().getParent()).findViewById(R.id.textCounter);
        assertEquals("100/140", counter.getText().toString());
        // Appending 50 characters to 100 would make 150, but the field is capped at 140. Only 40
        // are kept, and the counter turns red at the limit.
        content.append("y".repeat(50));
        assertEquals(140, content.getText().length());
        assertEquals("140/140", counter.getText().toString());
        assertEquals(Color.RED, counter.getCurrentTextColor());
    }

    @Test
    public void photoIsTakenPreviewedAndRemoved() throws Exception {
        // External storage is reported as mounted before the screen opens, since the capture
        // target is a file path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActionView screen = open("FormID=1");
        ActionView.getEmptyLayout(screen).performClick();
        Intent capture = started(screen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // No camera runs, so the test writes an 8x8 PNG to the EXTRA_OUTPUT path itself and then
        // delivers RESULT_OK through the activity's shadow.
        File file = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(ActionView.getContext(screen)).receiveResult(capture, Activity.RESULT_OK, new Intent());
        settle();
        assertEquals(View.VISIBLE, ActionView.getPhotoLayout(screen).getVisibility());
        assertEquals(View.GONE, ActionView.getEmptyLayout(screen).getVisibility());
        assertNotNull(ActionView.getPreviewHolder(screen).imageView.getDrawable());
        // Remove photo brings back the empty layout. Clear preview then hides the remove button
        // and leaves the preview's BitmapDrawable holding a null bitmap.
        withText(screen, "Remove photo").performClick();
        assertEquals(View.VISIBLE, ActionView.getEmptyLayout(screen).getVisibility());
        withText(screen, "Clear preview").performClick();
        assertEquals(View.GONE, ActionView.getPreviewHolder(screen).removeView.getVisibility());
        assertNull(((BitmapDrawable) ActionView.getPreviewHolder(screen).imageView.getDrawable()).getBitmap());
    }

    @Test
    public void valuesSurviveRecreation() {
        ActivityController<BaseActivity> controller = start("FormID=1");
        ((EditText) field(screen(controller), "name")).setText("Ann");
        ((Spinner) field(screen(controller), "province")).setSelection(1);
        // recreate destroys and rebuilds the activity with its saved state, so the assertions
        // fetch the new ActionView through screen(controller).
        controller.recreate();
        settle();
        assertEquals("Ann", ((EditText) field(screen(controller), "name")).getText().toString());
        assertEquals(1, ((Spinner) field(screen(controller), "province")).getSelectedItemPosition());
    }

    @Test
    public void headerOpensTheFirstItem() {
        ActionView screen = open("FormID=1");
        // The header link starts the first item's screen at once, with ModuleID=1 in its
        // ActionItem.
        withText(screen, "Open the module page").performClick();
        assertEquals("ModuleID=1", ((ActionItem) started(screen).getSerializableExtra("ActionItem")).actionParam);
    }

    @Test
    public void confirmedSelectionOpensTheListsPage() {
        ActionView screen = open("FormID=1");
        withText(screen, "Open the list").performClick();
        // This link asks first: nothing starts until the confirmation's positive button is
        // pressed.
        assertNull(started(screen));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(BASE + "/weshop/home/about.html", started(screen).getStringExtra("url"));
    }
}
