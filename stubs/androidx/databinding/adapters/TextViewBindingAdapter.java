// Stand-in for databinding-adapters' TextViewBindingAdapter (androidx.databinding.adapters), not served
// here: the text setter, getter and two-way text watcher that the generated bindings call.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {

    /** View tag key of the watcher set by setTextWatcher (any key above 0x02000000 is accepted). */
    private static final int TEXT_WATCHER_KEY = 0x7fff0002;

    /** Writes the text only when its characters differ, so two-way bindings do not loop. */
    public static void setText(TextView view, CharSequence text) {
        String newText = text == null ? "" : text.toString();
        if (newText.equals(view.getText().toString())) {
            return;
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Replaces the watcher this method set on the view before; textAttrChanged hears every change.
     * The generated bindings pass null for before, on and after, whose types are only named here.
     */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
                                      final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        TextWatcher newWatcher = null;
        if (textAttrChanged != null) {
            newWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    textAttrChanged.onChange();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
        }
        TextWatcher oldWatcher = (TextWatcher) view.getTag(TEXT_WATCHER_KEY);
        if (oldWatcher != null) {
            view.removeTextChangedListener(oldWatcher);
        }
        view.setTag(TEXT_WATCHER_KEY, newWatcher);
        if (newWatcher != null) {
            view.addTextChangedListener(newWatcher);
        }
    }

    public interface BeforeTextChanged {
    }

    public interface OnTextChanged {
    }

    public interface AfterTextChanged {
    }
}
