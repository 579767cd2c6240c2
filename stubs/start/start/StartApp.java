// Start harness: plays the phone's part for the app under Robolectric (its host here). Not a test.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import iskuld.com.client993540.main;
import stubserver.StubServer;

/**
 * Starts the server stand-in and the launcher Activity main, then for each argument taps the
 * view showing that text (hint=value types into a field). After each step it lets the app settle,
 * prints the texts on screen and writes the screen to target/screen-N.png. The app's clock runs
 * with the real one. A finished screen hands its result to the screen below.
 */
public class StartApp {
    public static void main(String[] args) {
        System.setProperty("start.steps", String.join("\u001f", args));
        StubServer.start(18993);
        Result result = JUnitCore.runClasses(Phone.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        StubServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The phone: runs the app's screens one after another. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp")
    public static class Phone {
        private Activity activity;
        private final ArrayList<Activity> back = new ArrayList<Activity>();

        @Test
        public void run() throws Exception {
            String joined = System.getProperty("start.steps", "");
            String[] steps = joined.isEmpty() ? new String[0] : joined.split("\u001f");
            activity = Robolectric.buildActivity(main.class).setup().get();
            show(0);
            for (int i = 0; i < steps.length; i++) {
                System.out.println("> " + steps[i]);
                if (!act(steps[i])) {
                    System.out.println("  (nothing on screen matches)");
                }
                show(i + 1);
            }
        }

        private View top() {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                    : activity.getWindow().getDecorView();
        }

        private boolean act(String step) {
            int eq = step.indexOf('=');
            if (eq > 0) {
                for (View view : views(top())) {
                    if (view instanceof EditText && (step.substring(0, eq).equals(String.valueOf(((EditText) view).getHint()))
                            || step.substring(0, eq).equals(idName(view)))) {
                        ((EditText) view).setText(step.substring(eq + 1));
                        return true;
                    }
                }
                return false;
            }
            for (View view : views(top())) {
                if (view instanceof TextView && view.isShown() && step.equals(((TextView) view).getText().toString())) {
                    return tap(view);
                }
            }
            return false;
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
                } else {
                    if (!activity.isFinishing()) {
                        back.add(activity);
                    }
                    activity = Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                }
                settle();
            } else if (next != null) {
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
                    settle();
                }
            }
            System.out.println("== screen " + n + ": " + activity.getClass().getSimpleName());
            View root = activity.getWindow().getDecorView();
            for (View view : root == top() ? views(root) : join(views(root), views(top()))) {
                if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                    System.out.println("  " + (view.getRootView() == root ? "" : "[dialog] ") + ((TextView) view).getText());
                }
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
