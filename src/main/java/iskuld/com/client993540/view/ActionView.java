/*
 * Builds a form screen for one ActionItem. The constructor fills ActionParams from the item, hands
 * the activity's result and saved-state callbacks to handlers built on this view, shows a progress
 * dialog and runs ActionTask on a new thread. finishLoading then posts build to the main thread;
 * build turns each FormField of the stored ActionResult into a widget, wires dependent dropdowns
 * and finally puts back saved values. Camera and file results end in handleActivityResult, and
 * setWaiting can defer one stored result to a later main-thread turn. The static accessors give
 * other classes access to the private state.
 */
package iskuld.com.client993540.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionParams;
import unnamed.ActionResult;
import unnamed.ActionTask;
import unnamed.ActivityResultHandler;
import unnamed.ApiHelper;
import unnamed.AppLog;
import unnamed.CameraCaptureClickListener;
import unnamed.CatalogItemSelectedListener;
import unnamed.CatalogOption;
import unnamed.CharCountWatcher;
import unnamed.CheckBoxRow;
import unnamed.ClearPhotoClickListener;
import unnamed.ComposeRow;
import unnamed.DismissEditorActionListener;
import unnamed.ErrorInfo;
import unnamed.FirstItemClickListener;
import unnamed.FormField;
import unnamed.HeaderRow;
import unnamed.IgnoreEditorActionListener;
import unnamed.ImageClickListener;
import unnamed.ListItem;
import unnamed.OpenFileListClickListener;
import unnamed.OptionClickListener;
import unnamed.ResetImageClickListener;
import unnamed.SelectionCallback;
import unnamed.StateSaver;
import unnamed.TagCheckChangeListener;

/**
 * The action screen (action 13): loads the form of the item's action and shows its fields (text,
 * checkbox, a compose text of at most 140 characters, dropdowns that refill each other from the
 * server, tag checkboxes, a camera photo) under a header that opens the list's first item or,
 * confirmed, the list's page. Typed values are kept across recreation.
 */
public class ActionView extends LinearLayout {
    /** The preview of the attached picture and its clear button. */
    public static class PreviewHolder {
        public ImageView imageView;
        public View removeView;
    }

    /**
     * Points to the form inside the scroll view, not to this view itself.
     */
    public View view;
    /**
     * A main-looper handler, so build and deferred results run on the UI thread even when posted
     * from the loading thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    private final BaseActivity activity;
    private final ActionItem item;
    private final ActionParams params = new ActionParams();
    private final ProgressDialog progressDialog;
    private final LinearLayout form;
    private ActionResult result;
    private boolean busy;
    /**
     * Set by setWaiting. A stored result is handled only if this is still true when the posted
     * check runs.
     */
    private boolean waiting;
    /**
     * These three fields hold the last activity result, stored by the setters below for a deferred
     * handleActivityResult.
     */
    private int requestCode;
    private int resultCode;
    private Intent resultData;
    private Uri photoUri;
    private Uri imageUri;
    private View emptyLayout;
    private View photoLayout;
    private final PreviewHolder previewHolder = new PreviewHolder();
    /**
     * The fields in form order, rebuilt on each build. restore and the catalog wiring walk this
     * list.
     */
    private final ArrayList formFields = new ArrayList();
    /**
     * Cleared together with the form on each build.
     */
    private final ArrayList selectedTags = new ArrayList();

    public ActionView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
        setOrientation(VERTICAL);
        params.baseUrl = ApiHelper.getServerUrl(activity, item.host);
        // A null zid is sent as an empty string.
        params.userId = item.zid == null ? "" : item.zid;
        params.token = ApiHelper.loginString;
        // Example: actionId 7 and actionParam "a=1" give "ActionID=7&a=1". The actionParam is
        // appended as it is.
        params.query = "ActionID=" + item.actionId + "&" + item.actionParam;
        ScrollView scroll = new ScrollView(activity);
        form = new LinearLayout(activity);
        form.setOrientation(VERTICAL);
        scroll.addView(form);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view = form;
        // From here on, the activity's result and save-state callbacks go to handlers built on
        // this view.
        BaseActivity.setResultCallback(activity, new ActivityResultHandler(this));
        BaseActivity.setBundleSaver(activity, new StateSaver(this));
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.module_loading));
        // Shown before the load thread starts, so the loading message is up for the whole load.
        progressDialog.show();
        new Thread(getRetryTask(this)).start();
    }

    /** Puts up the loaded form, with the values of a recreated screen. */
    private void build() {
        // Clearing views, fields and tags first keeps a second build from adding rows twice.
        form.removeAllViews();
        formFields.clear();
        selectedTags.clear();
        HeaderRow header = new HeaderRow(this, activity);
        TextView title = new TextView(activity);
        title.setText(result.title);
        title.setTextColor(0xffffffff);
        title.setPadding(120, 20, 0, 0);
        header.topRow.addView(title);
        // The header button shows the first list item's text and opens that item. With an empty
        // list the button is hidden.
        if (result.list.items.size() > 0) {
            header.action.setText(((ActionItem) result.list.items.get(0)).text);
            header.action.setOnClickListener(new FirstItemClickListener(this, result.list));
        } else {
            header.action.setVisibility(GONE);
        }
        form.addView(header);
        // Types other than the seven below add no widget, yet the field still goes into
        // formFields. The tags and photo types also leave field.view unset.
        for (Object each : result.fields) {
            FormField field = (FormField) each;
            String type = field.definition.type;
            if (type.equals("text")) {
                EditText edit = new EditText(activity);
                edit.setHint(field.definition.label);
                edit.setOnEditorActionListener(new DismissEditorActionListener(this));
                field.view = edit;
                form.addView(edit);
            } else if (type.equals("check")) {
                CheckBoxRow row = new CheckBoxRow(this, activity);
                row.checkBox.setText(field.definition.label);
                field.view = row.checkBox;
                form.addView(row);
            } else if (type.equals("compose")) {
                ComposeRow row = new ComposeRow(this, activity);
                row.input.setHint(field.definition.label);
                row.input.setOnEditorActionListener(new IgnoreEditorActionListener(this));
                row.input.addTextChangedListener(new CharCountWatcher(this, row));
                field.view = row.input;
                form.addView(row);
            } else if (type.equals("catalog")) {
                Spinner spinner = new Spinner(activity, Spinner.MODE_DROPDOWN);
                ArrayList<String> texts = new ArrayList<String>();
                for (CatalogOption option : field.options) {
                    texts.add(option.text);
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.custom_simple_list_item_1, texts);
                adapter.setDropDownViewResource(R.layout.custom_simple_list_item_1);
                spinner.setAdapter(adapter);
                spinner.setPrompt(field.definition.label);
                field.view = spinner;
                // Only fields already in formFields are searched, so a parent must come before its
                // child in result.fields. A spinner keeps one item-selected listener, so when two
                // fields name the same parent, only the later one is refilled.
                for (Object other : formFields) {
                    FormField source = (FormField) other;
                    if (source.definition.key.equals(field.definition.parent) && source.view instanceof Spinner) {
                        ((Spinner) source.view).setOnItemSelectedListener(new CatalogItemSelectedListener(this, field, source));
                    }
                }
                form.addView(spinner);
            } else if (type.equals("tags")) {
                TextView label = new TextView(activity);
                label.setText(field.definition.label);
                form.addView(label);
                // One ListItem keyed by the field serves all of its option boxes, and each box
                // carries its CatalogOption as its tag.
                ListItem tags = new ListItem(field.definition.key);
                for (CatalogOption option : field.options) {
                    CheckBoxRow row = new CheckBoxRow(this, activity);
                    row.checkBox.setText(option.text);
                    row.checkBox.setTag(option);
                    row.checkBox.setOnCheckedChangeListener(new TagCheckChangeListener(this, tags));
                    form.addView(row);
                }
            } else if (type.equals("image")) {
                // A picture of the form: a tap opens its preview.
                ImageView image = new ImageView(activity);
                ListItem picture = new ListItem(field.definition.key);
                picture.sourceId = field.definition.sourceId;
                // The picture is read from the server URL for an empty host plus
                // /images/<sourceId>.png at 120 by 120, with the activity's default image shown
                // meanwhile.
                activity.imageLoader.loadImage(activity, ApiHelper.getServerUrl(activity, "") + "/images/" + picture.sourceId + ".png",
                        image, activity.defaultImage, 120, 120, null, 0);
                image.setContentDescription(field.definition.label);
                image.setOnClickListener(new ImageClickListener(this, picture));
                field.view = image;
                form.addView(image, new LayoutParams(120, 120));
            } else if (type.equals("photo")) {
                form.addView(photoSlot());
            }
            formFields.add(field);
        }
        // The confirm button appears only when the list has a URL. The dialog's positive button
        // runs SelectionCallback.onComplete; the negative one only closes it.
        if (result.list.url != null) {
            Button confirm = new Button(activity);
            confirm.setText(R.string.action_confirm);
            confirm.setOnClickListener(new OnClickListener() {
                public void onClick(View button) {
                    final SelectionCallback callback = new SelectionCallback(ActionView.this, result.list);
                    new AlertDialog.Builder(activity).setMessage(R.string.action_confirm_message)
                            .setPositiveButton(R.string.confirmTitle, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    callback.onComplete();
                                }
                            }).setNegativeButton(R.string.cancleTitle, null).show();
                }
            });
            form.addView(confirm);
        }
        // Runs last, after every field view exists, so each saved value finds its widget.
        restore();
    }

    /** The photo slot: a camera button while empty; the photo with its remove button; the preview. */
    private View photoSlot() {
        LinearLayout slot = new LinearLayout(activity);
        slot.setOrientation(VERTICAL);
        Button take = new Button(activity);
        take.setText(R.string.action_take_photo);
        take.setOnClickListener(new CameraCaptureClickListener(this));
        // emptyLayout is the camera button alone; the file button stays visible. The fields set
        // here point at a single slot, so with several photo fields the last one built receives
        // the results.
        emptyLayout = take;
        Button pick = new Button(activity);
        pick.setText(R.string.action_pick_file);
        pick.setOnClickListener(new OpenFileListClickListener(this));
        // The photo row keeps the thumbnail as child 0, which handleActivityResult fetches by
        // index. The row stays hidden until a camera picture arrives.
        LinearLayout photo = new LinearLayout(activity);
        ImageView thumbnail = new ImageView(activity);
        photo.addView(thumbnail, new LayoutParams(120, 120));
        Button remove = new Button(activity);
        remove.setText(R.string.action_remove_photo);
        remove.setOnClickListener(new ClearPhotoClickListener(this));
        photo.addView(remove);
        photo.setVisibility(GONE);
        photoLayout = photo;
        // The preview shows either kind of picture at 300 px high, and its clear button stays
        // hidden until a picture is shown.
        previewHolder.imageView = new ImageView(activity);
        Button clear = new Button(activity);
        clear.setText(R.string.action_clear_preview);
        clear.setOnClickListener(new ResetImageClickListener(this));
        clear.setVisibility(GONE);
        previewHolder.removeView = clear;
        slot.addView(take);
        slot.addView(pick);
        slot.addView(photo);
        slot.addView(previewHolder.imageView, new LayoutParams(LayoutParams.MATCH_PARENT, 300));
        slot.addView(clear);
        return slot;
    }

    /** Puts back the values that StateSaver kept when the screen was recreated. */
    private void restore() {
        // A null bundle means a fresh start with nothing to put back.
        if (activity.savedState == null) {
            return;
        }
        for (Object each : formFields) {
            FormField field = (FormField) each;
            // Text fields get the saved string and spinners the saved position, both by field key.
            // Other widgets, check boxes included, keep their defaults.
            if (field.view instanceof EditText && activity.savedState.containsKey(field.definition.key)) {
                ((EditText) field.view).setText(activity.savedState.getString(field.definition.key));
            } else if (field.view instanceof Spinner && activity.savedState.containsKey(field.definition.key)) {
                ((Spinner) field.view).setSelection(activity.savedState.getInt(field.definition.key));
            }
        }
    }

    /** Offers the failed status's actions, a retry unless hidden, and close. */
    public void showError(ErrorInfo info) {
        // The labels are the actions, then retry unless hidden, then close as the last one. With 2
        // actions and retry shown there are 4 labels (action, action, retry, close); with retry
        // hidden there are 3.
        int count = info.actions.size();
        CharSequence[] labels = new CharSequence[count + (info.retryHidden ? 1 : 2)];
        for (int i = 0; i < count; i++) {
            labels[i] = ((ActionItem) info.actions.get(i)).text;
        }
        if (!info.retryHidden) {
            labels[count] = activity.getString(R.string.retryTitle);
        }
        labels[labels.length - 1] = activity.getString(R.string.module_close);
        new AlertDialog.Builder(activity).setTitle(info.message).setItems(labels, new OptionClickListener(this, info, labels))
                .show();
    }

    /** The camera's picture (request 1) or a picked file (request 3) goes into the photo slot. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 reads the fixed file camera.jpg under Android/data/<package>/files on external
        // storage. Request 3 uses the returned data URI. Any other code, or request 3 without
        // data, gives a null URI.
        Uri uri = requestCode == 1 ? Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separatorChar + "Android/data/" + activity.getPackageName() + "/files/camera.jpg"))
                : requestCode == 3 && data != null ? data.getData() : null;
        Bitmap bitmap;
        try {
            // Any exception while opening or decoding is logged, and the method returns with the
            // slot unchanged.
            bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
        } catch (Exception e) {
            AppLog.debug("ActionView", uri + ": " + e);
            return;
        }
        // Only the camera path fills the photo row and hides the camera button. Both paths record
        // imageUri and show the preview.
        if (requestCode == 1) {
            setPhotoUri(this, uri);
            ((ImageView) ((LinearLayout) photoLayout).getChildAt(0)).setImageBitmap(bitmap);
            emptyLayout.setVisibility(GONE);
            photoLayout.setVisibility(VISIBLE);
        }
        setImageUri(this, uri);
        previewHolder.imageView.setImageBitmap(bitmap);
        previewHolder.removeView.setVisibility(VISIBLE);
    }

    public static BaseActivity getContext(ActionView view) {
        return view.activity;
    }

    public static ActionItem getItem(ActionView view) {
        return view.item;
    }

    public static ActionParams getParams(ActionView view) {
        return view.params;
    }

    public static void setResult(ActionView view, ActionResult result) {
        view.result = result;
    }

    public static ActionResult getResult(ActionView view) {
        return view.result;
    }

    public static ProgressDialog getProgressDialog(ActionView view) {
        return view.progressDialog;
    }

    /** Puts up the loaded form; called on the loading thread. */
    public static void finishLoading(final ActionView view) {
        // The loading thread may not touch views, so build is posted to the main looper.
        view.handler.post(new Runnable() {
            public void run() {
                view.build();
            }
        });
    }

    public static void setBusy(ActionView view, boolean busy) {
        view.busy = busy;
    }

    public static Runnable getRetryTask(ActionView view) {
        // Returns a new ActionTask on each call, so each retry runs a fresh runnable.
        return new ActionTask(view);
    }

    public static boolean isWaiting(ActionView view) {
        return view.waiting;
    }

    /** A stored result is handled once the result's delivery is over. */
    public static void setWaiting(final ActionView view, Boolean waiting) {
        view.waiting = waiting;
        // The posted check repeats the flag test when it runs. If setWaiting(false) came in
        // between, the stored result is dropped; otherwise the flag is cleared first, so the
        // result is handled once.
        if (waiting) {
            view.handler.post(new Runnable() {
                public void run() {
                    if (view.waiting) {
                        view.waiting = false;
                        view.handleActivityResult(view.requestCode, view.resultCode, view.resultData);
                    }
                }
            });
        }
    }

    public static void setRequestCode(ActionView view, int requestCode) {
        view.requestCode = requestCode;
    }

    public static void setResultCode(ActionView view, int resultCode) {
        view.resultCode = resultCode;
    }

    public static void setResultData(ActionView view, Intent data) {
        view.resultData = data;
    }

    public static void setPhotoUri(ActionView view, Uri uri) {
        view.photoUri = uri;
    }

    public static View getEmptyLayout(ActionView view) {
        return view.emptyLayout;
    }

    public static View getPhotoLayout(ActionView view) {
        return view.photoLayout;
    }

    public static void setImageUri(ActionView view, Uri uri) {
        view.imageUri = uri;
    }

    public static PreviewHolder getPreviewHolder(ActionView view) {
        return view.previewHolder;
    }

    public static void launchItem(ActionView view, BaseActivity activity, ActionItem item, boolean useCache) {
        // Only the activity and the item are passed on, with null as the third argument.
        ActionLauncher.launch(activity, item, null);
    }

    public static ArrayList getFormFields(ActionView view) {
        return view.formFields;
    }

    public static ArrayList getSelectedTags(ActionView view) {
        return view.selectedTags;
    }
}
