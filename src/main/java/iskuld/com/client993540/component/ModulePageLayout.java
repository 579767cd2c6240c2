/*
 * Builds one vertical stack of views from a ModulePage. render stops the old page's work, clears
 * the views and both state lists, and registers a touch callback with the activity. It then asks
 * moduleView for one view per module, which also starts auto-scroll threads for galleries and a
 * repeating Timer for a roller. stop, called by render and on detach, interrupts those threads and
 * cancels the timer. Helper classes built with this layout read and change its fields through the
 * static accessors, and touchStates and firstItemStates are read together by isTouchLocked.
 */
package iskuld.com.client993540.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Timer;

import iskuld.com.client993540.BaseActivity;
import unnamed.AppLog;
import unnamed.AutoAdvanceTask;
import unnamed.AutoPlayRunnable;
import unnamed.AutoScrollRunnable;
import unnamed.EditLayout;
import unnamed.FrameImageLayout;
import unnamed.GalleryLayout;
import unnamed.GridViewLayout;
import unnamed.ImageGridAdapter;
import unnamed.ImageLoader;
import unnamed.InflatedLayout;
import unnamed.ItemClickListener;
import unnamed.ItemPlayClickListener;
import unnamed.ListLayout;
import unnamed.ListViewLayout;
import unnamed.ModuleConfig;
import unnamed.ModuleItem;
import unnamed.ModuleItemView;
import unnamed.ModuleListAdapter;
import unnamed.ModulePage;
import unnamed.PageSwitchHandler;
import unnamed.PagedGalleryLayout;
import unnamed.PlayFirstClickListener;
import unnamed.PlayFirstClickListener2;
import unnamed.RollerLayout;
import unnamed.SearchClickListener;
import unnamed.SpinnerSelectListener;
import unnamed.TextImageAdapter;
import unnamed.TextLayout;
import unnamed.TouchBlockListener;

/**
 * Shows the modules of a module page natively, one under the other, each in the layout of its
 * kind (ModuleConfig.kind): list, image grid, gallery, paged gallery, roller, text, title,
 * text-image list, image, search box or a custom layout. It runs the galleries' and the roller's
 * timers while it is on screen, and tells whether a gallery is being dragged.
 */
public class ModulePageLayout extends LinearLayout {
    /** The background colours of the colour schemes 1 to 7 of list rows. */
    private static final int[] SCHEMES = {0xffffffff, 0xffeeeeee, 0xffddeeff, 0xffddffdd, 0xffffffcc, 0xff444444,
            0xff223366};

    /** Row and divider colours of the list modules. */
    public static class Colors {
        /**
         * getColors hands out this one instance, so a change made through it is seen by every list
         * module of this layout.
         */
        public int evenRowColor = 0xffffffff;
        public int oddRowColor = 0xfff0f0f0;
        public int altEvenRowColor = 0xffe8f0ff;
        public int altOddRowColor = 0xffd0e0ff;
        public int dividerColor = 0xffcccccc;
        public int altDividerColor = 0xff3366cc;
    }

    /**
     * Only case 5 assigns this handler; render does not clear it, so on a page without a roller it
     * keeps whatever it held before.
     */
    public Handler rollHandler;
    /**
     * touchStates and firstItemStates are read side by side at the same index, so firstItemStates
     * must be at least as long as touchStates or isTouchLocked throws IndexOutOfBoundsException.
     */
    private final ArrayList<Boolean> touchStates = new ArrayList<Boolean>();
    private final ArrayList<Boolean> firstItemStates = new ArrayList<Boolean>();
    /**
     * Every auto-scroll thread goes in here through start, so stop can reach it.
     */
    private final ArrayList<Thread> threads = new ArrayList<Thread>();
    private final ImageLoader imageLoader = new ImageLoader();
    private final Colors colors = new Colors();
    private final ColorDrawable defaultImage = new ColorDrawable(Color.LTGRAY);
    /**
     * Set only for a roller module and cancelled and nulled by stop.
     */
    private Timer timer;
    /**
     * The roller's current page: 0 for each new roller, then moved only through the static setters
     * and advanceRollPosition.
     */
    private int rollPosition;
    private BaseActivity host;

    public ModulePageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Puts up the page's modules in place of what it showed. */
    public void render(ModulePage page, BaseActivity activity) {
        // The old page's threads and timer must end first, or they would keep driving views that
        // are about to be removed.
        stop();
        removeAllViews();
        // Cleared together with the views, so isTouchLocked never reads states left by the
        // previous page's galleries.
        touchStates.clear();
        firstItemStates.clear();
        host = activity;
        // The callback is given this layout, so the activity's touches can be checked against its
        // gallery states.
        BaseActivity.setTouchCallback(activity, new TouchBlockListener(this, activity));
        for (Object each : page.modules) {
            ModuleConfig config = (ModuleConfig) each;
            // moduleView returns null for an unknown kind, and that module is skipped.
            View view = moduleView(config, config.items);
            if (view != null) {
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private View moduleView(ModuleConfig config, ArrayList items) {
        Context context = getContext();
        // The kind chooses the layout. Only kinds 3 and 4 start threads, and only kind 5 starts a
        // timer.
        switch (config.kind) {
            case 1:
                ListLayout list = new ListLayout(this, context);
                list.listView.setAdapter(new ModuleListAdapter(this, context, items, config));
                return list;
            case 2:
                GridViewLayout grid = new GridViewLayout(this, context);
                // Zero or negative columns still give one column.
                grid.gridView.setNumColumns(Math.max(1, config.columns));
                grid.gridView.setAdapter(new ImageGridAdapter(this, context, items, 0, config));
                grid.gridView.setOnItemClickListener(new ItemClickListener(this, items));
                return grid;
            case 3:
                GalleryLayout gallery = new GalleryLayout(this, context);
                gallery.gallery.setAdapter(new ImageGridAdapter(this, context, items, 2, config));
                gallery.gallery.setOnItemClickListener(new ItemPlayClickListener(this, items));
                // The thread is registered by start, so a later render or detach interrupts it.
                start(new Thread(new AutoScrollRunnable(this, gallery, items, config)));
                return gallery;
            case 4:
                PagedGalleryLayout paged = new PagedGalleryLayout(this, context);
                // The dots get one per item, matching the gallery's pages.
                paged.pointView.pageCount = items.size();
                paged.gallery.setAdapter(new ImageGridAdapter(this, context, items, 2, config));
                paged.gallery.setOnItemSelectedListener(new SpinnerSelectListener(this, paged));
                paged.gallery.setOnItemClickListener(new ItemClickListener(this, items));
                start(new Thread(new AutoPlayRunnable(this, paged, items)));
                return paged;
            case 5:
                RollerLayout roller = new RollerLayout(this, context);
                // Each roller restarts at page 0.
                rollPosition = 0;
                rollHandler = new PageSwitchHandler(this, items.size(), roller,
                        config, new TextImageAdapter(this, context, items, config), null);
                timer = new Timer();
                // First run at once, then every 3000 ms until stop cancels the timer.
                timer.schedule(new AutoAdvanceTask(this), 0, 3000);
                return roller;
            case 6:
                LinearLayout texts = new LinearLayout(context);
                // Any positive column count lays the texts side by side; 0 or less stacks them.
                texts.setOrientation(config.columns > 0 ? HORIZONTAL : VERTICAL);
                for (int i = 0; i < items.size(); i++) {
                    ModuleItem item = (ModuleItem) items.get(i);
                    // Only the first item gets true, which lets TextLayout treat it apart from the
                    // rest.
                    TextLayout text = new TextLayout(this, context, config, i == 0);
                    text.textView.setText(Html.fromHtml(item.title));
                    text.setOnClickListener(new PlayFirstClickListener(this, item));
                    texts.addView(text);
                }
                return texts;
            case 7:
                ModuleItemView title = new ModuleItemView(this, context);
                title.titleView.setText(config.title);
                return title;
            case 8:
                ListViewLayout textImages = new ListViewLayout(this, context);
                textImages.listView.setAdapter(new TextImageAdapter(this, context, items, config));
                textImages.listView.setOnItemClickListener(new ItemClickListener(this, items));
                return textImages;
            case 9:
                LinearLayout images = new LinearLayout(context);
                images.setOrientation(VERTICAL);
                ImageGridAdapter sizes = new ImageGridAdapter(this, context, items, 2, config);
                for (Object each : items) {
                    ModuleItem item = (ModuleItem) each;
                    FrameImageLayout image = new FrameImageLayout(this, context);
                    int width = sizes.getItemWidth();
                    // Keeps a 1.618 width-to-height ratio. For example, width 720 gives 720000 /
                    // 1618 = 444 after integer division.
                    int height = width * 1000 / 1618;
                    image.imageView.getLayoutParams().width = width;
                    image.imageView.getLayoutParams().height = height;
                    // The URL is built for the exact width and height, and defaultImage is passed
                    // along with the view.
                    imageLoader.loadImage(context, AppLog.buildImageUrl(context, item.imageUrl, width, height),
                            image.imageView, defaultImage, width, height, null, 0);
                    image.setOnClickListener(new PlayFirstClickListener2(this, item));
                    images.addView(image);
                }
                return images;
            case 10:
                EditLayout edit = new EditLayout(this, context);
                edit.label.setOnClickListener(new SearchClickListener(this, edit, config));
                return edit;
            case 11:
                // Kind 11 hands the layout's name from the config to InflatedLayout.
                return new InflatedLayout(this, context, config.layoutName);
            default:
                return null;
        }
    }

    private void start(Thread thread) {
        // Recorded before it starts, so stop can reach it even if the run ends at once.
        threads.add(thread);
        thread.start();
    }

    /** Ends the galleries' and the roller's timers. */
    private void stop() {
        for (Thread thread : threads) {
            // interrupt only signals the thread; it ends only if its runnable checks for the
            // interrupt.
            thread.interrupt();
        }
        threads.clear();
        if (timer != null) {
            timer.cancel();
            // Nulled so that a second stop, for example a render followed by a detach, does
            // nothing more.
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the threads and timer so they do not outlive the views they move.
        stop();
    }

    public static ArrayList<Boolean> getTouchStates(ModulePageLayout layout) {
        return layout.touchStates;
    }

    public static ArrayList<Boolean> getFirstItemStates(ModulePageLayout layout) {
        return layout.firstItemStates;
    }

    /** A gallery is dragged away from its first picture: the side menu must leave the swipe alone. */
    public static boolean isTouchLocked(ModulePageLayout layout) {
        for (int i = 0; i < layout.touchStates.size(); i++) {
            // For example, touchStates [false, true] and firstItemStates [true, false] give true
            // at index 1.
            if (layout.touchStates.get(i) && !layout.firstItemStates.get(i)) {
                return true;
            }
        }
        return false;
    }

    public static int getContentWidth(ModulePageLayout layout) {
        // This is the screen's full width in pixels, not this view's measured width, so it is
        // known before layout.
        return layout.getResources().getDisplayMetrics().widthPixels;
    }

    public static ImageLoader getImageLoader(ModulePageLayout layout) {
        return layout.imageLoader;
    }

    public static Object getDefaultImage(ModulePageLayout layout) {
        return layout.defaultImage;
    }

    public static BaseActivity getHostActivity(ModulePageLayout layout) {
        return layout.host;
    }

    public static Colors getColors(ModulePageLayout layout) {
        return layout.colors;
    }

    /** The colour of a text module's frame. */
    public static int getFrameStyle(ModulePageLayout layout) {
        // The layout is not read; every caller gets this one grey.
        return 0xffcccccc;
    }

    /**
     * Gives a list row the background of colour scheme 1 to 7 (none for 0; 8 and 9 are the
     * striped schemes, which the caller colours) and returns the colour of its texts.
     */
    public static int applyColorScheme(ModulePageLayout layout, View row, int scheme) {
        // For example, scheme 3 paints SCHEMES[2] = 0xffddeeff. Schemes 8, 9 and any value outside
        // 0..9 leave the background as it is.
        if (scheme >= 1 && scheme <= 7) {
            row.setBackgroundColor(SCHEMES[scheme - 1]);
        } else if (scheme == 0) {
            row.setBackgroundColor(Color.TRANSPARENT);
        }
        // Only the two dark schemes, 6 and 7, get white text; every other value, including 0, 8
        // and 9, gets black.
        return scheme == 6 || scheme == 7 ? Color.WHITE : Color.BLACK;
    }

    public static int getRollPosition(ModulePageLayout layout) {
        return layout.rollPosition;
    }

    public static void setRollPosition(ModulePageLayout layout, int position) {
        layout.rollPosition = position;
    }

    public static void advanceRollPosition(ModulePageLayout layout) {
        // Counts up by one each call and is not wrapped here.
        layout.rollPosition++;
    }
}
