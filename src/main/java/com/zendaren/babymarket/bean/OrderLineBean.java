/*
 * Represents one line of an order: product, quantity, price and money, tax details, how coupon,
 * balance and stored-value card payments were split onto the line, and its refund state. It is
 * Parcelable for passing between Android components and implements IOrderLine, whose methods
 * expose product id, image, display name, spec, quantity, price, refund status and invalid flag,
 * several of them parsed from text. All stored values are Strings; parsing happens on each call
 * with fixed defaults for empty text. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zendaren.babymarket.interfaces.IOrderLine;

import takecare.lib.util.StringUtil;

public class OrderLineBean implements Parcelable, IOrderLine {
    private String Id;//String   EntityBase_Id
    private String Date;//Date  DateTime EntityBase
    private String CreatorId;//String   EntityBase_CreatorId
    private String CreatorType;//Nullable<Int32>  Int32    1为类型 公众号,2用户 EntityBase
    private String CreateTime;//DateTime  DateTime   EntityBase_CreateTime
    private String MemberId;//Nullable<Guid>  Guid   会员ID
    private String OrderId;//Nullable<Guid>  Guid
    private String OrderNo;
    private String ProductId;//Nullable<Guid>  Guid   T_Product对于的Id
    /**
     * Quantity, unit price and line money are text; getProductQnty and getProductPrice parse the
     * first two, while Money is only returned raw.
     */
    private String Qnty;
    private String Price;
    private String Money;
    private String WarehouseId;//Nullable<Guid>  String   仓库ID
    private String Shopping_CartId;//Nullable<int>  Int32    购物车ID
    private String ActivityId;//Nullable<int>  Int32    活动ID
    private String Child_Order;//Nullable<int>  Int32    套
    /**
     * Two names are stored; the IOrderLine display name comes from Product_ShowName, not
     * Product_Name.
     */
    private String Product_Name;
    private String Product_ShowName;
    private String ImgId;
    private String Formal;
    private String Delete;
    private String Product_SId;//int
    private String TaxCode;//String  税收分类编码
    private String TaxRate;//税率
    private String Tax;//税额
    /**
     * Returned by getProductSpec.
     */
    private String S_Name;//String
    /**
     * Parsed by getRefundStatusKey, with empty text mapping to -1; getRefundStatusName turns the
     * number into a label.
     */
    private String ReturnStatusKey;//int  退款状态
    /**
     * Passed to StringUtil.isTrue by isFailure; the bean itself never parses it.
     */
    private String Invalid;//boolean 是否失效
    /**
     * LogisticsFee through RefundableMoney, like Invalid, have no setter here; within this class
     * only the Parcel constructor assigns them.
     */
    private String LogisticsFee;//订单运费
    private String CouponsShare;//代金券分摊的金额
    private String BalanceShare;//余额分摊的金额
    private String CardBalanceShare;//储值卡分摊的金额
    private String RefundableMoney;//可退款的金额
    private String RefundBillId;//退款id

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getCreatorId() {
        return CreatorId;
    }

    public void setCreatorId(String creatorId) {
        CreatorId = creatorId;
    }

    public String getCreatorType() {
        return CreatorType;
    }

    public void setCreatorType(String creatorType) {
        CreatorType = creatorType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    /**
     * The matching getter is getProductId further down, where it serves as the IOrderLine
     * implementation.
     */
    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getQnty() {
        return Qnty;
    }

    public void setQnty(String qnty) {
        Qnty = qnty;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getWarehouseId() {
        return WarehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        WarehouseId = warehouseId;
    }

    public String getShopping_CartId() {
        return Shopping_CartId;
    }

    public void setShopping_CartId(String shopping_CartId) {
        Shopping_CartId = shopping_CartId;
    }

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }

    public String getChild_Order() {
        return Child_Order;
    }

    public void setChild_Order(String child_Order) {
        Child_Order = child_Order;
    }

    public String getProduct_Name() {
        return Product_Name;
    }

    public void setProduct_Name(String product_Name) {
        Product_Name = product_Name;
    }

    public String getProduct_ShowName() {
        return Product_ShowName;
    }

    public void setProduct_ShowName(String product_ShowName) {
        Product_ShowName = product_ShowName;
    }

    public String getImgId() {
        return ImgId;
    }

    public void setImgId(String imgId) {
        ImgId = imgId;
    }

    public String getFormal() {
        return Formal;
    }

    public void setFormal(String formal) {
        Formal = formal;
    }

    public String getDelete() {
        return Delete;
    }

    public void setDelete(String delete) {
        Delete = delete;
    }

    public String getProduct_SId() {
        return Product_SId;
    }

    public void setProduct_SId(String product_SId) {
        Product_SId = product_SId;
    }

    public String getTaxCode() {
        return TaxCode;
    }

    public void setTaxCode(String taxCode) {
        TaxCode = taxCode;
    }

    public String getTaxRate() {
        return TaxRate;
    }

    public void setTaxRate(String taxRate) {
        TaxRate = taxRate;
    }

    public String getTax() {
        return Tax;
    }

    public void setTax(String tax) {
        Tax = tax;
    }

    public String getS_Name() {
        return S_Name;
    }

    public void setS_Name(String s_Name) {
        S_Name = s_Name;
    }

    /**
     * Returned only as raw text; unlike CouponsShare and RefundableMoney there is no numeric form.
     */
    public String getLogisticsFee() {
        return LogisticsFee;
    }

    public String getCouponsShare(){
        return CouponsShare;
    }

    /**
     * Empty or null share counts as 0; otherwise the text must be a decimal number or
     * Double.parseDouble throws NumberFormatException, for example "12.30" gives 12.3.
     */
    public double getCouponsShareValue(){
        return TextUtils.isEmpty(CouponsShare) ? 0 : Double.parseDouble(CouponsShare);
    }

    /**
     * Balance and card shares are offered as raw text only.
     */
    public String getBalanceShare(){
        return BalanceShare;
    }

    public String getCardBalanceShare(){
        return CardBalanceShare;
    }

    public String getRefundableMoney(){
        return RefundableMoney;
    }

    /**
     * Same rule as getCouponsShareValue: empty gives 0, "5" gives 5.0, non-numeric text throws.
     */
    public double getRefundableMoneyValue() {
        return TextUtils.isEmpty(RefundableMoney) ? 0 : Double.parseDouble(RefundableMoney);
    }

    public void setReturnStatusKey(String returnStatusKey) {
        ReturnStatusKey = returnStatusKey;
    }

    public String getRefundBillId() {
        return RefundBillId;
    }

    public void setRefundBillId(String refundBillId) {
        RefundBillId = refundBillId;
    }

    /**
     * Each value is single-quoted, so a null field appears as 'null'.
     */
    @Override
    public String toString() {
        return "OrderLineBean{" +
                "Id='" + Id + '\'' +
                ", Date='" + Date + '\'' +
                ", CreatorId='" + CreatorId + '\'' +
                ", CreatorType='" + CreatorType + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", OrderId='" + OrderId + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", ProductId='" + ProductId + '\'' +
                ", Qnty='" + Qnty + '\'' +
                ", Price='" + Price + '\'' +
                ", Money='" + Money + '\'' +
                ", WarehouseId='" + WarehouseId + '\'' +
                ", Shopping_CartId='" + Shopping_CartId + '\'' +
                ", ActivityId='" + ActivityId + '\'' +
                ", Child_Order='" + Child_Order + '\'' +
                ", Product_Name='" + Product_Name + '\'' +
                ", Product_ShowName='" + Product_ShowName + '\'' +
                ", ImgId='" + ImgId + '\'' +
                ", Formal='" + Formal + '\'' +
                ", Delete='" + Delete + '\'' +
                ", Product_SId='" + Product_SId + '\'' +
                ", TaxCode='" + TaxCode + '\'' +
                ", TaxRate='" + TaxRate + '\'' +
                ", Tax='" + Tax + '\'' +
                ", S_Name='" + S_Name + '\'' +
                ", ReturnStatusKey='" + ReturnStatusKey + '\'' +
                ", Invalid='" + Invalid + '\'' +
                ", LogisticsFee='" + LogisticsFee + '\'' +
                ", CouponsShare='" + CouponsShare + '\'' +
                ", BalanceShare='" + BalanceShare + '\'' +
                ", CardBalanceShare='" + CardBalanceShare + '\'' +
                ", RefundableMoney='" + RefundableMoney + '\'' +
                '}';
    }

    /**
     * The IOrderLine methods below map interface names onto this bean's own fields, so callers
     * working with any order line see one shape.
     */
    @Override
    public String getProductId() {
        return ProductId;
    }

    /**
     * The image id comes straight from ImgId.
     */
    @Override
    public String getProductImgId() {
        return ImgId;
    }

    @Override
    public String getProductName() {
        return Product_ShowName;
    }

    /**
     * Spec is taken from S_Name.
     */
    @Override
    public String getProductSpec() {
        return S_Name;
    }

    /**
     * Empty or null quantity defaults to 1, not 0, so a line with no Qnty still counts as one
     * item; "3" gives 3, while "2.0" or other non-integer text makes Integer.parseInt throw.
     */
    @Override
    public int getProductQnty() {
        return TextUtils.isEmpty(Qnty) ? 1 : Integer.parseInt(Qnty);
    }

    /**
     * Empty price defaults to 0; "19.9" gives 19.9.
     */
    @Override
    public double getProductPrice() {
        return TextUtils.isEmpty(Price) ? 0 : Double.parseDouble(Price);
    }

    /**
     * Returns -1 when no refund status is stored, a value that matches no case in
     * getRefundStatusName.
     */
    @Override
    public int getRefundStatusKey() {
        return TextUtils.isEmpty(ReturnStatusKey) ? -1 : Integer.parseInt(ReturnStatusKey);
    }

    /**
     * Groups the six known keys into three labels: 1, 4 and 5 mean refund in progress, 2 means
     * refund succeeded, 3 and 6 mean refund closed.
     */
    @Override
    public String getRefundStatusName() {
        // Starts empty so that -1 or any key outside 1 to 6 falls through the switch and returns
        // an empty string.
        String name="";
        // Goes through getRefundStatusKey, so non-numeric ReturnStatusKey text throws
        // NumberFormatException here as well.
        switch (getRefundStatusKey()){
            case 1:
                name="退款中";
                break;
            case 2:
                name="退款成功";
                break;
            case 3:
                name="退款关闭";
                break;
            case 4:
                name="退款中";
                break;
            case 5:
                name="退款中";
                break;
            case 6:
                name="退款关闭";
                break;
        }
        return name;
    }

    /**
     * Delegates entirely to StringUtil.isTrue on the raw Invalid text.
     */
    @Override
    public boolean isFailure() {
        return StringUtil.isTrue(Invalid);
    }

    /**
     * Declared explicitly because the Parcel constructor would otherwise remove the implicit
     * no-argument one; every field starts null.
     */
    public OrderLineBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all thirty-four fields as strings in declaration order; adding or reordering a field
     * means changing this method and the Parcel constructor together, or every later value shifts
     * into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Date);
        dest.writeString(this.CreatorId);
        dest.writeString(this.CreatorType);
        dest.writeString(this.CreateTime);
        dest.writeString(this.MemberId);
        dest.writeString(this.OrderId);
        dest.writeString(this.OrderNo);
        dest.writeString(this.ProductId);
        dest.writeString(this.Qnty);
        dest.writeString(this.Price);
        dest.writeString(this.Money);
        dest.writeString(this.WarehouseId);
        dest.writeString(this.Shopping_CartId);
        dest.writeString(this.ActivityId);
        dest.writeString(this.Child_Order);
        dest.writeString(this.Product_Name);
        dest.writeString(this.Product_ShowName);
        dest.writeString(this.ImgId);
        dest.writeString(this.Formal);
        dest.writeString(this.Delete);
        dest.writeString(this.Product_SId);
        dest.writeString(this.TaxCode);
        dest.writeString(this.TaxRate);
        dest.writeString(this.Tax);
        dest.writeString(this.S_Name);
        dest.writeString(this.ReturnStatusKey);
        dest.writeString(this.Invalid);
        dest.writeString(this.LogisticsFee);
        dest.writeString(this.CouponsShare);
        dest.writeString(this.BalanceShare);
        dest.writeString(this.CardBalanceShare);
        dest.writeString(this.RefundableMoney);
        dest.writeString(this.RefundBillId);
    }

    /**
     * Reads back in the same order writeToParcel used; one missing or extra read would misassign
     * every following field.
     */
    protected OrderLineBean(Parcel in) {
        this.Id = in.readString();
        this.Date = in.readString();
        this.CreatorId = in.readString();
        this.CreatorType = in.readString();
        this.CreateTime = in.readString();
        this.MemberId = in.readString();
        this.OrderId = in.readString();
        this.OrderNo = in.readString();
        this.ProductId = in.readString();
        this.Qnty = in.readString();
        this.Price = in.readString();
        this.Money = in.readString();
        this.WarehouseId = in.readString();
        this.Shopping_CartId = in.readString();
        this.ActivityId = in.readString();
        this.Child_Order = in.readString();
        this.Product_Name = in.readString();
        this.Product_ShowName = in.readString();
        this.ImgId = in.readString();
        this.Formal = in.readString();
        this.Delete = in.readString();
        this.Product_SId = in.readString();
        this.TaxCode = in.readString();
        this.TaxRate = in.readString();
        this.Tax = in.readString();
        this.S_Name = in.readString();
        this.ReturnStatusKey = in.readString();
        this.Invalid = in.readString();
        this.LogisticsFee = in.readString();
        this.CouponsShare = in.readString();
        this.BalanceShare = in.readString();
        this.CardBalanceShare = in.readString();
        this.RefundableMoney = in.readString();
        this.RefundBillId = in.readString();
    }

    /**
     * Lets Android rebuild instances and arrays from a Parcel; the framework looks for a public
     * static field named CREATOR.
     */
    public static final Creator<OrderLineBean> CREATOR = new Creator<OrderLineBean>() {
        @Override
        public OrderLineBean createFromParcel(Parcel source) {
            return new OrderLineBean(source);
        }

        @Override
        public OrderLineBean[] newArray(int size) {
            return new OrderLineBean[size];
        }
    };
}
