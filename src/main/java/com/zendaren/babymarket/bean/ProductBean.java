/*
 * Product record that also implements IProduct by mapping that interface's getters onto its own
 * fields: the product name comes from ShowName, the price from LYPrice, the VIP price from
 * AccPrice and the old price from SalePrice. Most fields are raw strings with plain accessors. A
 * few methods turn them into numbers, flags or labels, treating null or empty text as zero, false
 * or the default state. getPrice chooses between the VIP and regular price through GlobalUtil, and
 * the presale status key is mapped to a display label.
 */
package com.zendaren.babymarket.bean;

import android.text.TextUtils;

import com.zendaren.babymarket.interfaces.IProduct;
import com.zendaren.babymarket.util.GlobalUtil;

import java.io.Serializable;

import takecare.lib.util.StringUtil;

/**
 * All fields are Strings or an int, so default Java serialization covers every one of them.
 */
public class ProductBean implements Serializable, IProduct {

    private String Id;
    private String Name;
    private String Code;
    private String SalePrice;//原价
    private String ImgId;
    private String Attachments;
    private String KeyWord;
    private String SalesQnty;
    /**
     * Returned by getProductName, so interface users see this rather than Name as the product's
     * name.
     */
    private String ShowName; //商品搜索结果的名称
    private String Warehouse;
    private String Des1;
    private String Des;
    private String Price1; //保税进口价
    private String Price2;
    private String Tax;
    private String BrandKey;
    private String NationalKey;
    private String PriceAreaKey;
    private String Out_Sold; //1:销量
    private String StoreKey;
    private String StoreId;
    private String Unit;//单位
    private String Evaluate;
    private String Good;
    private String General;
    private String Bad;
    private String Score;
    private String Average;
    private String Popular;
    private String Favour;
    private String Old_Price; //积分商品的原价
    private String Product_CategoryId;
    /**
     * Read only through getProductStock, which parses it as a whole number.
     */
    private String Inv;
    private String Special;
    private String FirstCategoryId;
    private String Subtitle; //商品副标题
    /**
     * Regular price returned by getProductPrice, and chosen by getPrice whenever the VIP price is
     * not shown.
     */
    private String LYPrice;
    /**
     * Separate from AccPrice; neither getPrice nor getProductVipPrice reads this member price.
     */
    private String PriceInside;//会员价
    private String ProductCategoryInsideId; //会员区ID
    private String Import;
    /**
     * A primitive int, so it is 0 when never set, while the String fields are null.
     */
    private int LimitQnty;     //特价商品可购买的数量
    private String SupplyShopId; //供应商店铺ID
    /**
     * Raw text; no method here interprets it, unlike ExpectedSaleStatusKey, which
     * getExpectedSaleStatus maps to a label.
     */
    private String JoinExpectedSale;//是否参与了预售
    private String ExpectedSaleStatusKey;   //预售状态
    /**
     * The presale and delivery dates are stored as text in whatever form they were set; nothing
     * here parses or compares them.
     */
    private String ExpectedSaleStart;   //预售开始日期
    private String ExpectedSaleEnd; //预售结束日期
    private String ExpectedDeliverDate;//预计发货日期

    /**
     * Declares no accessor of its own and is exposed only as the VIP price through
     * getProductVipPrice, and so through getPrice.
     */
    private String AccPrice;
    /**
     * Kept as text; isCollageProduct turns it into a boolean.
     */
    private String CollageProduct;//是否拼团商品
    /**
     * Returned as-is by getCollagePrice; neither the interface getters nor getPrice use it, so the
     * group price must be read explicitly.
     */
    private String CollagePrice;//拼团商品价格
    /**
     * Filled by setCollagePersons and read as an int by getCollagePerson.
     */
    private String CollagePerson;//拼团总人数

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getImgId() {
        return ImgId;
    }

    public void setImgId(String imgId) {
        ImgId = imgId;
    }

    public String getAttachments() {
        return Attachments;
    }

    public void setAttachments(String attachments) {
        Attachments = attachments;
    }

    public String getKeyWord() {
        return KeyWord;
    }

    public void setKeyWord(String keyWord) {
        KeyWord = keyWord;
    }

    public String getSalesQnty() {
        return SalesQnty;
    }

    public void setSalesQnty(String salesQnty) {
        SalesQnty = salesQnty;
    }

    public String getShowName() {
        return ShowName;
    }

    public void setShowName(String showName) {
        ShowName = showName;
    }

    public String getWarehouse() {
        return Warehouse;
    }

    public void setWarehouse(String warehouse) {
        Warehouse = warehouse;
    }

    public String getDes1() {
        return Des1;
    }

    public void setDes1(String des1) {
        Des1 = des1;
    }

    public String getDes() {
        return Des;
    }

    public void setDes(String des) {
        Des = des;
    }

    public String getPrice1() {
        return Price1;
    }

    public void setPrice1(String price1) {
        Price1 = price1;
    }

    public String getPrice2() {
        return Price2;
    }

    public void setPrice2(String price2) {
        Price2 = price2;
    }

    public String getTax() {
        return Tax;
    }

    public void setTax(String tax) {
        Tax = tax;
    }

    public String getBrandKey() {
        return BrandKey;
    }

    public void setBrandKey(String brandKey) {
        BrandKey = brandKey;
    }

    public String getNationalKey() {
        return NationalKey;
    }

    public void setNationalKey(String nationalKey) {
        NationalKey = nationalKey;
    }

    public String getPriceAreaKey() {
        return PriceAreaKey;
    }

    public void setPriceAreaKey(String priceAreaKey) {
        PriceAreaKey = priceAreaKey;
    }

    public String getOut_Sold() {
        return Out_Sold;
    }

    public void setOut_Sold(String out_Sold) {
        Out_Sold = out_Sold;
    }

    public String getStoreKey() {
        return StoreKey;
    }

    public void setStoreKey(String storeKey) {
        StoreKey = storeKey;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getEvaluate() {
        return Evaluate;
    }

    public void setEvaluate(String evaluate) {
        Evaluate = evaluate;
    }

    public String getGood() {
        return Good;
    }

    public void setGood(String good) {
        Good = good;
    }

    public String getGeneral() {
        return General;
    }

    public void setGeneral(String general) {
        General = general;
    }

    public String getBad() {
        return Bad;
    }

    public void setBad(String bad) {
        Bad = bad;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getAverage() {
        return Average;
    }

    public void setAverage(String average) {
        Average = average;
    }

    public String getPopular() {
        return Popular;
    }

    public void setPopular(String popular) {
        Popular = popular;
    }

    public String getFavour() {
        return Favour;
    }

    public void setFavour(String favour) {
        Favour = favour;
    }

    public String getOld_Price() {
        return Old_Price;
    }

    /**
     * Returns 0.00 for null or empty text and otherwise parses it, so "12.5" gives 12.5 while
     * non-numeric text such as "abc" throws NumberFormatException.
     */
    public double getOldPriceValue() {
        return TextUtils.isEmpty(Old_Price) ? 0.00d : Double.parseDouble(Old_Price);
    }

    public void setOld_Price(String old_Price) {
        Old_Price = old_Price;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getProduct_CategoryId() {
        return Product_CategoryId;
    }

    public void setProduct_CategoryId(String product_CategoryId) {
        Product_CategoryId = product_CategoryId;
    }

    public void setInv(String inv) {
        Inv = inv;
    }

    public String getSpecial() {
        return Special;
    }

    public void setSpecial(String special) {
        Special = special;
    }

    public String getFirstCategoryId() {
        return FirstCategoryId;
    }

    public void setFirstCategoryId(String firstCategoryId) {
        FirstCategoryId = firstCategoryId;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public void setSubtitle(String subtitle) {
        Subtitle = subtitle;
    }

    public String getPriceInside() {
        return PriceInside;
    }

    public void setPriceInside(String priceInside) {
        PriceInside = priceInside;
    }

    public String getProductCategoryInsideId() {
        return ProductCategoryInsideId;
    }

    public void setProductCategoryInsideId(String productCategoryInsideId) {
        ProductCategoryInsideId = productCategoryInsideId;
    }

    public String getImport() {
        return Import;
    }

    public void setImport(String anImport) {
        Import = anImport;
    }

    public String getLYPrice() {
        return LYPrice;
    }

    public void setLYPrice(String LYPrice) {
        this.LYPrice = LYPrice;
    }

    public int getLimitQnty() {
        return LimitQnty;
    }

    public void setLimitQnty(int limitQnty) {
        LimitQnty = limitQnty;
    }

    public String getSupplyShopId() {
        return SupplyShopId;
    }

    public void setSupplyShopId(String supplyShopId) {
        SupplyShopId = supplyShopId;
    }

    public String getJoinExpectedSale() {
        return JoinExpectedSale;
    }

    public void setJoinExpectedSale(String joinExpectedSale) {
        JoinExpectedSale = joinExpectedSale;
    }

    public String getExpectedSaleStatusKey() {
        return ExpectedSaleStatusKey;
    }

    /**
     * 预售状态
     *
     * @return case "1": //预售即将开始
     * case "2": //预售中
     * case "3": //预售结束
     * 空或其他: 预售即将开始
     */
    public String getExpectedSaleStatus() {
        String ExpectedSaleStatus;
        // Null and empty keys are handled before the switch because switching on a null String
        // throws NullPointerException.
        if (TextUtils.isEmpty(ExpectedSaleStatusKey)) {
            ExpectedSaleStatus = "预售即将开始";
        } else {
            switch (ExpectedSaleStatusKey) {
                case "1": //预售即将开始
                    ExpectedSaleStatus = "预售即将开始";
                    break;
                case "2": //预售中
                    ExpectedSaleStatus = "预售中";
                    break;
                case "3": //预售结束
                    ExpectedSaleStatus = "预售结束";
                    break;
                default:
                    ExpectedSaleStatus = "预售即将开始";
                    break;
            }
        }
        return ExpectedSaleStatus;
    }

    public void setExpectedSaleStatusKey(String expectedSaleStatusKey) {
        ExpectedSaleStatusKey = expectedSaleStatusKey;
    }

    public String getExpectedSaleStart() {
        return ExpectedSaleStart;
    }

    public void setExpectedSaleStart(String expectedSaleStart) {
        ExpectedSaleStart = expectedSaleStart;
    }

    public String getExpectedSaleEnd() {
        return ExpectedSaleEnd;
    }

    public void setExpectedSaleEnd(String expectedSaleEnd) {
        ExpectedSaleEnd = expectedSaleEnd;
    }

    public String getExpectedDeliverDate() {
        return ExpectedDeliverDate;
    }

    public void setExpectedDeliverDate(String expectedDeliverDate) {
        ExpectedDeliverDate = expectedDeliverDate;
    }


    @Override
    public String toString() {
        // Unset String fields appear as null inside the quotes, and the int LimitQnty is quoted
        // the same way, for example LimitQnty='0'.
        return "ProductBean{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", Code='" + Code + '\'' +
                ", SalePrice='" + SalePrice + '\'' +
                ", ImgId='" + ImgId + '\'' +
                ", Attachments='" + Attachments + '\'' +
                ", KeyWord='" + KeyWord + '\'' +
                ", SalesQnty='" + SalesQnty + '\'' +
                ", ShowName='" + ShowName + '\'' +
                ", Warehouse='" + Warehouse + '\'' +
                ", Des1='" + Des1 + '\'' +
                ", Des='" + Des + '\'' +
                ", Price1='" + Price1 + '\'' +
                ", Price2='" + Price2 + '\'' +
                ", Tax='" + Tax + '\'' +
                ", BrandKey='" + BrandKey + '\'' +
                ", NationalKey='" + NationalKey + '\'' +
                ", PriceAreaKey='" + PriceAreaKey + '\'' +
                ", Out_Sold='" + Out_Sold + '\'' +
                ", StoreKey='" + StoreKey + '\'' +
                ", StoreId='" + StoreId + '\'' +
                ", Unit='" + Unit + '\'' +
                ", Evaluate='" + Evaluate + '\'' +
                ", Good='" + Good + '\'' +
                ", General='" + General + '\'' +
                ", Bad='" + Bad + '\'' +
                ", Score='" + Score + '\'' +
                ", Average='" + Average + '\'' +
                ", Popular='" + Popular + '\'' +
                ", Favour='" + Favour + '\'' +
                ", Old_Price='" + Old_Price + '\'' +
                ", Product_CategoryId='" + Product_CategoryId + '\'' +
                ", Inv='" + Inv + '\'' +
                ", FirstCategoryId='" + FirstCategoryId + '\'' +
                ", Subtitle='" + Subtitle + '\'' +
                ", Special='" + Special + '\'' +
                ", PriceInside='" + PriceInside + '\'' +
                ", ProductCategoryInsideId='" + ProductCategoryInsideId + '\'' +
                ", Import='" + Import + '\'' +
                ", LYPrice='" + LYPrice + '\'' +
                ", LimitQnty='" + LimitQnty + '\'' +
                '}';
    }

    /**
     * The IProduct getters below expose fields under interface names, and several read a field
     * other than the one their name suggests; for example, getProductName returns ShowName rather
     * than Name.
     */
    @Override
    public String getProductId() {
        return Id;
    }

    @Override
    public String getProductImgId() {
        return ImgId;
    }

    @Override
    public String getProductName() {
        return ShowName;
    }

    @Override
    public String getProductPrice() {
        // The interface's regular price is LYPrice, not SalePrice or Price1.
        return LYPrice;
    }

    @Override
    public String getProductSubtitle() {
        return null;
    }

    @Override
    public String getProductVipPrice() {
        return AccPrice;
    }

    @Override
    public String getProductOldPrice() {
        // SalePrice, noted as the original price, is what interface users see as the old price;
        // Old_Price is a separate field read by getOldPriceValue.
        return SalePrice;
    }

    @Override
    public int getProductStock() {
        // Null or empty Inv counts as 0 stock. "15" gives 15, while "15.0" throws
        // NumberFormatException because Integer.parseInt accepts only whole numbers.
        return TextUtils.isEmpty(Inv) ? 0 : Integer.parseInt(Inv);
    }

    @Override
    public boolean isAirProduct() {
        // Whether the product counts as imported is decided by StringUtil.isTrue applied to the
        // Import text.
        return StringUtil.isTrue(Import);
    }

    public String getPrice() {
        // Returns AccPrice when GlobalUtil.isShowVipPrice() is true and LYPrice otherwise. The
        // choice is made on every call, so changing that global setting changes the result without
        // touching this bean.
        return GlobalUtil.isShowVipPrice() ? getProductVipPrice() : getProductPrice();
    }

    @Override
    public boolean isCollageProduct() {
        // Checks for empty text first, so null or "" gives false without StringUtil.isTrue being
        // called.
        return TextUtils.isEmpty(CollageProduct) ? false : StringUtil.isTrue(CollageProduct);
    }

    public void setCollageProduct(String collageProduct) {
        CollageProduct = collageProduct;
    }

    public int getCollagePerson() {
        // Returns 0 for null or empty text. "3" gives 3, and non-integer text throws
        // NumberFormatException.
        return TextUtils.isEmpty(CollagePerson) ? 0 : Integer.parseInt(CollagePerson);
    }

    public void setCollagePersons(String collagePerson) {
        CollagePerson = collagePerson;
    }

    public String getCollagePrice() {
        return CollagePrice;
    }

    public void setCollagePrice(String collagePrice) {
        CollagePrice = collagePrice;
    }
}
