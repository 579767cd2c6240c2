/*
 * Builds the receiver address form in code: a region row of province, city and district, four edit
 * fields and a save button. The constructor reads the intent extras: IsModify together with a
 * ReceiverInfo extra edits that receiver, otherwise a new ReceiverInfo is used, and IsFirst or the
 * receiver's own flag makes the address the default. In edit mode the region views are filled from
 * the receiver's fullAddress. A click on the region row goes to CityListOwner, the save to
 * SaveAddressClickListener and activity results to CityPickResultListener; these reach the form
 * through the static accessors.
 */
package iskuld.com.client993540.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;

import unnamed.CityListOwner;
import unnamed.CityPickResultListener;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;
import unnamed.SaveAddressClickListener;

/**
 * The receiver address form (code 211, a new address; 213 with extras IsModify and ReceiverInfo, an
 * edit): the region from the city picker, street, name, mobile and post code, and its save.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
    /**
     * Public and made in the constructor, so the listener classes can show or dismiss it.
     */
    public Dialog loadingDialog;
    private final BaseActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Either the receiver passed in for an edit or a fresh ReceiverInfo; never null.
     */
    private final ReceiverInfo receiverInfo;
    private final boolean modify;
    /**
     * Fixed at construction from the IsFirst extra or the receiver's own default flag.
     */
    private final boolean isDefault;
    private final TextView provinceView;
    private final TextView cityView;
    private final TextView districtView;
    private final EditText addressEdit;
    private final EditText receiverNameEdit;
    private final EditText mobileEdit;
    private final EditText postCodeEdit;
    /**
     * Null until setCityList stores a list.
     */
    private ArrayList cityList;

    public WeShopReceiverAddressAddView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        loadingDialog = LoadingDialog.create(activity);
        modify = activity.getIntent().getBooleanExtra("IsModify", false);
        ReceiverInfo given = (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
        // With IsModify true but no ReceiverInfo extra, a new receiver is used; with the extra but
        // IsModify false, the extra is ignored.
        receiverInfo = modify && given != null ? given : new ReceiverInfo();
        isDefault = activity.getIntent().getBooleanExtra("IsFirst", false) || receiverInfo.isDefault;
        LinearLayout region = new LinearLayout(activity);
        TextView label = new TextView(activity);
        label.setText(R.string.address_region);
        region.addView(label);
        provinceView = field(region, R.string.address_province);
        cityView = field(region, R.string.address_city);
        districtView = field(region, R.string.address_district);
        // The whole region row takes the click, not only its three fields.
        region.setOnClickListener(new CityListOwner(this));
        addView(region);
        // The fields are filled from receiverInfo, so a new receiver shows whatever defaults
        // ReceiverInfo has.
        addressEdit = edit(R.string.address_street, receiverInfo.address);
        receiverNameEdit = edit(R.string.address_receiver, receiverInfo.receiverName);
        mobileEdit = edit(R.string.address_mobile, receiverInfo.mobileNumber);
        postCodeEdit = edit(R.string.address_post_code, receiverInfo.postCode);
        if (modify) {
            // The limit of 4 keeps the text after the third space in names[3], which is not shown:
            // "P C D 12 Road" gives ["P", "C", "D", "12 Road"]. Text with no space fills only the
            // province, and city and district stay empty.
            String[] names = receiverInfo.fullAddress.split(" ", 4);
            provinceView.setText(names[0]);
            cityView.setText(names.length > 1 ? names[1] : "");
            districtView.setText(names.length > 2 ? names[2] : "");
        }
        Button save = new Button(activity);
        save.setText(R.string.address_save);
        save.setOnClickListener(new SaveAddressClickListener(this));
        addView(save);
        // Results from the city picker come back to CityPickResultListener for this form.
        BaseActivity.setResultCallback(activity, new CityPickResultListener(this));
    }

    private TextView field(LinearLayout row, int hint) {
        TextView text = new TextView(getContext());
        text.setHint(hint);
        text.setPadding(16, 16, 16, 16);
        row.addView(text);
        return text;
    }

    private EditText edit(int hint, String value) {
        EditText edit = new EditText(getContext());
        edit.setHint(hint);
        edit.setText(value);
        // Each field is appended to this view, so the order of the edit() calls sets the order on
        // screen, under the region row.
        addView(edit);
        return edit;
    }

    public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopReceiverAddressAddView view) {
        return view.handler;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
        return view.receiverInfo;
    }

    public static boolean isModify(WeShopReceiverAddressAddView view) {
        return view.modify;
    }

    public static boolean getIsDefault(WeShopReceiverAddressAddView view) {
        return view.isDefault;
    }

    public static EditText getAddressEdit(WeShopReceiverAddressAddView view) {
        return view.addressEdit;
    }

    public static EditText getReceiverNameEdit(WeShopReceiverAddressAddView view) {
        return view.receiverNameEdit;
    }

    public static EditText getMobileEdit(WeShopReceiverAddressAddView view) {
        return view.mobileEdit;
    }

    public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view) {
        return view.postCodeEdit;
    }

    public static TextView getProvinceView(WeShopReceiverAddressAddView view) {
        return view.provinceView;
    }

    public static TextView getCityView(WeShopReceiverAddressAddView view) {
        return view.cityView;
    }

    public static TextView getDistrictView(WeShopReceiverAddressAddView view) {
        return view.districtView;
    }

    public static ArrayList getCityList(WeShopReceiverAddressAddView view) {
        return view.cityList;
    }

    public static void setCityList(WeShopReceiverAddressAddView view, ArrayList cityList) {
        view.cityList = cityList;
    }

    /** Shows the message in a dialog whose button only closes it. */
    public static void showError(WeShopReceiverAddressAddView view, Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.confirmTitle, new EmptyDialogClickListener(view)).show();
    }
}
