/*
 * Covers the receiver addresses, the region picker, the evaluation's picture upload and the
 * complaint form. Each screen is reached from the home screen through ActionLauncher and runs
 * against StubServer's seed state. Screens are chained by hand: next builds the activity that the
 * previous one started, and back feeds a finished screen's result code and intent into the screen
 * below, because separately built activities don't pass results to each other. Views are found by
 * shown text, hint or content description and tapped through their nearest clickable ancestor.
 * Server effects are checked by reading StubServer's state arrays.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import iskuld.com.client993540.view.WeShopEvaluationView;
import start.PhonePictures;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AlbumItem;
import unnamed.ApiHelper;
import unnamed.ImageUploadAdapter;
import unnamed.ReceiverInfo;

/** Receiver addresses, the city picker, the evaluation's pictures with the photo picker, and the complaint. */
public class AddressTest extends AppTest {

    /** The screen of the item, opened from the home screen as its home row does. */
    static Activity open(int actionId, String actionParam) {
        // The launch leaves its intent on the home activity's shadow, where next picks it up.
        main home = MainTest.start();
        ActionItem item = new ActionItem();
        item.actionId = actionId;
        item.actionParam = actionParam;
        ActionLauncher.launch(home, item, null);
        return next(home);
    }

    /** The screen that the activity started. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Only WeShopArgueActivity gets its own class; any other component is built as
        // BaseActivity, chosen by the component's class name alone.
        Class<? extends Activity> type = WeShopArgueActivity.class.getName().equals(intent.getComponent().getClassName())
                ? WeShopArgueActivity.class : BaseActivity.class;
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The finished screen hands its result to the one that started it. */
    static void back(Activity finished, Activity below) {
        // A result is handed down only from a screen that has finished, so a screen that stayed
        // open fails here instead of passing a default result.
        assertTrue(finished.isFinishing());
        // The finished screen was built from the very intent that the lower screen started, so
        // receiveResult can match it as that screen's request.
        shadowOf(below).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        settle();
    }

    /** The shown view whose text, hint or description is text. */
    static View find(Activity activity, String text) {
        // Breadth-first walk over the decor view: the list grows while it is read, so views nearer
        // the root match first. Only shown views match, the first match wins, and an
        // AssertionError names the text when nothing matches.
        ArrayList<View> all = new ArrayList<View>();
        all.add(activity.getWindow().getDecorView());
        for (int i = 0; i < all.size(); i++) {
            View view = all.get(i);
            if (view.isShown() && (text.equals(String.valueOf(view.getContentDescription())) || view instanceof TextView
                    && (text.equals(((TextView) view).getText().toString()) || text.equals(String.valueOf(((TextView) view).getHint()))))) {
                return view;
            }
            for (int j = 0; view instanceof ViewGroup && j < ((ViewGroup) view).getChildCount(); j++) {
                all.add(((ViewGroup) view).getChildAt(j));
            }
        }
        throw new AssertionError("Not on screen: " + text);
    }

    /** Taps the view, or the nearest of its parents that takes taps. */
    static void tap(Activity activity, String text) {
        View view = find(activity, text);
        // Labels are often plain TextViews inside a clickable row, so the loop climbs parents
        // until it reaches one with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Taps start requests and activities, so settle lets them finish before the caller looks.
        settle();
    }

    static void type(Activity activity, String hint, String value) {
        ((EditText) find(activity, hint)).setText(value);
    }

    static JSONArray state(String key) {
        // optJSONArray returns null when the key is missing or not an array.
        return StubServer.state().optJSONArray(key);
    }

    /** Picks Guangdong, Guangzhou, Tianhe on the form's city picker. */
    static void pickRegion(Activity form) {
        // The picker takes three taps, province, city and district, and back then hands the chosen
        // region to the form.
        tap(form, "Region");
        Activity picker = next(form);
        tap(picker, "Guangdong");
        tap(picker, "Guangzhou");
        tap(picker, "Tianhe");
        back(picker, form);
    }

    @Test
    public void firstAddressTakesItsRegionFromThePickerAndIsSavedAsDefault() throws Exception {
        // A login string is stored before the chooser opens, and the empty receivers array makes
        // this the first address.
        MainTest.login().edit().putString("loginstr", "demo-login").commit();
        StubServer.state().put("receivers", new JSONArray());
        Activity chooser = open(210, "");
        tap(chooser, "New address");
        Activity form = next(chooser);
        pickRegion(form);
        assertEquals("Tianhe", ((TextView) find(form, "Tianhe")).getText().toString());
        type(form, "Address", "5 Park Road");
        type(form, "Receiver", "Wang Wu");
        type(form, "Mobile", "13700137000");
        type(form, "Post code", "510000");
        tap(form, "Save");
        // Saving closes the form with code 10003 and a ReceiverInfo extra. The record stored by
        // the stub is the default because it is the only one.
        assertEquals(10003, shadowOf(form).getResultCode());
        JSONObject saved = state("receivers").getJSONObject(0);
        assertEquals(440106, saved.getInt("District"));
        assertTrue(saved.getBoolean("IsDefault"));
        ReceiverInfo info = (ReceiverInfo) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo");
        assertEquals(saved.getInt("ID"), info.id);
        // fullAddress joins province, city, district and street with single spaces.
        assertEquals("Guangdong Guangzhou Tianhe 5 Park Road", info.fullAddress);
        back(form, chooser);
        // The chooser's row puts two spaces between name and mobile and appends "(default)" to the
        // default address.
        find(chooser, "Wang Wu  13700137000  (default)");
    }

    @Test
    public void chooserPicksAReceiverAndTheDetailEditsAndMarksItDefault() throws Exception {
        MainTest.login().edit().putString("loginstr", "demo-login").commit();
        Activity chooser = open(210, "");
        // Tapping the row itself, rather than its details, picks the receiver. The chooser
        // finishes with code 10002 and the tapped ReceiverInfo.
        tap(chooser, "Han Meimei  13900139000");
        assertEquals(10002, shadowOf(chooser).getResultCode());
        assertEquals(2, ((ReceiverInfo) shadowOf(chooser).getResultIntent().getSerializableExtra("ReceiverInfo")).id);

        // A fresh chooser is opened because the first one finished when the row was picked.
        chooser = open(210, "");
        tap(chooser, "Details: Han Meimei");
        Activity detail = next(chooser);
        tap(detail, "Modify");
        Activity form = next(detail);
        assertEquals("Chaoyang", ((TextView) find(form, "Chaoyang")).getText().toString());
        type(form, "Address", "9 Chaoyang Road");
        tap(form, "Save");
        back(form, detail);
        // The detail reloads once the form's result arrives and shows the edited street on its
        // second line. The stub keeps this receiver at index 1.
        find(detail, "Han Meimei  13900139000\nBeijing Beijing Chaoyang 9 Chaoyang Road");
        assertEquals("9 Chaoyang Road", state("receivers").getJSONObject(1).getString("Address"));

        // Delete finishes the detail with code 10003. The assertions then read the stub's
        // receivers by index as the server leaves them.
        tap(detail, "Delete");
        assertEquals(10003, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
        assertTrue(state("receivers").getJSONObject(1).getBoolean("IsDefault"));
        assertFalse(state("receivers").getJSONObject(0).getBoolean("IsDefault"));
    }

    @Test
    public void formStopsAtTheFirstEmptyRequiredFieldWithItsMessage() {
        MainTest.login().edit().putString("loginstr", "demo-login").commit();
        Activity form = open(211, "");
        // With nothing filled in, validation names the region first. Once region, address and
        // receiver are set, it stops at the mobile number, and the stub still holds its two seed
        // receivers.
        tap(form, "Save");
        assertEquals("Please pick the province, city and district.", ShadowToast.getTextOfLatestToast());
        pickRegion(form);
        type(form, "Address", "5 Park Road");
        type(form, "Receiver", "Wang Wu");
        tap(form, "Save");
        assertEquals("Please fill in the mobile number.", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(2, state("receivers").length());
    }

    @Test
    public void serverRefusalOfANewAddressShowsItsMessageAndKeepsTheForm() {
        Activity form = open(211, "");
        // The login is swapped after the form opens, so the save request carries a login the stub
        // refuses. Its message shows in an alert while the form stays open.
        ApiHelper.loginString = "nobody";
        pickRegion(form);
        for (String hint : new String[] {"Address", "Receiver", "Mobile", "Post code"}) {
            type(form, hint, "1");
        }
        tap(form, "Save");
        assertEquals("Not logged in", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(form.isFinishing());
    }

    @Test
    public void emptyRegionListAndRefusedDeleteShowTheirMessages() throws Exception {
        // An empty cities array makes the Region tap show an alert instead of starting the picker.
        StubServer.state().put("cities", new JSONArray());
        Activity form = open(211, "");
        tap(form, "Region");
        assertEquals("The region list is empty.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(form).getNextStartedActivity());

        MainTest.login().edit().putString("loginstr", "demo-login").commit();
        Activity chooser = open(210, "");
        tap(chooser, "Details: Han Meimei");
        Activity detail = next(chooser);
        // Same refusal path, for delete: the alert shows and the detail stays open.
        ApiHelper.loginString = "nobody";
        tap(detail, "Delete");
        assertEquals("Not logged in", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(detail.isFinishing());
    }

    /** Opens the photo picker from the evaluation, as its "Add pictures" does, and the album. */
    static Activity album(Activity evaluation, String album) {
        tap(evaluation, "Add pictures");
        Activity picker = next(evaluation);
        // Album labels carry their picture count in parentheses, as in Camera(10).
        tap(picker, album);
        return picker;
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void evaluationUploadsThePicturesPickedFromAnAlbumAndTheCamera() throws Exception {
        MainTest.login().edit().putString("loginstr", "demo-login").commit();
        // Makes the Camera(10) and Screenshots(2) albums available to the picker.
        PhonePictures.install(RuntimeEnvironment.getApplication());
        Activity evaluation = open(200004, "OID=4");
        Activity picker = album(evaluation, "Camera(10)");
        // Ten taps against a limit of nine: the counter stays at 9/9, so the tenth pick is
        // refused.
        for (int i = 1; i <= 10; i++) {
            tap(picker, "Picture " + i);
        }
        assertEquals("9/9", ((TextView) find(picker, "9/9")).getText().toString());
        // Unpicking one picture frees a slot, which the camera shot fills, bringing the count back
        // to 9/9.
        tap(picker, "Picked picture");
        tap(picker, "Take a picture");
        Intent capture = shadowOf(picker).getNextStartedActivity();
        // PhonePictures.shoot answers the capture intent with a picture. That picture is picked
        // last, ninth in the result list.
        assertTrue(PhonePictures.shoot(picker, capture));
        settle();
        find(picker, "9/9");
        tap(picker, "Done");
        ArrayList<AlbumItem> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedPics");
        assertEquals(9, picked.size());
        // File names are stripped from both sides so that only the directory is compared: the
        // output URI ends in camera.jpg, while the kept file is camera_ plus digits .jpg.
        assertEquals(capture.getParcelableExtra("output").toString().replace("camera.jpg", ""),
                "file://" + picked.get(8).path.replaceFirst("camera_\\d+\\.jpg$", ""));
        back(picker, evaluation);
        // Back on the evaluation, each picture uploads. Every item reaches progress 100, and the
        // stub records nine uploads, the last with a nonzero size.
        find(evaluation, "Picture 1: 100%");
        ImageUploadAdapter uploads = WeShopEvaluationView.getUploadAdapter(
                (WeShopEvaluationView) ((BaseActivity) evaluation).contentContainer.getChildAt(0));
        for (int i = 0; i < 9; i++) {
            assertEquals(100, uploads.getUploadItem(i).progress);
        }
        assertEquals(9, state("uploads").length());
        assertTrue(state("uploads").getJSONObject(8).getInt("Size") > 0);

        tap(evaluation, "Add pictures");
        Intent reopened = shadowOf(evaluation).getNextStartedActivity();
        assertEquals(9, reopened.getParcelableArrayListExtra("SelectedPics").size());
        // Built straight from the intent, because reading the shadow above already took it off the
        // queue.
        picker = Robolectric.buildActivity(BaseActivity.class, reopened).setup().get();
        tap(picker, "Screenshots(2)");
        find(picker, "9/9");
        tap(picker, "Cancel");
        // Cancel returns no list, so the upload count stays at nine.
        assertNull(shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedPics"));
        back(picker, evaluation);
        assertEquals(9, state("uploads").length());
    }

    @Test
    public void failedUploadIsMarkedAndNotCountedDone() throws Exception {
        MainTest.login().edit().putString("loginstr", "demo-login").commit();
        PhonePictures.install(RuntimeEnvironment.getApplication());
        Activity evaluation = open(200004, "OID=4");
        Activity picker = album(evaluation, "Screenshots(2)");
        tap(picker, "Picture 1");
        tap(picker, "Done");
        // Stopping the server after Done but before the result comes back makes the upload fail,
        // and its row reads "upload failed".
        StubServer.stop();
        back(picker, evaluation);
        find(evaluation, "Picture 1: upload failed");
    }

    @Test
    public void complaintIsTakenByTheServerAndClosesWithTheReloadCode() throws Exception {
        MainTest.login().edit().putString("loginstr", "demo-login").commit();
        Activity complaint = open(200006, "OID=3");
        // An empty reason only toasts, and the screen stays open.
        tap(complaint, "Submit");
        assertEquals("Please give the reason of the complaint", ShadowToast.getTextOfLatestToast());
        assertFalse(complaint.isFinishing());
        type(complaint, "Reason", "Broken on arrival");
        // With the server down, the connection error text is toasted and the complaint stays open
        // for another try.
        StubServer.stop();
        tap(complaint, "Submit");
        assertEquals("Connection refused", ShadowToast.getTextOfLatestToast());
        StubServer.start(PORT);
        // After the restart, the submission finishes the screen with code 60235, and the stub
        // stores the order id from OID=3 with the message.
        tap(complaint, "Submit");
        assertTrue(complaint.isFinishing());
        assertEquals(60235, shadowOf(complaint).getResultCode());
        JSONObject argue = state("argues").getJSONObject(0);
        assertEquals(3, argue.getInt("OrderID"));
        assertEquals("Broken on arrival", argue.getString("Message"));
    }
}
