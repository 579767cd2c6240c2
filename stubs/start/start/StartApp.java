// Start harness: plays the phone's part for the app under Robolectric (its host here). Not a test.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import iskuld.com.client993540.main;
import stubserver.StubServer;

/**
 * Starts the server stand-in and the launcher Activity main, then for each argument taps the
 * view showing that text or described by it (hint=value types into a field). After each step it lets the app settle,
 * prints the texts on screen and writes the screen to target/screen-N.png. The app's clock runs
 * with the real one. It plays the web engine too: a page that a WebView loads is reported finished
 * to its client, and a step that no view shows but that is a link (scheme:...) is a tap on that link
 * in the page. HOME_MODE=web starts the home in web mode (the configuration's HomeUrl); LOGIN_REQUIRED=1
 * has the server refuse the home to a guest (a device's own account) until it logs in; OFFLINE=1
 * starts without the server stand-in, until a step "@online". The step "@back" is the back key,
 * "@touch" a touch on the screen's top left corner, "@pull" a finger drawn down the screen (pull to
 * refresh), "@end" and "@top" the lists on screen scrolled to their end or top; these wait a further 1.5 s.
 * "@camera" the camera app taking the picture that the app asked for (the phone's pictures are PhonePictures),
 * "@offline" stops the server stand-in. The web engine reports a page that can't be fetched as an error and a file that is no
 * page as a download; an uncovered screen resumes. "@pick" is a tap on the shown page's file input, whose chooser picks the
 * phone's first picture, and "@alert=text" the page's alert(text). A media file plays for 2:00 on the phone's player. "@cell N" taps the Nth shown cell of the screen's
 * longest list or gallery, "@shake" shakes the phone.
 * A finished screen hands its result to the screen below. A value "@sms" types the login code that
 * the phone got by SMS. "@location=lat,lng" gives the phone that GPS fix.
 */
public class StartApp {
    public static void main(String[] args) throws Exception {
        System.setProperty("start.steps", String.join("\u001f", args));
        if (!"1".equals(System.getenv("OFFLINE"))) {
            online();
        }
        Result result = JUnitCore.runClasses(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        StubServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the server stand-in (the phone is online from here on). */
    public static void online() throws Exception {
        StubServer.start(18993);
        if ("web".equals(System.getenv("HOME_MODE"))) {
            StubServer.state().optJSONObject("config").put("HomeUrl", "http://127.0.0.1:18993/weshop/home/index.html");
        }
        if ("1".equals(System.getenv("LOGIN_REQUIRED"))) {
            StubServer.state().optJSONObject("config").put("LoginRequired", true);
        }
    }

    /** The phone: runs the app's screens one after another. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp")
    public static class Phone {
        private Activity activity;
        private final HashMap<WebView, String> finished = new HashMap<WebView, String>();
        /** Each screen's lifecycle: an uncovered screen resumes. */
        private final HashMap<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> screens = new HashMap<>();
        private int toasts;
        private final ArrayList<Activity> back = new ArrayList<Activity>();
        /** The last request for another app (the camera ...). */
        private Intent asked;

        @Test
        public void run() throws Exception {
            String joined = System.getProperty("start.steps", "");
            String[] steps = joined.isEmpty() ? new String[0] : joined.split("\u001f");
            PhonePictures.install(RuntimeEnvironment.getApplication());
            // the phone's media player: any media file plays for 2:00
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
            activity = open(Robolectric.buildActivity(main.class));
            show(0);
            for (int i = 0; i < steps.length; i++) {
                System.out.println("> " + steps[i]);
                if (!act(steps[i])) {
                    System.out.println("  (nothing on screen matches)");
                }
                show(i + 1);
            }
        }

        private Activity open(org.robolectric.android.controller.ActivityController<? extends Activity> screen) {
            screens.put(screen.setup().get(), screen);
            return screen.get();
        }

        /** Calls a static method of the harness side, outside Robolectric's class loader, where the stand-in runs. */
        private static Object outside(String className, String method) throws Exception {
            return ClassLoader.getSystemClassLoader().loadClass(className).getMethod(method).invoke(null);
        }

        private View top() {
            Dialog dialog = topDialog();
            return dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        }

        /** The newest dialog showing over the current screen, or null. */
        private Dialog topDialog() {
            for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
                Dialog dialog = ShadowDialog.getShownDialogs().get(i);
                Context owner = dialog.getContext();
                while (owner instanceof ContextWrapper && owner != activity) {
                    owner = ((ContextWrapper) owner).getBaseContext();
                }
                if (dialog.isShowing() && owner == activity) {
                    return dialog;
                }
            }
            return null;
        }

        private boolean act(String step) throws Exception {
            if (step.equals("@offline")) {
                outside("stubserver.StubServer", "stop");
                return true;
            }
            if (step.equals("@online")) {
                outside("start.StartApp", "online");
                return true;
            }
            if (step.equals("@touch")) {
                // a finger on the screen's top left corner, down and up
                for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    top().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
                }
                return true;
            }
            if (step.equals("@pull")) {
                // a finger drawn 400 px down the middle of the screen
                int[] ys = {300, 500, 700};
                int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
                for (int i = 0; i < 3; i++) {
                    top().dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 180, ys[i], 0));
                }
                settle();
                return true;
            }
            if (step.equals("@end") || step.equals("@top")) {
                // a finger that scrolls the lists on screen to their end or to their top
                for (View view : views(top())) {
                    if (view instanceof AdapterView && view.isShown()) {
                        AdapterView list = (AdapterView) view;
                        list.setSelection(step.equals("@top") ? 0 : list.getCount() - 1);
                        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                    }
                }
                settle();
                return true;
            }
            for (View view : views(top())) {
                // the page's file input, whose chooser picks the phone's first picture, or the page's alert(text)
                if (view instanceof WebView && view.isShown() && (step.equals("@pick") || step.startsWith("@alert="))) {
                    WebView web = (WebView) view;
                    iskuld.com.client993540.MyWebChromeClient chrome = (iskuld.com.client993540.MyWebChromeClient) shadowOf(web).getWebChromeClient();
                    if (step.startsWith("@alert=")) {
                        return chrome.onJsAlert(web, web.getOriginalUrl(), step.substring(7), new android.webkit.JsResult(result -> { }));
                    }
                    chrome.openFileChooser(value -> System.out.println("  (the page gets " + value + ")"), "image/*", "");
                    shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                            .setData(android.net.Uri.fromFile(new java.io.File(activity.getFilesDir(), "pictures/picture1.png"))));
                    return true;
                }
            }
            if (step.equals("@camera")) {
                return PhonePictures.shoot(activity, asked);
            }
            if (step.startsWith("@location=")) {
                // the phone's GPS fix, "lat,lng"
                String[] point = step.substring("@location=".length()).split(",");
                LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(point[0]));
                fix.setLongitude(Double.parseDouble(point[1]));
                fix.setTime(System.currentTimeMillis());
                shadowOf(manager).simulateLocation(fix);
                return true;
            }
            if (step.startsWith("@cell ")) {
                AdapterView list = null;
                for (View view : views(top())) {
                    if (view instanceof AdapterView && view.isShown()
                            && (list == null || ((AdapterView) view).getCount() >= list.getCount())) {
                        list = (AdapterView) view;
                    }
                }
                if (list == null) {
                    return false;
                }
                return tap(list.getChildAt(Integer.parseInt(step.substring(6))));
            }
            if (step.equals("@shake")) {
                // the accelerometer feels three times gravity
                SensorEvent event = SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                        .setValues(new float[] {0, 0, 3 * SensorManager.GRAVITY_EARTH}).build();
                shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(event);
                return true;
            }
            if (step.equals("@back")) {
                Dialog dialog = topDialog();
                if (dialog != null) {
                    dialog.cancel();
                } else {
                    activity.onBackPressed();
                }
                return true;
            }
            int eq = step.indexOf('=');
            if (eq > 0 && !step.matches("[a-z]+:.*")) {
                for (View view : views(top())) {
                    if (view instanceof EditText && (step.substring(0, eq).equals(String.valueOf(((EditText) view).getHint()))
                            || step.substring(0, eq).equals(idName(view)))) {
                        String value = step.substring(eq + 1);
                        if (value.equals("@sms")) {
                            // the login code that the phone got by SMS from the stand-in
                            JSONObject sms = new JSONObject(outside("stubserver.StubServer", "state").toString())
                                    .optJSONObject("phoneCodes");
                            value = sms != null && sms.keys().hasNext() ? sms.optString(sms.keys().next()) : value;
                        }
                        ((EditText) view).setText(value);
                        return true;
                    }
                }
                return false;
            }
            for (View view : views(top())) {
                if (view.isShown() && (step.equals(String.valueOf(view.getContentDescription()))
                        || view instanceof TextView && step.equals(((TextView) view).getText().toString()))) {
                    return tap(view);
                }
            }
            for (View view : views(top())) {
                // a finger that scrolls a list until its row with that text shows, then taps it
                for (int i = 0; view instanceof ListView && view.isShown() && i < ((ListView) view).getCount(); i++) {
                    ListView list = (ListView) view;
                    for (View row : views(list.getAdapter().getView(i, null, list))) {
                        if (row instanceof TextView && step.equals(((TextView) row).getText().toString())) {
                            list.setSelection(i);
                            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                            for (View shown : views(list)) {
                                if (shown instanceof TextView && step.equals(((TextView) shown).getText().toString())) {
                                    return tap(shown);
                                }
                            }
                            return false;
                        }
                    }
                }
            }
            for (View view : views(top())) {
                if (view instanceof WebView && view.isShown() && step.matches("[a-z]+:.*")) {
                    WebView web = (WebView) view;
                    if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, step)) {
                        web.loadUrl(step);
                    }
                    return true;
                }
            }
            return false;
        }

        /**
         * Reports each page that a WebView has loaded, as the web engine does: a page that can't be fetched as an
         * error, a file that is no page (neither text nor image) as a download, any other page as visited and
         * finished; true if any.
         */
        private boolean finishPages() throws Exception {
            boolean any = false;
            for (View view : views(activity.getWindow().getDecorView())) {
                String url = view instanceof WebView ? shadowOf((WebView) view).getLastLoadedUrl() : null;
                if (url != null && !url.equals(finished.put((WebView) view, url))) {
                    WebView web = (WebView) view;
                    WebViewClient client = shadowOf(web).getWebViewClient();
                    any = true;
                    String type = "text/html";
                    try {
                        java.net.HttpURLConnection page = url.startsWith("http") ? (java.net.HttpURLConnection) new java.net.URL(url).openConnection() : null;
                        if (page != null && page.getResponseCode() > 0) {
                            type = String.valueOf(page.getContentType());
                        }
                    } catch (java.io.IOException e) {
                        if (client != null) {
                            client.onReceivedError(web, WebViewClient.ERROR_CONNECT, e.toString(), url);
                        }
                        continue;
                    }
                    if (!type.startsWith("text/") && !type.startsWith("image/") && shadowOf(web).getDownloadListener() != null) {
                        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", type, 0);
                    } else if (client != null) {
                        shadowOf(web).pushEntryToHistory(url);
                        client.doUpdateVisitedHistory(web, url, false);
                        client.onPageFinished(web, url);
                    }
                }
            }
            return any;
        }

        private static boolean tap(View view) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
                    AdapterView list = (AdapterView) v.getParent();
                    int position = list.getPositionForView(v);
                    return list.performItemClick(v, position, list.getItemIdAtPosition(position));
                }
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
            return view.performClick();
        }

        private static String idName(View view) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                return "";
            }
        }

        private static ArrayList<View> views(View root) {
            ArrayList<View> all = new ArrayList<View>();
            all.add(root);
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i) instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) all.get(i);
                    for (int j = 0; j < group.getChildCount(); j++) {
                        all.add(group.getChildAt(j));
                    }
                }
            }
            return all;
        }

        private static ArrayList<View> join(ArrayList<View> a, ArrayList<View> b) {
            a.addAll(b);
            return a;
        }

        private static void settle() throws InterruptedException {
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
                Thread.sleep(25);
            }
        }

        /** Settles the app, follows a started screen, prints the texts and writes the screen. */
        private void show(int n) throws Exception {
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            Activity below = back.isEmpty() ? null : back.get(back.size() - 1);
            if (next != null && next.getComponent() != null) {
                Activity cleared = null;
                for (Activity open : back) {
                    if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                            && open.getClass().getName().equals(next.getComponent().getClassName())) {
                        cleared = open;
                    }
                }
                if (cleared != null) {
                    while (back.get(back.size() - 1) != cleared) {
                        back.remove(back.size() - 1).finish();
                    }
                    back.remove(cleared);
                    activity.finish();
                    activity = cleared;
                    screens.get(activity).pause().resume();
                } else {
                    if (!activity.isFinishing()) {
                        back.add(activity);
                    }
                    activity = open(Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
                }
                settle();
            } else if (next != null) {
                asked = next;
                System.out.println("  (asks the phone to open " + next.getData() + ")");
            } else if (activity.isFinishing() && below != null) {
                // A finished screen uncovers the one below, which gets its result if it asked for one.
                while (activity.isFinishing() && !back.isEmpty()) {
                    Activity finished = activity;
                    activity = back.remove(back.size() - 1);
                    try {
                        shadowOf(activity).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                                shadowOf(finished).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // Started without asking for a result.
                    }
                    screens.get(activity).pause().resume();
                    settle();
                }
            }
            if (finishPages()) {
                settle();
            }
            System.out.println("== screen " + n + ": " + activity.getClass().getSimpleName());
            if (activity.isFinishing()) {
                System.out.println("  (the app has closed)");
            }
            View root = activity.getWindow().getDecorView();
            for (View view : root == top() ? views(root) : join(views(root), views(top()))) {
                if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                    System.out.println("  " + (view.getRootView() == root ? "" : "[dialog] ") + ((TextView) view).getText());
                } else if (view instanceof WebView && view.isShown()) {
                    System.out.println("  [page] " + ((WebView) view).getOriginalUrl());
                }
            }
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
            }
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            View dialog = top();
            if (dialog != root) {
                canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
                dialog.draw(canvas);
            }
            FileOutputStream out = new FileOutputStream("target/screen-" + n + ".png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
    }
}
