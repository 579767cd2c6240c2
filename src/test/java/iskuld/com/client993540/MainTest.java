package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainTest extends AppTest {

    static main start() {
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        settle();
        return controller.get();
    }

    @Test
    public void startShowsHomeList() {
        main activity = start();
        ListView list = (ListView) activity.findViewById(R.id.list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(6, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Messages", ((TextView) first.findViewById(R.id.title)).getText().toString());
        View last = list.getAdapter().getView(5, null, list);
        assertEquals("Options", ((TextView) last.findViewById(R.id.title)).getText().toString());
    }
}
