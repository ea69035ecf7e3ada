/*
 * Adds a search box to the list screen. initView finds searchEt and routes the keyboard action to
 * onQueryAction and every finished edit to onChangeAction. setQueryKey fills the box, which also
 * fires onChangeAction through the watcher but never onQueryAction.
 */
package com.zendaren.babymarket.app;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.zendaren.babymarket.R;

/**
 * A list screen (XListActivity) with the search box searchEt: the keyboard's search action
 * reaches onQueryAction, every change of the text onChangeAction.
 */
public abstract class XSearchActivity extends XListActivity {

    public abstract void onQueryAction(String query);

    public abstract void onChangeAction(String text);

    @Override
    public void initView() {
        super.initView();
        EditText searchEt = (EditText) findViewById(R.id.searchEt);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware enter key comes once as it goes down and once as it comes up.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    // A soft keyboard's action comes with a null event and searches at once.
                    onQueryAction(v.getText().toString());
                }
                // Returning true consumes the action for both presses, so the up press does not
                // fall through to the default handling.
                return true;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onChangeAction(s.toString());
            }
        });
    }

    /**
     * Puts query into the search box without searching.
     */
    public void setQueryKey(String query) {
        EditText searchEt = (EditText) findViewById(R.id.searchEt);
        searchEt.setText(query);
        // Moves the cursor to the end of the new text.
        searchEt.setSelection(searchEt.length());
    }
}
