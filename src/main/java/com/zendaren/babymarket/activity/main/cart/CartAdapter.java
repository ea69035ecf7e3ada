package com.zendaren.babymarket.activity.main.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.bean.CartBean;
import com.zendaren.babymarket.bean.CartViewBean;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.view.ItemProduct;

import java.util.ArrayList;

import takecare.lib.interfaces.IClick;
import takecare.net.task.TCDeleteTask;

/**
 * 购物车适配器：组为仓库，子项为购物车商品行（勾选框+数量选择）。删除购物车行也由这里发出。
 */
public class CartAdapter extends BaseExpandableListAdapter {
    private static final String TABLE = "Shopping_Cart";
    private static final String DELETE = "4b1f7e52-8c0d-4a6e-9d2b-3c7a0f51e8d4";

    private Context context;
    private ArrayList<CartViewBean> data;
    private boolean isEdit;
    private IClick calculateListener;
    private IClick modifyListener;

    public CartAdapter(Context context, ArrayList<CartViewBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGroup(groupPosition).getCartList().size();
    }

    @Override
    public CartViewBean getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public CartBean getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getCartList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cart_group, parent, false);
        }
        CartViewBean bean = getGroup(groupPosition);
        // The box only shows the state; a tap on the group row toggles it in CartFrag/CartActivity.
        ((CheckBox) convertView.findViewById(R.id.groupCb)).setChecked(bean.isSelect());
        ((TextView) convertView.findViewById(R.id.nameTv)).setText(bean.getName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cart_child, parent, false);
        }
        final CartBean bean = getChild(groupPosition, childPosition);
        final CheckBox childCb = (CheckBox) convertView.findViewById(R.id.childCb);
        childCb.setChecked(bean.isSelect());
        childCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setSelect(childCb.isChecked());
                if (calculateListener != null) {
                    calculateListener.onClick(v, bean, groupPosition, childPosition);
                }
            }
        });
        ItemProduct itemProduct = (ItemProduct) convertView.findViewById(R.id.itemProduct);
        // The quantity selector writes the new Qnty into this tag before the listener runs.
        itemProduct.setTag(bean);
        itemProduct.setData1(bean.getImgId(), bean.getProduct_ShowName(), bean.getS_Name(), bean.getPrice(),
                bean.getQnty(), bean.getImport());
        itemProduct.setModifyListener(new IClick() {
            @Override
            public void onClick(View view, Object data, int position, int subPosition) {
                if (modifyListener != null) {
                    modifyListener.onClick(view, bean, groupPosition, childPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Deletes the cart line with the bean's Id on the server. The caller has already removed it
     * from the shown data.
     */
    public void delete(CartBean bean) {
        TCDeleteTask task = new TCDeleteTask(context);
        task.builder()
                .addOperationId(DELETE)
                .addTableName(TABLE)
                .addRequest(bean);
        task.setDescription("删除-购物车");
        task.execute(new TCDefaultCallback(context, false));
    }

    public void setCalculateListener(IClick calculateListener) {
        this.calculateListener = calculateListener;
    }

    public void setModifyListener(IClick modifyListener) {
        this.modifyListener = modifyListener;
    }
}
