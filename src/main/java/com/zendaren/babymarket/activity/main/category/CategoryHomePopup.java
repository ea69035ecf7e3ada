/*
 * Drop-down popup that shows categories in a five-column grid, reports the tapped category to a
 * listener and then closes. The constructor builds the grid, and the overridden setContentView
 * attaches the adapter and click handler before handing the grid to PopupWindow; initPopup then
 * sets full width, content height, animation and outside-touch behaviour. notifyData replaces the
 * shared list in place and resets the adapter's current item to the first one.
 */
package com.zendaren.babymarket.activity.main.category;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.ProductCategoryBean;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.DeviceUtil;
import takecare.lib.util.ResourceUtil;

public class CategoryHomePopup extends PopupWindow {
    private GridView                   gridView;
    private CategoryHomePopupAdapter   adapter;
    /**
     * Same list object the adapter holds, so notifyData changes it in place.
     */
    private List<ProductCategoryBean> data = new ArrayList<>();
    private IClick<ProductCategoryBean> onItemClickListener;

    private Context context;

    public CategoryHomePopup(Context context) {
        super(context);
        this.context = context;
        createView();
    }


    private void createView() {
        gridView = new GridView(context);
        gridView.setHorizontalSpacing(DeviceUtil.dp2px(19));
        gridView.setVerticalSpacing(DeviceUtil.dp2px(11));
        gridView.setNumColumns(5);
        int leftRigth = DeviceUtil.dp2px(14);
        gridView.setPadding(leftRigth, DeviceUtil.dp2px(14), leftRigth, DeviceUtil.dp2px(19));

        setContentView(gridView);
        initPopup();
    }


    @Override
    public void setContentView(View contentView) {
        // The override relies on gridView already existing, which createView ensures by building
        // the grid before it calls setContentView.
        adapter = new CategoryHomePopupAdapter(context, data);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClickListener != null) {
                    // The listener gets the tapped category with subPosition 0; the popup closes
                    // whether or not a listener is set.
                    onItemClickListener.onClick(view, data.get(position), position, 0);
                }
                dismiss();
            }
        });
        super.setContentView(contentView);
    }


    private void initPopup() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupAnim);
        setFocusable(true);
        setOutsideTouchable(true);
        // Focus, outside touchability and a background drawable are set together so that a touch
        // outside the popup closes it.
        setBackgroundDrawable(new ColorDrawable(ResourceUtil.getColor(android.R.color.white)));
    }


    public void notifyData(List<ProductCategoryBean> data) {
        this.data.clear();
        this.data.addAll(data);
        // Selection goes back to the first item whenever the data is replaced.
        adapter.setCurrentItem(0);
    }


    public void setCurrentItem(int item) {
        adapter.setCurrentItem(item);
    }


    public void setOnItemClickListener(IClick<ProductCategoryBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void show(View parent) {
        super.showAsDropDown(parent);
    }
}
