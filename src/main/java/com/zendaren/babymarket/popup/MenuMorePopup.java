/*
 * Dropdown popup that lists menu titles and reports the tapped item. The titles come either from a
 * resource id or from a string array. Each constructor stores its source and then calls
 * createView, which inflates the layout and routes it through the overridden setContentView to
 * attach the adapter and click handler. initPopup then sets the size and touch behaviour, and
 * callers register a listener before calling show with an anchor view.
 */
package com.zendaren.babymarket.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zendaren.babymarket.R;

import takecare.lib.interfaces.IClick;

public class MenuMorePopup extends PopupWindow {

    private Context context;
    private IClick itemListener;
    private int titlesId;
    /**
     * Takes precedence over titlesId when non-null; stays null for the resource-id constructor.
     */
    private String[] titles;

    public MenuMorePopup(Context context, int titlesId) {
        super(context);
        this.context = context;
        this.titlesId = titlesId;
        createView();
    }

    public MenuMorePopup(Context context, String[] titles) {
        super(context);
        this.context = context;
        this.titles = titles;
        createView();
    }

    private void createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_menu_more, null);
        setContentView(view);
        initPopup();
    }

    /**
     * Expects a view containing R.id.listView; whatever content view is passed here gets the menu
     * adapter attached.
     */
    @Override
    public void setContentView(View contentView) {
        ListView listView = (ListView) contentView.findViewById(R.id.listView);
        MenuMoreAdapter adapter;
        if (this.titles != null) {
            adapter = new MenuMoreAdapter(context, titles);
        } else {
            adapter = new MenuMoreAdapter(context, titlesId);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemListener != null) {
                    // Passes the adapter's item and its position; the last argument is always 0.
                    itemListener.onClick(view, parent.getAdapter().getItem(position), position, 0);
                }
                // Dismisses on every tap, even when no listener is set.
                dismiss();
            }
        });
        super.setContentView(contentView);
    }

    private void initPopup() {
        // Fixed width of 300 pixels; the height follows the list.
        setWidth(300);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupAnim);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background lets outside touches dismiss the popup on older Android releases.
        setBackgroundDrawable(new BitmapDrawable());
    }

    public void setItemListener(IClick itemListener) {
        this.itemListener = itemListener;
    }

    public void show(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Anchors to the top-right of the anchor's window, 10 px from the right edge; with an
        // anchor 100 px tall the popup sits 150 px from the top.
        super.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 10, view.getHeight() + 50);
    }
}
