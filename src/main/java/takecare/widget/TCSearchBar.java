package takecare.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import takecare.lib.interfaces.IClick;

/**
 * A search box that hands every change of its text to the change listener.
 */
public class TCSearchBar extends AppCompatEditText {

    private IClick<String> changeListener;

    public TCSearchBar(Context context) {
        this(context, null);
    }

    public TCSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        if (getHint() == null) {
            setHint("搜索");
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (changeListener != null) {
                    changeListener.onClick(TCSearchBar.this, s.toString(), 0, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setChangeListener(IClick<String> changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Sets the query text; null clears it. The change listener hears it like typing.
     */
    public void setQueryKey(String key) {
        setText(key == null ? "" : key);
    }
}
