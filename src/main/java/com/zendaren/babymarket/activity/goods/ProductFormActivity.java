/*
 * Shows a bottom-anchored sheet where the user picks a product's specification values and a
 * quantity, then either adds the item to the cart or opens order confirmation, depending on
 * getDoor(). After initEnd, three queries run in a chain: queryFormProduct loads the SKU rows,
 * queryFormGroup loads the specification groups, and queryFormValue loads the values and attaches
 * them to their groups by primary id. The adapter shares formList with this activity, so edits to
 * groups and values appear after notifyDataSetChanged. The form listener recomputes per-value
 * stock and the matched SKU in productFormBean, which updateView, hasStock, addCart and
 * goOrderAction then read for price, stock and SKU id.
 */
package com.zendaren.babymarket.activity.goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.order.OrderConfirmActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.bean.CartBean;
import com.zendaren.babymarket.bean.CollageBillBean;
import com.zendaren.babymarket.bean.OrderLineBean;
import com.zendaren.babymarket.bean.ProductBean;
import com.zendaren.babymarket.bean.ProductFormBean;
import com.zendaren.babymarket.bean.ProductFormGroupBean;
import com.zendaren.babymarket.bean.ProductFormValueBean;
import com.zendaren.babymarket.factory.CartFactory;
import com.zendaren.babymarket.factory.ProductFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.view.ItemQuantitySelector;

import java.util.ArrayList;
import java.util.List;

import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.DeviceUtil;
import takecare.lib.util.ToastUtil;

public class ProductFormActivity extends XActivity {

    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.stockTv)
    TextView stockTv;

    @BindView(R.id.submitBtn)
    Button submitBtn;

    @BindView(R.id.quantitySelector)
    ItemQuantitySelector quantitySelector;

    @BindView(R.id.listView)
    ListView formLv;

    /**
     * Product read from the intent; when it is null, initEnd shows a tip and closes instead of
     * querying.
     */
    private ProductBean productBean;
    /**
     * Passed on to order confirmation only when isCollage is true and this is non-null.
     */
    private CollageBillBean collageBillBean;
    private ProductFormAdapter adapter;

    /**
     * SKU rows from queryFormProduct, filled only when it did not return exactly one row; searched
     * by specification item ids to find productFormBean.
     */
    private List<ProductFormBean> productFormList = new ArrayList<>();
    /**
     * Specification groups; this same list instance is handed to the adapter, so it is only ever
     * filled in place with addAll, never replaced.
     */
    private List<ProductFormGroupBean> formList = new ArrayList<>();

    /**
     * Last value passed for group 0 (and, below, group 1) in the two-group case; null after a
     * deselection.
     */
    private ProductFormValueBean selectValue1Bean;
    private ProductFormValueBean selectValue2Bean;

    /**
     * Matched SKU. It is set directly when exactly one SKU comes back, or when every group has a
     * selection matching a SKU; otherwise it is null and product-level price and stock are used.
     */
    private ProductFormBean productFormBean;
    /**
     * Chooses the collage price over the normal price, and makes the order intent carry the
     * collage extras.
     */
    private boolean isCollage = false;
    private boolean isFirstCollage = false;


    @Override
    public int create() {
        return R.layout.activity_product_form;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    /**
     * Reads the intent extras, then anchors the window to the bottom at the full device width so
     * the activity appears as a bottom sheet.
     */
    @Override
    public void initData() {
        super.initData();
        productBean = (ProductBean) getIntent().getSerializableExtra("key_intent");
        collageBillBean = (CollageBillBean) getIntent().getParcelableExtra("key_intent2");
        isCollage = getIntent().getBooleanExtra("key_value", false);
        isFirstCollage = getIntent().getBooleanExtra("key_value2", false);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = DeviceUtil.getWidthPixels(this);
        window.setAttributes(lp);

        setTitle("");
    }

    /**
     * Door 0 is the cart flow and doors 1 and 2 are purchase flows, matching goAction; any other
     * value keeps the layout's button text.
     */
    @Override
    public void initButton() {
        if (getDoor() == 0) {
            submitBtn.setText("加入购物车");
        } else if (getDoor() == 1) {
            submitBtn.setText("立即购买");
        } else if (getDoor() == 2) {
            submitBtn.setText("立即众筹");
        }
    }

    /**
     * The listener runs after the adapter has already updated the tapped group's select value, so
     * object.getSelectValue() is the new selection, or null if it was just cleared.
     */
    @Override
    public void initList() {
        adapter = new ProductFormAdapter(this, formList);
        formLv.setAdapter(adapter);
        adapter.setFormListener(new IClick<ProductFormGroupBean>() {
            @Override
            public void onClick(View view, ProductFormGroupBean object, int position, int pos) {

                ProductFormValueBean formValueBean = object.getSelectValue();
                // With one group, the value id is compared directly with SpecificationItem1Id; a
                // deselection leaves productFormBean null, so updateView falls back to the
                // product's price and stock.
                if (formList.size() == 1) {
                    productFormBean = null;
                    if (formValueBean != null && productFormList != null) {
                        for (ProductFormBean bean : productFormList) {
                            if (TextUtils.equals(bean.getSpecificationItem1Id(), formValueBean.getId())) {
                                productFormBean = bean;
                                break;
                            }
                        }
                    }
                    updateView();
                } else if (formList.size() == 2) {

                    // With two groups, a pick in one group recomputes the formStock of every value
                    // in the other group from the SKU that combines both. The adapter only accepts
                    // values with formStock above zero. Example: picking red sets each size's
                    // formStock to the inv of the red-plus-that-size SKU; a size with no red SKU
                    // keeps its previous formStock.
                    switch (position) {
                        case 0: {

                            selectValue1Bean = formValueBean;

                            List<ProductFormValueBean> valueList = formList.get(1).getValueList();
                            for (ProductFormValueBean bean : valueList) {

                                // A cleared selection restores each value of the other group to
                                // its own inv.
                                if (formValueBean == null) {
                                    bean.setFormStock(bean.getInv());
                                } else {
                                    for (ProductFormBean formbean : productFormList) {
                                        if (TextUtils.equals(formbean.getSpecificationItem1Id(), formValueBean.getId()) &&
                                                TextUtils.equals(formbean.getSpecificationItem2Id(), bean.getId())) {
                                            bean.setFormStock(formbean.getInv());
                                            break;
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case 1: {

                            selectValue2Bean = formValueBean;

                            List<ProductFormValueBean> valueList = formList.get(0).getValueList();
                            for (ProductFormValueBean bean : valueList) {
                                for (ProductFormBean formbean : productFormList) {
                                    if (formValueBean == null) {
                                        bean.setFormStock(bean.getInv());
                                    } else if (TextUtils.equals(formbean.getSpecificationItem2Id(), formValueBean.getId()) &&
                                            TextUtils.equals(formbean.getSpecificationItem1Id(), bean.getId())) {
                                        bean.setFormStock(formbean.getInv());
                                        break;
                                    }
                                }
                            }

                            break;
                        }
                    }

                    // Refreshes the rows so the recomputed stock is visible.
                    adapter.notifyDataSetChanged();

                    // Reset before matching, so a SKU from an earlier full selection is not kept
                    // once a group is cleared. isAllFormSelect ensures both groups have values,
                    // which this listener has recorded in selectValue1Bean and selectValue2Bean.
                    productFormBean = null;
                    if (isAllFormSelect()) {
                        for (ProductFormBean bean : productFormList) {
                            if (TextUtils.equals(bean.getSpecificationItem1Id(), selectValue1Bean.getId()) &&
                                    TextUtils.equals(bean.getSpecificationItem2Id(), selectValue2Bean.getId())) {
                                productFormBean = bean;
                                break;
                            }
                        }
                    }

                    updateView();
                }
            }
        });
    }

    /**
     * Counts the groups that have a selection and compares the count with the group total; an
     * empty formList gives 0 == 0 and therefore true.
     */
    private boolean isAllFormSelect() {
        int count = formList.size();
        int select = 0;
        for (ProductFormGroupBean bean : formList) {
            if (bean.getSelectValue() != null) {
                select++;
            }
        }
        return count == select;
    }

    /**
     * Request 10 is the order confirmation started by goOrderAction; on success this sheet returns
     * RESULT_OK to its own caller and closes.
     */
    @Override
    public void onResultOk(int request, Intent data) {
        if (request == 10) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void initEnd() {

        if (productBean == null) {
            TCDialogManager.showTips(self(), "该商品已下架", new IClick() {
                @Override
                public void onClick(View view, Object o, int i, int i1) {
                    ProductFormActivity.this.finish();
                }
            });
        } else {
            updateView();

            queryFormProduct();
        }
    }

    /**
     * Stops at the first group without a selection and names it in a tip; with no groups, or a
     * single-SKU product, it goes straight on.
     */
    @OnClick(R.id.submitBtn)
    void onSubmitAction() {

        if (!formList.isEmpty()) {
            boolean isNotSelect = false;
            for (ProductFormGroupBean bean : formList) {
                if (bean.getSelectValue() == null) {
                    isNotSelect = true;

                    TCDialogManager.showTips(this, "请选择：" + bean.getSpecificationName());

                    break;
                }
            }

            if (!isNotSelect) {
                goAction();
            }

        } else {

            goAction();
        }

    }

    @OnClick(R.id.closeBtn)
    void onCloseAction() {
        finish();
    }

    /**
     * Door 0 adds to the cart; doors 1 and 2 both open order confirmation, which receives the door
     * value in the intent.
     */
    private void goAction() {
        if (getDoor() == 0) {
            goCartAction();
        } else if (getDoor() == 1) {

            goOrderAction();
        } else if (getDoor() == 2) {

            goOrderAction();
        }
    }

    /**
     * With no groups, the product's own stock is checked, even when queryFormProduct set
     * productFormBean from a single SKU. With groups, the matched SKU's inv is checked, and having
     * no match counts as out of stock.
     */
    private boolean hasStock() {
        if (formList.isEmpty()) {
            if (productBean == null || productBean.getProductStock() <= 0) {
                TCDialogManager.showTips(this, "亲,没库存了~");
                return false;
            }
        } else {
            if (productFormBean == null || productFormBean.getInv() <= 0) {
                TCDialogManager.showTips(this, "亲,没库存了~");
                return false;
            }
        }
        return true;
    }

    /**
     * Quantity must reach the product's minimum; for example, a limit of 3 with getCount1() of 2
     * shows the tip with 3 and returns false.
     */
    private boolean hasLimitQnty() {
        boolean isLimitQnty = false;
        if (productBean != null && quantitySelector.getCount1() >= productBean.getLimitQnty()) {
            isLimitQnty = true;
        } else {
            TCDialogManager.showTips(this, "亲,本商品最少要购买" + productBean.getLimitQnty() + "件哦~");
            isLimitQnty = false;
        }
        return isLimitQnty;
    }

    private void goCartAction() {
        // Because of short-circuit evaluation, the minimum-quantity tip is not shown when stock
        // already failed.
        if (hasStock() && hasLimitQnty()) {
            addCart();
        }
    }

    /**
     * Builds a one-line order from the product and, if matched, the SKU's id, name and price. The
     * collage price is used when isCollage is true. It then starts OrderConfirmActivity with
     * request 10, which onResultOk handles.
     */
    private void goOrderAction() {
        if (hasStock() && hasLimitQnty()) {
            ArrayList<OrderLineBean> selectList = new ArrayList<>();
            OrderLineBean orderLineBean = new OrderLineBean();
            orderLineBean.setProductId(productBean.getId());

            //未选择规格
            if (productFormBean == null) {
                if (isCollage) {
                    orderLineBean.setPrice(productBean.getCollagePrice());
                } else {
                    orderLineBean.setPrice(productBean.getPrice());
                }

            } else {
                if (isCollage) {
                    orderLineBean.setPrice(productFormBean.getCollagePrice());
                } else {
                    orderLineBean.setPrice(productFormBean.getPriceValue());
                }
                orderLineBean.setProduct_SId(productFormBean.getId());
                orderLineBean.setS_Name(productFormBean.getS_FullName());
            }

            orderLineBean.setProduct_ShowName(productBean.getShowName());
            orderLineBean.setImgId(productBean.getImgId());
            orderLineBean.setQnty(String.valueOf(quantitySelector.getCount()));
            selectList.add(orderLineBean);
            Intent intent = new Intent();
            intent.putExtra("key_intent", selectList);
            intent.putExtra("key_door", getDoor());

            if (isCollage) {
                intent.putExtra("key_value", isCollage);
                intent.putExtra("key_value2", isFirstCollage);
                if (collageBillBean != null) {
                    intent.putExtra("key_intent2", collageBillBean);
                }
            }
            // The result returns to onResultOk with request code 10.
            goNextForResult(OrderConfirmActivity.class, intent, 10);
        }
    }

    /**
     * A matched SKU wins over the product. Only the product branch sets the limit quantity on the
     * selector; both branches cap the selector's maximum at the shown stock.
     */
    private void updateView() {
        if (productFormBean != null) {

            if (isCollage) {
                priceTv.setText("¥" + productFormBean.getCollagePrice());
            } else {
                priceTv.setText("¥" + productFormBean.getPriceValue());
            }
            stockTv.setText("（库存：" + productFormBean.getInv() + "件）");
            quantitySelector.setMaxCount(productFormBean.getInv());

        } else if (productBean != null) {

            if (isCollage) {
                priceTv.setText("¥" + productBean.getCollagePrice());
            } else {
                priceTv.setText("¥" + productBean.getPrice());
            }

            stockTv.setText("（库存：" + productBean.getProductStock() + "件）");
            quantitySelector.setMaxCount(productBean.getProductStock());
            quantitySelector.setLimitQuantity(productBean.getLimitQnty());
        }
    }

    /**
     * Cart lines use the normal price, whether or not isCollage is true. On success, the progress
     * display is dismissed, a toast is shown and the sheet closes.
     */
    private void addCart() {
        CartBean bean = new CartBean();
        bean.setProductId(productBean.getId());
        bean.setQnty(String.valueOf(quantitySelector.getCount()));
        if (productFormBean == null) {
            bean.setPrice(productBean.getPrice());
        } else {
            bean.setPrice(productFormBean.getPriceValue());
            bean.setProduct_SId(productFormBean.getId());
        }

        CartFactory.add(self(), bean, new TCDefaultCallback(self()) {
            @Override
            public void success(String resultObj) {
                super.success(resultObj);
                ProductFormActivity.this.dismiss();
                ToastUtil.show("添加到购物车");
                ProductFormActivity.this.finish();
            }
        });
    }

    /**
     * Exactly one SKU is used directly, with no group list, and the chain ends with dismiss. Any
     * other count, including zero, stores the rows and continues with queryFormGroup. complete is
     * overridden without super, so the base callback's complete does not run.
     */
    private void queryFormProduct() {
        ProductFactory.queryFormProduct(this, productBean.getId(), new TCDefaultCallback<ProductFormBean, String>(this) {
            @Override
            public void success(int recordCount, int returnCount, List<ProductFormBean> bodyList) {
                super.success(recordCount, returnCount, bodyList);

                if (returnCount == 1) {
                    productFormBean = bodyList.get(0);
                    updateView();

                    ProductFormActivity.this.dismiss();
                } else {
                    productFormList.addAll(bodyList);
                    queryFormGroup();
                }
            }

            @Override
            public void complete() {
            }
        });
    }

    /**
     * With no groups, the chain ends with dismiss; otherwise the groups are appended to the shared
     * formList and the values are queried. start and complete are overridden with empty bodies, so
     * the base callback's versions do not run.
     */
    private void queryFormGroup() {
        ProductFactory.queryFormGroup(this, productBean.getId(), new TCDefaultCallback<ProductFormGroupBean, String>(this) {
            @Override
            public void success(int recordCount, int returnCount, List<ProductFormGroupBean> bodyList) {
                super.success(recordCount, returnCount, bodyList);

                if (returnCount == 0) {
                    ProductFormActivity.this.dismiss();
                } else {
                    formList.addAll(bodyList);
                    queryFormValue();
                }
            }

            @Override
            public void start() {
            }

            @Override
            public void complete() {
            }
        });
    }

    /**
     * Each value's formStock starts at its own inv and is attached to every group whose id equals
     * its primary id. The list is shown and refreshed even when no values came back.
     */
    private void queryFormValue() {
        ProductFactory.queryFormValue(this, productBean.getId(), new TCDefaultCallback<ProductFormValueBean, String>(this) {
            @Override
            public void success(int recordCount, int returnCount, List<ProductFormValueBean> bodyList) {
                super.success(recordCount, returnCount, bodyList);

                if (returnCount > 0) {

                    for (ProductFormValueBean bean : bodyList) {

                        bean.setFormStock(bean.getInv());

                        for (ProductFormGroupBean groupBean : formList) {
                            if (TextUtils.equals(bean.getPrimaryId(), groupBean.getId())) {
                                groupBean.addChild(bean);
                            }
                        }
                    }
                }

                formLv.setVisibility(View.VISIBLE);

                adapter.notifyDataSetChanged();
            }

            @Override
            public void start() {
            }
        });
    }
}
