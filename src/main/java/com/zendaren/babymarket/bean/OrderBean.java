/*
 * Holds one order record with nearly every field kept as a raw String, and derives numbers, labels
 * and payment amounts from those strings on demand. Numeric getters parse with empty-or-null
 * treated as 0.0. Several getters (payment name, third-party amounts, send type) write a default
 * back into the field, so later calls, toString and parcelling see the filled-in value.
 * getTrueMoney, getMoney1Value and getMoney2Value split the order Total across the Credit, Balance
 * and ThirdDue amounts according to the UseCredit, UseBalance and IsUseThirdBalance flags. The
 * Parcel constructor and writeToParcel must move the same fields in the same order for an order to
 * survive being passed between Android components.
 */
package com.zendaren.babymarket.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import takecare.lib.util.StringUtil;

/**
 * Parcelable order model; fields keep the capitalised names they are declared with, and every
 * monetary or flag field stays a String until a getter converts it.
 */
public class OrderBean implements Parcelable {

    private String Id;
    private String OrderNo;
    private String Date;
    private String CreatorId;
    private String CreatorType;
    private String CreateTime;
    private String MemberId;
    private String Money;
    /**
     * Read two ways: getStatus, getStatusKey and getStatusValue parse it to an int, while
     * getStatusName and getPayTypeName compare the raw text, so "01" counts as status 1 in the
     * former and matches nothing in the latter.
     */
    private String StatusKey;
    private String Freight;
    private String Discount;
    private String Due;
    private String Payment;
    private String WarehouseId;
    private String WarehouseName;
    private String CouponId;
    private String Coupon_Number;
    private String Bonded;
    private String Primary_OrderId;
    private String Child_Order;
    private String Number;
    private String Paid;
    private String ExpressId;
    private String Express_Name;
    private String Express_Code;
    private String Express_No;
    private String Express_imgId;
    private String ExpressSum;
    private String Delivery_Time;
    private String Delivery_AddressId;
    private String DistrictId;
    private String Consignee;
    private String ConsignerId;
    private String Mobile;
    private String Address;
    private String Confirm_DateTime;
    private String Cancel_DateTime;
    private String Formal;
    private String Qnty;
    private String Delete;
    private String Reason;
    private String Address_Refresh;
    private String Modify;
    private String Tax;
    private String Total;
    private String TaxCode;
    private String Cross_Order;
    private String LimitTime;
    private String Credit;
    private String IsUseThirdBalance; // "True"
    private String ThirdBalance;
    /**
     * The amount deducted when the third-party balance is used; getThirdDue and getThirdDueValue
     * rewrite it in place, so its stored text can change just by being read.
     */
    private String ThirdDue;
    private String UseCredit; // True
    private String Balance;
    private String UseBalance; // True
    /**
     * Empty until set or until getPaywayName or getPayTypeName stores a default; whichever of
     * those two runs first decides the default that sticks.
     */
    private String PaywayName;
    private String Money1;
    private String Money2;
    private String BuyerCommission;
    private String History;
    private String Remark;
    private String IsMemberLifting;
    private String LiftingCounts;
    private String SupplyShopId;
    private String LiftingAddressId;
    private String ShopAddress;
    private String IsUseCoupons;
    private String CouponsGoodsCounts;
    private String ShopPhone;
    private String ShopName;

    public String getLimitTime() {
        return LimitTime;
    }

    public void setLimitTime(String limitTime) {
        LimitTime = limitTime;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Fields declared from here down through ExpressDetail are parcelled but are not part of
     * toString.
     */
    private String SaleRemark;
    private String BuyRemark;
    /**
     * Kept as text but returned as an int by getSendTypeKey, which stores "3" here when it is
     * empty.
     */
    private String SendTypeKey;
    /**
     * Only ever set to "True" or "False" through the boolean setter, unless a Parcel or other
     * reflection-based filling writes something else.
     */
    private String ChangePayMoney;
    private String ChangeExpressFee;
    private String FirstCommission;
    private String AccMoney;
    private String AreaName;
    private String FullAddress;
    private String CollageOrder;
    private String FirstCollage;
    private String ObjectFirstOrderId;
    /**
     * Starts as an empty list so getExpressDetail returns non-null until setExpressDetail is given
     * null.
     */
    private ArrayList<OrderExpressMessageBean> ExpressDetail = new ArrayList<OrderExpressMessageBean>();

    /**
     * Same result as getStatusKey: -1 for a null or empty StatusKey, otherwise Integer.parseInt,
     * which throws NumberFormatException for text such as "1.0" or " 1".
     */
    public int getStatus() {
        return TextUtils.isEmpty(this.StatusKey) ? -1 : Integer.parseInt(this.StatusKey);
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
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

    public String getMoney() {
        return Money;
    }

    /**
     * Empty-or-null Money gives 0.0; any other text goes to Double.parseDouble and throws
     * NumberFormatException if it is not a number. The other *Value getters below follow the same
     * rule for their own field.
     */
    public double getMoneyValue() {
        return TextUtils.isEmpty(this.Money) ? 0.0 : Double.parseDouble(this.Money);
    }

    public void setMoney(String money) {
        Money = money;
    }

    public int getStatusKey() {
        return TextUtils.isEmpty(this.StatusKey) ? -1 : Integer.parseInt(this.StatusKey);
    }

    /**
     * Maps the parsed status to a fixed Chinese label for display; an empty key becomes -1 and
     * lands in the default branch.
     */
    public String getStatusValue() {
        String value;
        switch (getStatusKey()) {
            case 0:
                value = "等待买家付款";
                break;
            case 1:
                value = "等待卖家发货";
                break;
            case 2:
                value = "卖家已发货";
                break;
            // Codes 3, 4 and 5 all return the same label, so callers cannot tell those states
            // apart from this text.
            case 3:
                value = "交易成功";
                break;
            case 4:
                value = "交易成功";
                break;
            case 5:
                value = "交易成功";
                break;
            case 6:
                value = "交易关闭";
                break;
            case 7:
                value = "处理退款";
                break;
            case 8:
                value = "退款成功";
                break;
            case 9:
                value = "退款失败";
                break;
            // Codes 6, -1 and anything above 9 share one label, so an unknown code displays like
            // code 6.
            default:
                value = "交易关闭";
                break;
        }

        return value;
    }

    /**
     * Unlike getStatusValue, this matches the raw StatusKey text, covers only "0" to "6", and
     * needs StatusKey to be non-null because a switch on a null String throws
     * NullPointerException.
     */
    public String getStatusName() {
        String value;
        switch (this.StatusKey) {
            case "0":
                value = "待支付";
                break;
            case "1":
                value = "已支付";
                break;
            case "2":
                value = "待收货";
                break;
            case "3":
                value = "待评价";
                break;
            case "4":
                value = "已评价";
                break;
            case "5":
                value = "交易成功";
                break;
            case "6":
                value = "交易关闭";
                break;
            // An empty string, "7" to "9", or a padded value like "01" all fall through to the
            // same label as "6".
            default:
                value = "交易关闭";
                break;
        }

        return value;
    }

    public void setStatusKey(String statusKey) {
        StatusKey = statusKey;
    }

    public String getFreight() {
        return Freight;
    }

    public double getFreightValue() {
        return TextUtils.isEmpty(this.Freight) ? 0.0 : Double.parseDouble(this.Freight);
    }

    public void setFreight(String freight) {
        Freight = freight;
    }

    public String getDiscount() {
        return Discount;
    }

    public double getDiscountValue() {
        return TextUtils.isEmpty(this.Discount) ? 0.0 : Double.parseDouble(this.Discount);
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getDue() {
        return Due;
    }

    /**
     * Converts Due into hundredths of a unit as text: Due "12.5" gives 1250.0, then moneyFormat
     * prints "1250". Due must hold a number, because Double.parseDouble throws on null or empty
     * text.
     */
    public String getDueWeixin() {
        // The product goes through a String only to match moneyFormat's String parameter; for Due
        // "0.1" the product is 10.000000000000002, which the next step rounds to "10".
        String trueDue = String.valueOf(Double.parseDouble(Due) * 100);
        trueDue = moneyFormat(trueDue, 2);
        return trueDue;
    }

    /**
     * Builds a DecimalFormat pattern of four optional integer digits plus newScale optional
     * fraction digits: newScale 2 gives "####.##", newScale 0 gives "####".
     */
    private String moneyFormat(String formatNum, int newScale) {
        String fmtStr = "####";
        // The decimal point is added only when at least one fraction digit is requested, so a
        // scale of 0 or less yields whole numbers.
        if (newScale > 0) fmtStr += ".";
        for (int i = 0; i < newScale; i++) {
            fmtStr += "#";
        }
        // Optional '#' digits drop trailing zeros: 12.50 formats as "12.5" and 1234.567 as
        // "1234.57" under DecimalFormat's default half-even rounding. The default locale's decimal
        // separator is used.
        DecimalFormat df = new DecimalFormat(fmtStr);
        // The input is reparsed here, so a non-numeric formatNum throws NumberFormatException.
        return df.format(Double.parseDouble(formatNum));
    }

    /**
     * Returns what is left to pay after deductions, never below zero, starting from Total. When
     * the third-party flag is on, only ThirdDue is subtracted and credit and balance are ignored.
     * Otherwise Credit and then Balance are subtracted, each only when its own flag passes
     * StringUtil.isTrue.
     */
    public double getTrueMoney() {
        double trueMoney = getTotalValue();

        if (isThirdBalance()){
            double thirdMoney = getThirdDueValue();
            // Clamps at zero instead of going negative: Total 100 with ThirdDue 40 leaves 60,
            // while ThirdDue 120 leaves 0.
            if (thirdMoney>=trueMoney){
                trueMoney = 0;
            }else {
                trueMoney = trueMoney - thirdMoney;
            }
        }else {
            // Credit is applied before balance, so balance only covers what credit left. For
            // example, Total 100, Credit 30, Balance 80 with both flags on gives 100 - 30 = 70,
            // then the balance of 80 covers the rest and the result is 0.
            if (StringUtil.isTrue(getUseCredit())) {
                double creditMoney = getCreditValue();
                if (creditMoney >= trueMoney) {
                    trueMoney = 0;
                } else {
                    trueMoney = trueMoney - creditMoney;
                }
            }
            // Runs whether or not credit was applied; with UseCredit off, Total 100 and Balance 40
            // leave 60.
            if (StringUtil.isTrue(getUseBalance())) {
                double balanceMoney = getBalanceValue();
                if (balanceMoney >= trueMoney) {
                    trueMoney = 0;
                } else {
                    trueMoney = trueMoney - balanceMoney;
                }
            }
        }

        return trueMoney;
    }

    /**
     * Parses the same Due field that getDueWeixin uses, but an empty or null Due gives 0.0 here
     * instead of an exception.
     */
    public double getDueValue() {
        return TextUtils.isEmpty(this.Due) ? 0.0 : Double.parseDouble(this.Due);
    }

    public void setDue(String due) {
        Due = due;
    }

    public String getPayment() {
        return Payment;
    }

    public void setPayment(String payment) {
        Payment = payment;
    }

    public String getWarehouseId() {
        return WarehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        WarehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return WarehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        WarehouseName = warehouseName;
    }

    public String getCouponId() {
        return CouponId;
    }

    public void setCouponId(String couponId) {
        CouponId = couponId;
    }

    public String getCoupon_Number() {
        return Coupon_Number;
    }

    public void setCoupon_Number(String coupon_Number) {
        Coupon_Number = coupon_Number;
    }

    public String getBonded() {
        return Bonded;
    }

    public void setBonded(String bonded) {
        Bonded = bonded;
    }

    public String getPrimary_OrderId() {
        return Primary_OrderId;
    }

    public void setPrimary_OrderId(String primary_OrderId) {
        Primary_OrderId = primary_OrderId;
    }

    public String getChild_Order() {
        return Child_Order;
    }

    public void setChild_Order(String child_Order) {
        Child_Order = child_Order;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getPaid() {
        return Paid;
    }

    public void setPaid(String paid) {
        Paid = paid;
    }

    public String getExpressId() {
        return ExpressId;
    }

    public void setExpressId(String expressId) {
        ExpressId = expressId;
    }

    public String getExpress_Name() {
        return Express_Name;
    }

    public void setExpress_Name(String express_Name) {
        Express_Name = express_Name;
    }

    public String getExpress_Code() {
        return Express_Code;
    }

    public void setExpress_Code(String express_Code) {
        Express_Code = express_Code;
    }

    public String getExpress_No() {
        return Express_No;
    }

    public void setExpress_No(String express_No) {
        Express_No = express_No;
    }

    public String getExpress_imgId() {
        return Express_imgId;
    }

    public void setExpress_imgId(String express_imgId) {
        Express_imgId = express_imgId;
    }

    public String getExpressSum() {
        return ExpressSum;
    }

    public void setExpressSum(String expressSum) {
        ExpressSum = expressSum;
    }

    public String getDelivery_Time() {
        return Delivery_Time;
    }

    public void setDelivery_Time(String delivery_Time) {
        Delivery_Time = delivery_Time;
    }

    public String getDelivery_AddressId() {
        return Delivery_AddressId;
    }

    public void setDelivery_AddressId(String delivery_AddressId) {
        Delivery_AddressId = delivery_AddressId;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(String districtId) {
        DistrictId = districtId;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public String getConsignerId() {
        return ConsignerId;
    }

    public void setConsignerId(String consignerId) {
        ConsignerId = consignerId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getConfirm_DateTime() {
        return Confirm_DateTime;
    }

    public void setConfirm_DateTime(String confirm_DateTime) {
        Confirm_DateTime = confirm_DateTime;
    }

    public String getCancel_DateTime() {
        return Cancel_DateTime;
    }

    public void setCancel_DateTime(String cancel_DateTime) {
        Cancel_DateTime = cancel_DateTime;
    }

    public String getFormal() {
        return Formal;
    }

    public void setFormal(String formal) {
        Formal = formal;
    }

    public String getQnty() {
        return Qnty;
    }

    public void setQnty(String qnty) {
        Qnty = qnty;
    }

    public String getDelete() {
        return Delete;
    }

    public void setDelete(String delete) {
        Delete = delete;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getAddress_Refresh() {
        return Address_Refresh;
    }

    public void setAddress_Refresh(String address_Refresh) {
        Address_Refresh = address_Refresh;
    }

    public String getModify() {
        return Modify;
    }

    public void setModify(String modify) {
        Modify = modify;
    }

    public String getTax() {
        return Tax;
    }

    public double getTaxValue() {
        return TextUtils.isEmpty(this.Tax) ? 0.0 : Double.parseDouble(this.Tax);
    }

    public void setTax(String tax) {
        Tax = tax;
    }

    public String getTotal() {
        return Total;
    }

    /**
     * Total is the base amount for every payment split in this class: getTrueMoney,
     * getMoney1Value, getMoney2Value and getThirdBalanceValue2 all start from this value.
     */
    public double getTotalValue() {
        return TextUtils.isEmpty(this.Total) ? 0.0 : Double.parseDouble(this.Total);
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getTaxCode() {
        return TaxCode;
    }

    public void setTaxCode(String taxCode) {
        TaxCode = taxCode;
    }

    public String getCross_Order() {
        return Cross_Order;
    }

    public void setCross_Order(String cross_Order) {
        Cross_Order = cross_Order;
    }

    /**
     * True only when StringUtil.isTrue accepts Cross_Order; the raw string is not changed.
     */
    public boolean isAirProduct() {
        return StringUtil.isTrue(Cross_Order);
    }

    /**
     * Order lines, created empty so getLine is non-null until setLine is given null; the Parcel
     * constructor replaces it with a freshly read list.
     */
    private ArrayList<OrderLineBean> Line = new ArrayList<OrderLineBean>();

    public ArrayList<OrderLineBean> getLine() {
        return Line;
    }

    /**
     * Stores the caller's list reference as-is, so later changes the caller makes to that list
     * show up in this order and in what gets parcelled.
     */
    public void setLine(ArrayList<OrderLineBean> line) {
        Line = line;
    }

    public String getCredit() {
        return Credit;
    }

    /**
     * Raw credit amount; getMoney1Value is the version capped at Total.
     */
    public double getCreditValue() {
        return TextUtils.isEmpty(this.Credit) ? 0.0 : Double.parseDouble(this.Credit);
    }

    public void setCredit(String credit) {
        Credit = credit;
    }

    public String getUseCredit() {
        return UseCredit;
    }

    /**
     * Boolean view of UseCredit, the same test getTrueMoney applies through getUseCredit.
     */
    public boolean isCredit() {
        return StringUtil.isTrue(UseCredit);
    }

    public void setUseCredit(String useCredit) {
        UseCredit = useCredit;
    }

    public String getBalance() {
        return Balance;
    }

    /**
     * Raw balance amount; getMoney2Value returns it capped at Total when credit is not in use.
     */
    public double getBalanceValue() {
        return TextUtils.isEmpty(this.Balance) ? 0.0 : Double.parseDouble(this.Balance);
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getUseBalance() {
        return UseBalance;
    }

    public boolean isBalance() {
        return StringUtil.isTrue(UseBalance);
    }

    public void setUseBalance(String useBalance) {
        UseBalance = useBalance;
    }

    /**
     * Fills an empty PaywayName with a fixed default payment name and stores it, so toString and
     * writeToParcel then carry that default too.
     */
    public String getPaywayName() {
        if (TextUtils.isEmpty(PaywayName)) {
            PaywayName = "支付宝";
        }
        return PaywayName;
    }

    /**
     * Returns a fixed pending label while StatusKey is exactly "0" and leaves PaywayName
     * untouched. Otherwise an empty PaywayName is stored as a fixed "none" label, which
     * getPaywayName will then return instead of its own default.
     */
    public String getPayTypeName() {
        if (TextUtils.equals("0", StatusKey)) {
            return "待支付";
        } else {
            if (TextUtils.isEmpty(PaywayName)) {
                PaywayName = "无";
            }
            return PaywayName;
        }
    }

    public void setPaywayName(String paywayName) {
        PaywayName = paywayName;
    }

    public String getMoney1() {
        return Money1;
    }

    /**
     * The credit portion of Total: Credit capped at Total, so Credit 150 with Total 100 gives 100,
     * and Credit 30 gives 30. The Money1 field plays no part.
     */
    public double getMoney1Value() {
        double credit = getCreditValue();
        double total = getTotalValue();
        if (credit >= total) {
            credit = total;
        }

        return credit;
    }

    public void setMoney1(String money1) {
        Money1 = money1;
    }

    public String getMoney2() {
        return Money2;
    }

    /**
     * The second payment portion, which depends on the credit flag and ignores the Money2 field.
     * With credit on, it is whatever credit does not cover (Total 100, Credit 30 gives 70, and
     * Credit 150 gives 0). With credit off, it is Balance capped at Total.
     */
    public double getMoney2Value() {
        double total = getTotalValue();
        // 信用额
        if (isCredit()) {
            double wechat = getMoney1Value();
            wechat = total - wechat;
            // The empty branch keeps a positive remainder as-is; only zero or negative remainders
            // are forced to 0.0.
            if (wechat > 0) {

            } else {
                wechat = 0.0;
            }
            return wechat;
        } else {
            // This branch does not look at UseBalance, so a non-empty Balance is returned even
            // when the balance flag is off.
            double balance = getBalanceValue();
            if (balance >= total) {
                balance = total;
            }

            return balance;
        }

    }

    public void setMoney2(String money2) {
        Money2 = money2;
    }

    public String getBuyerCommission() {
        return BuyerCommission;
    }

    public double getBuyerCommissionValue() {
        return TextUtils.isEmpty(this.BuyerCommission) ? 0.0 : Double.parseDouble(this.BuyerCommission);
    }

    public void setBuyerCommission(String buyerCommission) {
        BuyerCommission = buyerCommission;
    }

    public String getHistory() {
        return History;
    }

    public void setHistory(String history) {
        History = history;
    }


    public String getIsUseThirdBalance() {
        return IsUseThirdBalance;
    }

    public void setIsUseThirdBalance(String isUseThirdBalance) {
        IsUseThirdBalance = isUseThirdBalance;
    }


    /**
     * The same flag check getTrueMoney uses to pick the third-party path over credit and balance.
     */
    public boolean isThirdBalance(){
        return StringUtil.isTrue(getIsUseThirdBalance());
    }

    /**
     * Unlike getThirdBalance, this does not store a default; an empty field just yields 0.0.
     */
    public double getThirdBalanceValue() {
        return TextUtils.isEmpty(this.ThirdBalance) ? 0.0 : Double.parseDouble(this.ThirdBalance);
    }

    /**
     * ThirdBalance capped at Total, following the same clamp as getMoney1Value: ThirdBalance 250
     * with Total 200 gives 200.
     */
    public double getThirdBalanceValue2() {
        double credit = getThirdBalanceValue();
        double total = getTotalValue();
        if (credit >= total) {
            credit = total;
        }

        return credit;
    }


    /**
     * Stores "0" into an empty ThirdBalance before returning it, so the field is non-empty from
     * then on.
     */
    public String getThirdBalance() {
        if (TextUtils.isEmpty(ThirdBalance)) {
            ThirdBalance = "0";
        }
        return ThirdBalance;
    }

    public void setThirdBalance(String thirdBalance) {
        ThirdBalance = thirdBalance;
    }

    /**
     * Stores "0" into an empty ThirdDue before returning it, matching the first normalisation step
     * in getThirdDueValue.
     */
    public String getThirdDue() {
        if (TextUtils.isEmpty(ThirdDue)) {
            ThirdDue = "0";
        }
        return ThirdDue;
    }

    /**
     * Normalises ThirdDue in place before parsing, so the rewritten text persists in the field:
     * null or "" becomes "0", "." becomes "0", ".5" becomes "0.5", and "5." becomes "5.0".
     */
    public double getThirdDueValue() {

        // TextUtils.isEmpty is true for null as well as "", so a missing value parses as 0.0
        // instead of throwing.
        if (TextUtils.isEmpty(ThirdDue)) {
            ThirdDue = "0";
        } else if (TextUtils.equals(".", ThirdDue)) {
            ThirdDue = "0";
        } else if (ThirdDue.startsWith(".")) {
            ThirdDue = "0"+ThirdDue;
        } else if (ThirdDue.endsWith(".")) {
            ThirdDue = ThirdDue + "0";
        }


        // Text that is still not a number after normalisation, such as "abc" or "1.2.3", throws
        // NumberFormatException here.
        return Double.parseDouble(ThirdDue);
    }



    public void setThirdDue(String thirdDue) {
        ThirdDue = thirdDue;
    }

    /**
     * Returns a fixed "none" label for an empty remark without storing it, so the field and the
     * parcel keep the original empty value.
     */
    public String getRemark() {
        return TextUtils.isEmpty(Remark) ? "无" : Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getIsMemberLifting() {
        return IsMemberLifting;
    }

    public void setIsMemberLifting(String isMemberLifting) {
        IsMemberLifting = isMemberLifting;
    }

    public String getLiftingCounts() {
        return LiftingCounts;
    }

    public void setLiftingCounts(String liftingCounts) {
        LiftingCounts = liftingCounts;
    }

    public String getSupplyShopId() {
        return SupplyShopId;
    }

    public void setSupplyShopId(String supplyShopId) {
        SupplyShopId = supplyShopId;
    }

    public String getLiftingAddressId() {
        return LiftingAddressId;
    }

    public void setLiftingAddressId(String liftingAddressId) {
        LiftingAddressId = liftingAddressId;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setShopAddress(String shopAddress) {
        ShopAddress = shopAddress;
    }

    public String getIsUseCoupons() {
        return IsUseCoupons;
    }

    public void setIsUseCoupons(String isUseCoupons) {
        IsUseCoupons = isUseCoupons;
    }

    public String getCouponsGoodsCounts() {
        return CouponsGoodsCounts;
    }

    public void setCouponsGoodsCounts(String couponsGoodsCounts) {
        CouponsGoodsCounts = couponsGoodsCounts;
    }

    public String getShopPhone() {
        return ShopPhone;
    }

    public void setShopPhone(String shopPhone) {
        ShopPhone = shopPhone;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getSaleRemark() {
        return SaleRemark;
    }

    public void setSaleRemark(String saleRemark) {
        SaleRemark = saleRemark;
    }

    public String getBuyRemark() {
        return BuyRemark;
    }

    public void setBuyRemark(String buyRemark) {
        BuyRemark = buyRemark;
    }

    /**
     * Stores "3" into an empty SendTypeKey and then parses it; non-numeric text throws
     * NumberFormatException, and the stored default is what writeToParcel sends afterwards.
     */
    public int getSendTypeKey() {
        if (TextUtils.isEmpty(SendTypeKey)) {
            SendTypeKey = "3";
        }
        return Integer.parseInt(SendTypeKey);
    }

    public void setSendTypeKey(String sendTypeKey) {
        SendTypeKey = sendTypeKey;
    }

    public String getChangePayMoney() {
        return ChangePayMoney;
    }

    /**
     * Takes a boolean but keeps the text "True" or "False", so getChangePayMoney returns a String
     * that callers must compare as text.
     */
    public void setChangePayMoney(boolean isChange) {
        if (isChange) {
            ChangePayMoney = "True";
        } else {
            ChangePayMoney = "False";
        }
    }

    public String getChangeExpressFee() {
        return ChangeExpressFee;
    }

    /**
     * Same boolean-to-text encoding as setChangePayMoney, applied to ChangeExpressFee.
     */
    public void setChangeExpressFee(boolean isChange) {
        if (isChange) {
            ChangeExpressFee = "True";
        } else {
            ChangeExpressFee = "False";
        }
    }

    public String getFirstCommission() {
        return FirstCommission;
    }

    public void setFirstCommission(String firstCommission) {
        FirstCommission = firstCommission;
    }

    public String getAccMoney() {
        return AccMoney;
    }

    public void setAccMoney(String accMoney) {
        AccMoney = accMoney;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getFullAddress() {
        return FullAddress;
    }

    public void setFullAddress(String fullAddress) {
        FullAddress = fullAddress;
    }

    public String getCollageOrder() {
        return CollageOrder;
    }

    public void setCollageOrder(String collageOrder) {
        CollageOrder = collageOrder;
    }

    public String getFirstCollage() {
        return FirstCollage;
    }

    public void setFirstCollage(String firstCollage) {
        FirstCollage = firstCollage;
    }

    public String getObjectFirstOrderId() {
        return ObjectFirstOrderId;
    }

    public void setObjectFirstOrderId(String objectFirstOrderId) {
        ObjectFirstOrderId = objectFirstOrderId;
    }

    public ArrayList<OrderExpressMessageBean> getExpressDetail() {
        return ExpressDetail;
    }

    public void setExpressDetail(ArrayList<OrderExpressMessageBean> expressDetail) {
        ExpressDetail = expressDetail;
    }

    /**
     * Leaves every String field null and both lists empty; each *Value getter then returns 0.0 and
     * getStatus returns -1.
     */
    public OrderBean() {
    }

    @Override
    public String toString() {
        // Lists the fields from Id through ShopName, with Line placed between Cross_Order and
        // LimitTime, and relies on each element's own toString.
        return "OrderBean{" +
                "Id='" + Id + '\'' +
                ", OrderNo='" + OrderNo + '\'' +
                ", Date='" + Date + '\'' +
                ", CreatorId='" + CreatorId + '\'' +
                ", CreatorType='" + CreatorType + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", Money='" + Money + '\'' +
                ", StatusKey='" + StatusKey + '\'' +
                ", Freight='" + Freight + '\'' +
                ", Discount='" + Discount + '\'' +
                ", Due='" + Due + '\'' +
                ", Payment='" + Payment + '\'' +
                ", WarehouseId='" + WarehouseId + '\'' +
                ", WarehouseName='" + WarehouseName + '\'' +
                ", CouponId='" + CouponId + '\'' +
                ", Coupon_Number='" + Coupon_Number + '\'' +
                ", Bonded='" + Bonded + '\'' +
                ", Primary_OrderId='" + Primary_OrderId + '\'' +
                ", Child_Order='" + Child_Order + '\'' +
                ", Number='" + Number + '\'' +
                ", Paid='" + Paid + '\'' +
                ", ExpressId='" + ExpressId + '\'' +
                ", Express_Name='" + Express_Name + '\'' +
                ", Express_Code='" + Express_Code + '\'' +
                ", Express_No='" + Express_No + '\'' +
                ", Express_imgId='" + Express_imgId + '\'' +
                ", ExpressSum='" + ExpressSum + '\'' +
                ", Delivery_Time='" + Delivery_Time + '\'' +
                ", Delivery_AddressId='" + Delivery_AddressId + '\'' +
                ", DistrictId='" + DistrictId + '\'' +
                ", Consignee='" + Consignee + '\'' +
                ", ConsignerId='" + ConsignerId + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", Address='" + Address + '\'' +
                ", Confirm_DateTime='" + Confirm_DateTime + '\'' +
                ", Cancel_DateTime='" + Cancel_DateTime + '\'' +
                ", Formal='" + Formal + '\'' +
                ", Qnty='" + Qnty + '\'' +
                ", Delete='" + Delete + '\'' +
                ", Reason='" + Reason + '\'' +
                ", Address_Refresh='" + Address_Refresh + '\'' +
                ", Modify='" + Modify + '\'' +
                ", Tax='" + Tax + '\'' +
                ", Total='" + Total + '\'' +
                ", TaxCode='" + TaxCode + '\'' +
                ", Cross_Order='" + Cross_Order + '\'' +
                ", Line=" + Line +
                ", LimitTime='" + LimitTime + '\'' +
                ", Credit='" + Credit + '\'' +
                ", IsUseThirdBalance='" + IsUseThirdBalance + '\'' +
                ", ThirdBalance='" + ThirdBalance + '\'' +
                ", ThirdDue='" + ThirdDue + '\'' +
                ", UseCredit='" + UseCredit + '\'' +
                ", Balance='" + Balance + '\'' +
                ", UseBalance='" + UseBalance + '\'' +
                ", PaywayName='" + PaywayName + '\'' +
                ", Money1='" + Money1 + '\'' +
                ", Money2='" + Money2 + '\'' +
                ", BuyerCommission='" + BuyerCommission + '\'' +
                ", History='" + History + '\'' +
                ", Remark='" + Remark + '\'' +
                ", IsMemberLifting='" + IsMemberLifting + '\'' +
                ", LiftingCounts='" + LiftingCounts + '\'' +
                ", SupplyShopId='" + SupplyShopId + '\'' +
                ", LiftingAddressId='" + LiftingAddressId + '\'' +
                ", ShopAddress='" + ShopAddress + '\'' +
                ", IsUseCoupons='" + IsUseCoupons + '\'' +
                ", CouponsGoodsCounts='" + CouponsGoodsCounts + '\'' +
                ", ShopPhone='" + ShopPhone + '\'' +
                ", ShopName='" + ShopName + '\'' +
                '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added, removed or moved
     * in one method but not the other shifts every later read onto the wrong value.
     */
    protected OrderBean(Parcel in) {
        Id = in.readString();
        OrderNo = in.readString();
        Date = in.readString();
        CreatorId = in.readString();
        CreatorType = in.readString();
        CreateTime = in.readString();
        MemberId = in.readString();
        Money = in.readString();
        StatusKey = in.readString();
        Freight = in.readString();
        Discount = in.readString();
        Due = in.readString();
        Payment = in.readString();
        WarehouseId = in.readString();
        WarehouseName = in.readString();
        CouponId = in.readString();
        Coupon_Number = in.readString();
        Bonded = in.readString();
        Primary_OrderId = in.readString();
        Child_Order = in.readString();
        Number = in.readString();
        Paid = in.readString();
        ExpressId = in.readString();
        Express_Name = in.readString();
        Express_Code = in.readString();
        Express_No = in.readString();
        Express_imgId = in.readString();
        ExpressSum = in.readString();
        Delivery_Time = in.readString();
        Delivery_AddressId = in.readString();
        DistrictId = in.readString();
        Consignee = in.readString();
        ConsignerId = in.readString();
        Mobile = in.readString();
        Address = in.readString();
        Confirm_DateTime = in.readString();
        Cancel_DateTime = in.readString();
        Formal = in.readString();
        Qnty = in.readString();
        Delete = in.readString();
        Reason = in.readString();
        Address_Refresh = in.readString();
        Modify = in.readString();
        Tax = in.readString();
        Total = in.readString();
        TaxCode = in.readString();
        Cross_Order = in.readString();
        // A fresh list is created before readList, which appends into the list it is given; a list
        // written as null (length -1) comes back as an empty list.
        Line = new ArrayList<OrderLineBean>();
        // OrderLineBean's class loader is passed so readList can rebuild elements that were
        // written as Parcelable or Serializable values.
        in.readList(Line, OrderLineBean.class.getClassLoader());
        LimitTime = in.readString();
        Credit = in.readString();
        IsUseThirdBalance = in.readString();
        ThirdBalance = in.readString();
        ThirdDue = in.readString();
        UseCredit = in.readString();
        Balance = in.readString();
        UseBalance = in.readString();
        PaywayName = in.readString();
        Money1 = in.readString();
        Money2 = in.readString();
        BuyerCommission = in.readString();
        History = in.readString();
        Remark = in.readString();
        IsMemberLifting = in.readString();
        LiftingCounts = in.readString();
        SupplyShopId = in.readString();
        LiftingAddressId = in.readString();
        ShopAddress = in.readString();
        IsUseCoupons = in.readString();
        CouponsGoodsCounts = in.readString();
        ShopPhone = in.readString();
        ShopName = in.readString();
        SaleRemark = in.readString();
        BuyRemark = in.readString();
        SendTypeKey = in.readString();
        ChangePayMoney = in.readString();
        ChangeExpressFee = in.readString();
        FirstCommission = in.readString();
        AccMoney = in.readString();
        AreaName = in.readString();
        FullAddress = in.readString();
        CollageOrder = in.readString();
        FirstCollage = in.readString();
        ObjectFirstOrderId = in.readString();
        // Last item read, matching the final writeList in writeToParcel.
        ExpressDetail = new ArrayList<OrderExpressMessageBean>();
        in.readList(ExpressDetail, OrderExpressMessageBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero flags that the parcel holds no file descriptors, since only strings and lists are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(OrderNo);
        dest.writeString(Date);
        dest.writeString(CreatorId);
        dest.writeString(CreatorType);
        dest.writeString(CreateTime);
        dest.writeString(MemberId);
        dest.writeString(Money);
        dest.writeString(StatusKey);
        dest.writeString(Freight);
        dest.writeString(Discount);
        dest.writeString(Due);
        dest.writeString(Payment);
        dest.writeString(WarehouseId);
        dest.writeString(WarehouseName);
        dest.writeString(CouponId);
        dest.writeString(Coupon_Number);
        dest.writeString(Bonded);
        dest.writeString(Primary_OrderId);
        dest.writeString(Child_Order);
        dest.writeString(Number);
        dest.writeString(Paid);
        dest.writeString(ExpressId);
        dest.writeString(Express_Name);
        dest.writeString(Express_Code);
        dest.writeString(Express_No);
        dest.writeString(Express_imgId);
        dest.writeString(ExpressSum);
        dest.writeString(Delivery_Time);
        dest.writeString(Delivery_AddressId);
        dest.writeString(DistrictId);
        dest.writeString(Consignee);
        dest.writeString(ConsignerId);
        dest.writeString(Mobile);
        dest.writeString(Address);
        dest.writeString(Confirm_DateTime);
        dest.writeString(Cancel_DateTime);
        dest.writeString(Formal);
        dest.writeString(Qnty);
        dest.writeString(Delete);
        dest.writeString(Reason);
        dest.writeString(Address_Refresh);
        dest.writeString(Modify);
        dest.writeString(Tax);
        dest.writeString(Total);
        dest.writeString(TaxCode);
        dest.writeString(Cross_Order);
        // Line sits between Cross_Order and LimitTime in the stream, and the reader must use that
        // same position.
        dest.writeList(Line);
        dest.writeString(LimitTime);
        dest.writeString(Credit);
        dest.writeString(IsUseThirdBalance);
        dest.writeString(ThirdBalance);
        dest.writeString(ThirdDue);
        dest.writeString(UseCredit);
        dest.writeString(Balance);
        dest.writeString(UseBalance);
        dest.writeString(PaywayName);
        dest.writeString(Money1);
        dest.writeString(Money2);
        dest.writeString(BuyerCommission);
        dest.writeString(History);
        dest.writeString(Remark);
        dest.writeString(IsMemberLifting);
        dest.writeString(LiftingCounts);
        dest.writeString(SupplyShopId);
        dest.writeString(LiftingAddressId);
        dest.writeString(ShopAddress);
        dest.writeString(IsUseCoupons);
        dest.writeString(CouponsGoodsCounts);
        dest.writeString(ShopPhone);
        dest.writeString(ShopName);
        dest.writeString(SaleRemark);
        dest.writeString(BuyRemark);
        dest.writeString(SendTypeKey);
        dest.writeString(ChangePayMoney);
        dest.writeString(ChangeExpressFee);
        dest.writeString(FirstCommission);
        dest.writeString(AccMoney);
        dest.writeString(AreaName);
        dest.writeString(FullAddress);
        dest.writeString(CollageOrder);
        dest.writeString(FirstCollage);
        dest.writeString(ObjectFirstOrderId);
        dest.writeList(ExpressDetail);
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild OrderBean instances from a
     * Parcel through the protected constructor.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel in) {
            return new OrderBean(in);
        }

        @Override
        public OrderBean[] newArray(int size) {
            // Returns an array of nulls sized for the caller to fill with instances from
            // createFromParcel.
            return new OrderBean[size];
        }
    };
}
