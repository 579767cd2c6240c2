/*
 * A horizontal row of a minus button, a number field starting at "1" and a plus button. The
 * buttons' listeners and the text watcher are given this view and reach its field, maximum and
 * listeners through the static getters. getValue reads the field as it stands.
 */
package iskuld.com.client993540.component;

import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.NumberDecrementListener;
import unnamed.NumberIncrementListener;
import unnamed.RangeTextWatcher;
import unnamed.ValueChangeListener;

/** The quantity box: "-", the number and "+", kept to 1..max; a change is told to its listener. */
public class MyRange extends LinearLayout {
    private final EditText editText;
    /**
     * This bound holds until setMaxValue is called.
     */
    private int maxValue = 99999;
    /**
     * No method of this class assigns this field or decrementListener, so their getters return
     * null here.
     */
    private ValueChangeListener incrementListener;
    private ValueChangeListener decrementListener;
    private ValueChangeListener valueChangeListener;

    public MyRange(Context context) {
        super(context);
        Button minus = new Button(context);
        minus.setText("-");
        minus.setOnClickListener(new NumberDecrementListener(this));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText("1");
        editText.addTextChangedListener(new RangeTextWatcher(this));
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(new NumberIncrementListener(this));
        addView(minus);
        addView(editText);
        addView(plus);
    }

    public int getValue() {
        try {
            return Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public void setMaxValue(int max) {
        maxValue = max;
    }

    public void setValueChangeListener(ValueChangeListener listener) {
        valueChangeListener = listener;
    }

    public static EditText getEditText(MyRange range) {
        return range.editText;
    }

    public static int getMaxValue(MyRange range) {
        return range.maxValue;
    }

    public static ValueChangeListener getIncrementListener(MyRange range) {
        return range.incrementListener;
    }

    public static ValueChangeListener getDecrementListener(MyRange range) {
        return range.decrementListener;
    }

    public static ValueChangeListener getValueChangeListener(MyRange range) {
        return range.valueChangeListener;
    }
}
