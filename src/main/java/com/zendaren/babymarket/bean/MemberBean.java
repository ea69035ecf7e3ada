/*
 * Holds a member's profile as string fields and derives role checks, display names, tab titles and
 * numeric values from them. Role flags are text values read through StringUtil.isTrue, and setAuth
 * rewrites them, either leaving one role as the only one held or clearing a single role. Numeric
 * fields stay as text and are parsed only when a value getter runs; null or empty text gives zero.
 * The display methods compare Id with the id held by XAppData to choose between the nickname and
 * the remark, falling back to the mobile number. As a ContactsData subclass it supplies the head
 * image id, title and subtitle.
 */
package com.zendaren.babymarket.bean;

import android.text.TextUtils;

import com.zendaren.babymarket.app.XAppData;

import java.io.Serializable;
import java.util.ArrayList;

import takecare.lib.util.StringUtil;
import takecare.lib.widget.contacts.ContactsData;

/**
 * Serializable, so the Attention list is written along with the other fields, and each
 * AttentionBean in that list must itself be serializable for that to succeed.
 */
public class MemberBean extends ContactsData implements Serializable {
    /**
     * Kept apart from Id; in this class it is only read and written through getIndex and setIndex,
     * and toString prints it last.
     */
    private String index;

    /**
     * The display methods compare this with the id from XAppData to decide which name rule
     * applies.
     */
    private String Id;
    private String Code;
    private String Name;
    private String PictureId;
    /**
     * Shown as the name only when Id matches the id from XAppData, and only when it is non-empty.
     */
    private String Nickname;
    /**
     * Fallback text for every display-name method and the contact subtitle, so a null here can
     * make those methods return null.
     */
    private String Mobile;
    //微信唯一标志id
    private String UnionId;
    /**
     * This flag and the three IsHide fields below are passed through as raw text; no boolean
     * helper in this class reads them.
     */
    private String IsSupplier;
    private String IsHideMarket;
    private String IsHideSubject;
    private String IsHideNote;
    private String ShopTel;
    private String ShopBackgroundId;
    private String ShopStatusKey;
    private String SupplyShopId;

    private String Code_Input;
    private String Email;
    private String Remark;
    /**
     * Name shown for members other than the one XAppData identifies; the mobile number is used
     * instead when this is empty.
     */
    private String RemarkShow;
    private String Password;
    private String Password2;
    private String Fans;
    private String Attentions;
    private String RegisteTime;
    private String YQM;
    private String DYYQMId;
    private String Sign;
    /**
     * getSible rewrites an empty or null value here as "0", so calling getSex once changes what
     * getGanderKey returns afterwards.
     */
    private String GanderKey;
    private String Birthday;
    private String AreaId;
    private String Address;
    private String Address1;
    private String Total_Note;
    /**
     * The first three order totals are parsed to int by their getters, with empty text giving 0;
     * Total_Order4 is only ever returned as text.
     */
    private String Total_Order1;
    private String Total_Order2;
    private String Total_Order3;
    private String Total_Order4;
    /**
     * Stays null until it is set or until getAttention first runs, which then stores an empty list
     * here.
     */
    private ArrayList<AttentionBean> Attention;

    private String AttentionStatus;
    // 是否内部会员
    private String Inside;
    private String InvitationCode;

    private String RegisterCode;
    //是否代理商
    private String IsPartner;
    private String FirstFriend;
    // 二级朋友圈
    private String SecondFriends;
    private String PartnerCommission;
    //区域朋友圈
    private String AreaFriend;
    /**
     * Read by getTabs, where "0" yields no tabs, and by getUserTypeStr, which switches on it and
     * so needs it non-null.
     */
    private String MemberTypeKey;
    private String IsThirdBalance;
    private String IDCard;
    // 第三方账户金额
    private String ThirdBalance;
    // 余额
    private String Balance;
    // 分润
    private String Commission;
    // 消费送分润
    private String BuyerCommission;
    // 门店人数
    private String ShopPersonCount;
    /**
     * setAuth(6) sets this to an empty string; getShopNameStr uses it only when the member is a
     * shop and the name is non-empty.
     */
    private String ShopName;
    private String SetPayCode;
    private String Credit;
    private String FirstId;
    //是否是门店店员 true:是，false：不是
    private String IsShopPerson;
    //是否是门店店长 true:是，false：不是
    private String IsShop;
    //是否是业务员 true:是，false：不是
    private String IsSales;
    /**
     * IsVipMember, IsShop, IsSales, IsShopPerson and IsCitypartner form the role set that
     * resetAuth sets to "False"; Inside lies outside that set and setAuth never changes it.
     */
    private String IsVipMember;
    private String LevelKey;
    private String AllowDelivery;
    private String ServicePhone;
    private String WXOpenid;
    private String AlipayAccount;



    private String RealCode;
    // 门店数
    private String ShopCount;
    //代理商的城市合伙人数量
    private String CitypartnerCount;
    //代理商的VIP数量
    private String VipMemberCount;
    //代理商的业务员
    private String SalesCount;

    /**
     * setAuth can set this flag to "False", but none of its cases sets it to "True".
     */
    private String IsCitypartner;
    /**
     * The five ShopOrder fields are plain text with only getters and setters, and toString leaves
     * them out.
     */
    private String ShopOrderToPay;

    private String ShopOrderToReceive;
    private String ShopOrderToSend;
    private String ShopOrderReturn;
    private String ShopOrderSuccess;



    /**
     * Returns ShopCount as text, null when unset; it is the only accessor for that field in this
     * class.
     */
    public String getCount() {
        return ShopCount;
    }

    /**
     * Sets all five role flags to "False" so that the assignment that follows leaves exactly one
     * role held; Inside and ShopName keep their values.
     */
    private void resetAuth(){
        IsShopPerson = "False";
        IsShop = "False";
        IsSales = "False";
        IsCitypartner = "False";
        IsVipMember = "False";
    }


    /**
     * Types 1 to 4 clear every role and then grant one. For example, setAuth(2) leaves IsShop
     * "True" and IsVipMember, IsSales, IsShopPerson and IsCitypartner "False". Types 5 to 8 clear
     * one flag and leave the others untouched. Any other type changes nothing.
     */
    public void setAuth(int type){
        switch (type){
            case 1:
                resetAuth();
                IsVipMember = "True";
                break;
            case 2:
                resetAuth();
                IsShop = "True";
                break;
            case 3:
                resetAuth();
                IsSales = "True";
                break;
            case 4:
                resetAuth();
                IsShopPerson = "True";
                break;
            case 5:
                IsShopPerson = "False";
                break;
            case 6:
                IsShop = "False";
                // Dropping the shop role also empties ShopName, so getShopNameStr then falls back
                // to the member's display name.
                ShopName = "";
                break;
            case 7:
                IsVipMember = "False";
                break;
            case 8:
                IsSales = "False";
                break;
        }
    }

    /**
     * Picks tab titles from the first role that matches, checked in the order inside, shop, city
     * partner, sales. So a member who is both shop and sales gets the shop tabs. When no branch
     * returns an array the result is null, including when MemberTypeKey is "0", so callers must
     * handle null.
     */
    public String[] getTabs(){
        String[] tabs = null;
        if(isInside()) {
            tabs = new String[]{"老友","金牌老友","门店", "城市合伙人"};
            return tabs;
        }
        if(isShop()){ //门店
            tabs = new String[]{"老友","店员"};
            return tabs;
        }
        if(isCityPartner()){
            tabs = new String[]{"老友","业务员", "门店"};
            return tabs;
        }
        if(isSales()){
            tabs = new String[]{"老友","门店"};
            return tabs;
        }
        // Reached only when none of the four roles above matched.
        if(TextUtils.equals(MemberTypeKey, "0")){
            return null;
        }
        if(isShopPerson()){

        }
        return tabs;
    }

    /**
     * True when any of the six flags, Inside included, reads as true. A member who is not Inside
     * and whose roles were all cleared by types 5 to 8 gets false.
     */
    public boolean isAuth(){
        return isInside() || isShopPerson() || isShop() || isSales() || isCityPartner() || isVipMember() ;
    }
    /**
     * Each of these checks passes its text flag to StringUtil.isTrue, so how any value other than
     * the ones setAuth writes is read depends on that helper.
     */
    public boolean isInside(){
        return StringUtil.isTrue(Inside);
    }
    public boolean isShopPerson(){
        return StringUtil.isTrue(IsShopPerson);
    }
    public boolean isShop(){
        return StringUtil.isTrue(IsShop);
    }
    public boolean isSales(){
        return StringUtil.isTrue(IsSales);
    }
    public boolean isCityPartner(){
        return StringUtil.isTrue(IsCitypartner);
    }
    public boolean isVipMember(){
        return StringUtil.isTrue(IsVipMember);
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPictureId() {
        return PictureId;
    }

    public void setPictureId(String pictureId) {
        PictureId = pictureId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }


    public String getCode_Input() {
        return Code_Input;
    }

    public void setCode_Input(String code_Input) {
        Code_Input = code_Input;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getRemarkShow() {
        return RemarkShow;
    }

    public void setRemarkShow(String remarkShow) {
        RemarkShow = remarkShow;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getPassword2() {
        return Password2;
    }

    public void setPassword2(String password2) {
        Password2 = password2;
    }

    public String getFans() {
        return Fans;
    }

    public void setFans(String fans) {
        Fans = fans;
    }

    public String getAttentions() {
        return Attentions;
    }

    public void setAttentions(String attentions) {
        Attentions = attentions;
    }

    public String getRegisteTime() {
        return RegisteTime;
    }

    public void setRegisteTime(String registeTime) {
        RegisteTime = registeTime;
    }

    public String getYQM() {
        return YQM;
    }

    public void setYQM(String YQM) {
        this.YQM = YQM;
    }

    public String getDYYQMId() {
        return DYYQMId;
    }

    public void setDYYQMId(String DYYQMId) {
        this.DYYQMId = DYYQMId;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    public String getGanderKey() {
        return GanderKey;
    }

    /**
     * Parses GanderKey as an int, first writing "0" into the field when it is null or empty, so
     * that case returns 0. Text that is not an integer makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getSex(){
        if(TextUtils.isEmpty(GanderKey)){
            GanderKey = "0";
        }
        return Integer.parseInt(GanderKey);
    }

    public void setGanderKey(String ganderKey) {
        GanderKey = ganderKey;
    }

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getAddress1() {
        return Address1;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public String getTotal_Note() {
        return Total_Note;
    }

    public void setTotal_Note(String total_Note) {
        Total_Note = total_Note;
    }

    /**
     * Null or empty text gives 0; for example "12" becomes 12, while non-integer text such as
     * "1.5" throws NumberFormatException.
     */
    public int getTotal_Order1() {
        return TextUtils.isEmpty(Total_Order1) ? 0 : Integer.parseInt(Total_Order1);
    }

    public void setTotal_Order1(String total_Order1) {
        Total_Order1 = total_Order1;
    }

    /**
     * Same parsing rule as getTotal_Order1, applied to Total_Order2.
     */
    public int getTotal_Order2() {
        return TextUtils.isEmpty(Total_Order2) ? 0 : Integer.parseInt(Total_Order2);
    }

    public void setTotal_Order2(String total_Order2) {
        Total_Order2 = total_Order2;
    }

    /**
     * Same parsing rule as getTotal_Order1, applied to Total_Order3.
     */
    public int getTotal_Order3() {
        return TextUtils.isEmpty(Total_Order3) ? 0 : Integer.parseInt(Total_Order3);
    }

    public void setTotal_Order3(String total_Order3) {
        Total_Order3 = total_Order3;
    }

    /**
     * Unlike the first three totals, this one is returned unparsed and may be null.
     */
    public String getTotal_Order4() {
        return Total_Order4;
    }

    public void setTotal_Order4(String total_Order4) {
        Total_Order4 = total_Order4;
    }

    public String getAttentionStatus() {
        return AttentionStatus;
    }

    public void setAttentionStatus(String attentionStatus) {
        AttentionStatus = attentionStatus;
    }

    public String getInside() {
        return Inside;
    }

    public void setInside(String inside) {
        Inside = inside;
    }

    public String getRealCode() {
        return RealCode;
    }

    public void setRealCode(String realCode) {
        RealCode = realCode;
    }

    public String getInvitationCode() {
        return InvitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        InvitationCode = invitationCode;
    }

    public String getRegisterCode() {
        return RegisterCode;
    }

    public void setRegisterCode(String registerCode) {
        RegisterCode = registerCode;
    }

    public String getIsPartner() {
        return IsPartner;
    }

    public void setIsPartner(String isPartner) {
        IsPartner = isPartner;
    }

    public String getSecondFriends() {
        return SecondFriends;
    }

    public void setSecondFriends(String secondFriends) {
        SecondFriends = secondFriends;
    }

    public String getPartnerCommission() {
        return PartnerCommission;
    }

    public void setPartnerCommission(String partnerCommission) {
        PartnerCommission = partnerCommission;
    }

    public String getAreaFriend() {
        return AreaFriend;
    }

    public void setAreaFriend(String areaFriend) {
        AreaFriend = areaFriend;
    }

    public String getMemberTypeKey() {
        return MemberTypeKey;
    }

    public void setMemberTypeKey(String memberTypeKey) {
        MemberTypeKey = memberTypeKey;
    }

    public String getBalance() {
        return Balance;
    }

    /**
     * Parses Balance to a double, giving 0 for null or empty text. For example, "12.50" gives
     * 12.5, and text that Double.parseDouble cannot read throws NumberFormatException.
     */
    public double getBalanceMoney(){
        return TextUtils.isEmpty(Balance) ? 0 : Double.parseDouble(Balance);
    }


    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getCommission() {
        return Commission;
    }


    /**
     * Same null-or-empty-to-zero parse as getBalanceMoney, applied to Commission.
     */
    public double getCommissionValue() {
        return TextUtils.isEmpty(Commission) ? 0 :Double.parseDouble(Commission);
    }


    public void setCommission(String commission) {
        Commission = commission;
    }

    public String getBuyerCommission() {
        return BuyerCommission;
    }

    /**
     * Same null-or-empty-to-zero parse as getBalanceMoney, applied to BuyerCommission.
     */
    public double getBuyerCommissionValue() {
        return TextUtils.isEmpty(BuyerCommission) ? 0 : Double.parseDouble(BuyerCommission);
    }


    public void setBuyerCommission(String buyerCommission) {
        BuyerCommission = buyerCommission;
    }

    public String getShopPersonCount() {
        return ShopPersonCount;
    }

    public void setShopPersonCount(String shopPersonCount) {
        ShopPersonCount = shopPersonCount;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getSetPayCode() {
        return SetPayCode;
    }

    public void setSetPayCode(String setPayCode) {
        SetPayCode = setPayCode;
    }

    public String getCredit() {
        return Credit;
    }

    /**
     * Same null-or-empty-to-zero parse as getBalanceMoney, applied to Credit.
     */
    public double getCreditValue() {
        return TextUtils.isEmpty(Credit) ? 0 : Double.parseDouble(Credit);
    }


    public void setCredit(String credit) {
        Credit = credit;
    }

    public String getFirstId() {
        return FirstId;
    }

    public void setFirstId(String firstId) {
        FirstId = firstId;
    }

    public String getIsShopPerson() {
        return IsShopPerson;
    }

    public void setIsShopPerson(String isShopPerson) {
        IsShopPerson = isShopPerson;
    }

    public String getFirstFriend() {
        return FirstFriend;
    }

    public void setFirstFriend(String firstFriend) {
        FirstFriend = firstFriend;
    }

    /**
     * Never returns null: a missing list is replaced by a new empty one stored in the field, so
     * items a caller adds to the returned list stay in this bean.
     */
    public ArrayList<AttentionBean> getAttention() {
        if(Attention == null){
            Attention = new ArrayList<AttentionBean>();
        }
        return Attention;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show through
     * getAttention; passing null makes the next getAttention create a fresh list.
     */
    public void setAttention(ArrayList<AttentionBean> attention) {
        Attention = attention;
    }

    public String getLevelKey() {
        return LevelKey;
    }

    public void setLevelKey(String levelKey) {
        LevelKey = levelKey;
    }

    @Override
    public String getHeadImgId() {
        return PictureId;
    }

    @Override
    public String getTitleStr() {
        // When Id matches the id from XAppData, the nickname is shown, or the mobile number if the
        // nickname is empty. For any other member, RemarkShow is shown, or the mobile number if it
        // is empty.
        if(TextUtils.equals(Id, XAppData.getInstance().getId())){
            return TextUtils.isEmpty(Nickname) ? Mobile : Nickname;
        }
        return TextUtils.isEmpty(RemarkShow) ? Mobile : RemarkShow;
    }

    /**
     * Prefers ShopName when isShop holds and the name is non-empty; otherwise it applies the same
     * rule as getTitleStr.
     */
    public String getShopNameStr() {
        if(isShop() && !TextUtils.isEmpty(ShopName)){
            return ShopName;
        }
        if(TextUtils.equals(Id, XAppData.getInstance().getId())){
            return TextUtils.isEmpty(Nickname) ? Mobile : Nickname;
        }
        return TextUtils.isEmpty(RemarkShow) ? Mobile : RemarkShow;
    }
    /**
     * Same choice as getTitleStr, so it returns null when the fallback Mobile is also null.
     */
    public String getUserNameStr() {
        if(TextUtils.equals(Id, XAppData.getInstance().getId())){
            return TextUtils.isEmpty(Nickname) ? Mobile : Nickname;
        }
        return TextUtils.isEmpty(RemarkShow) ? Mobile : RemarkShow;
    }
    /**
     * Maps MemberTypeKey to a label. "1" and "3" share one label, and every unlisted key gets the
     * same label as "0". A switch on a null String throws NullPointerException, so MemberTypeKey
     * must be set first.
     */
    public String getUserTypeStr() {
        String user_type = "";
        switch (MemberTypeKey) {
            case "0":
                user_type = "普通会员";
                break;
            case "1":
            case "3":
                user_type = "零售合伙人";
                break;
            case "2":
                user_type = "城市合伙人";
                break;
            default:
                user_type = "普通会员";
                break;
        }
        return user_type;
    }

    @Override
    public String getSubtitleStr() {
        return Mobile;
    }

    public String getIsThirdBalance() {
        return IsThirdBalance;
    }

    public void setIsThirdBalance(String isThirdBalance) {
        IsThirdBalance = isThirdBalance;
    }

    /**
     * Reads IsThirdBalance through StringUtil.isTrue, in the same way as the role checks.
     */
    public boolean isThirdBalance() {
        return StringUtil.isTrue(IsThirdBalance);
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getThirdBalance() {
        return ThirdBalance;
    }

    public void setThirdBalance(String thirdBalance) {
        ThirdBalance = thirdBalance;
    }
    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickName) {
        Nickname = nickName;
    }


    public String getIsSupplier() {
        return IsSupplier;
    }

    public void setIsSupplier(String isSupplier) {
        IsSupplier = isSupplier;
    }

    public String getIsHideMarket() {
        return IsHideMarket;
    }

    public void setIsHideMarket(String isHideMarket) {
        IsHideMarket = isHideMarket;
    }

    public String getIsHideSubject() {
        return IsHideSubject;
    }

    public void setIsHideSubject(String isHideSubject) {
        IsHideSubject = isHideSubject;
    }

    public String getIsHideNote() {
        return IsHideNote;
    }

    public void setIsHideNote(String isHideNote) {
        IsHideNote = isHideNote;
    }

    public String getShopBackgroundId() {
        return ShopBackgroundId;
    }

    public void setShopBackgroundId(String shopBackgroundId) {
        ShopBackgroundId = shopBackgroundId;
    }

    public String getShopTel() {
        return ShopTel;
    }

    public void setShopTel(String shopTel) {
        ShopTel = shopTel;
    }

    public String getSupplyShopId() {
        return SupplyShopId;
    }

    public void setSupplyShopId(String supplyShopId) {
        SupplyShopId = supplyShopId;
    }

    public String getShopStatusKey() {
        return ShopStatusKey;
    }

    public void setShopStatusKey(String shopStatusKey) {
        ShopStatusKey = shopStatusKey;
    }

    public String getShopOrderToPay() {
        return ShopOrderToPay;
    }

    public void setShopOrderToPay(String shopOrderToPay) {
        ShopOrderToPay = shopOrderToPay;
    }

    public String getShopOrderToReceive() {
        return ShopOrderToReceive;
    }

    public void setShopOrderToReceive(String shopOrderToReceive) {
        ShopOrderToReceive = shopOrderToReceive;
    }

    public String getShopOrderToSend() {
        return ShopOrderToSend;
    }

    public void setShopOrderToSend(String shopOrderToSend) {
        ShopOrderToSend = shopOrderToSend;
    }

    public String getShopOrderReturn() {
        return ShopOrderReturn;
    }

    public void setShopOrderReturn(String shopOrderReturn) {
        ShopOrderReturn = shopOrderReturn;
    }

    public String getShopOrderSuccess() {
        return ShopOrderSuccess;
    }

    public void setShopOrderSuccess(String shopOrderSuccess) {
        ShopOrderSuccess = shopOrderSuccess;
    }

    public String getAllowDelivery() {
        return AllowDelivery;
    }

    public void setAllowDelivery(String allowDelivery) {
        AllowDelivery = allowDelivery;
    }

    public String getServicePhone() {
        return ServicePhone;
    }

    public void setServicePhone(String servicePhone) {
        ServicePhone = servicePhone;
    }


    public String getUnionId() {
        return UnionId;
    }

    public void setUnionId(String unionId) {
        UnionId = unionId;
    }

    public String getWXOpenid() {
        return WXOpenid;
    }

    public void setWXOpenid(String WXOpenid) {
        this.WXOpenid = WXOpenid;
    }

    public String getAlipayAccount() {
        return AlipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        AlipayAccount = alipayAccount;
    }

    @Override
    public String toString() {
        // Lists most profile fields for logging but leaves out fields such as IsShop, IsSales,
        // IsVipMember, IsCitypartner, UnionId, WXOpenid and the ShopOrder counts; null fields
        // print as the text null.
        return "MemberBean{" +
                "Id='" + Id + '\'' +
                ", Code='" + Code + '\'' +
                ", Name='" + Name + '\'' +
                ", PictureId='" + PictureId + '\'' +
                ", Nickname='" + Nickname + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", RealCode='" + RealCode + '\'' +
                ", Code_Input='" + Code_Input + '\'' +
                ", Email='" + Email + '\'' +
                ", Password='" + Password + '\'' +
                ", Password2='" + Password2 + '\'' +
                ", Fans='" + Fans + '\'' +
                ", Attentions='" + Attentions + '\'' +
                ", RegisteTime='" + RegisteTime + '\'' +
                ", YQM='" + YQM + '\'' +
                ", DYYQMId='" + DYYQMId + '\'' +
                ", Sign='" + Sign + '\'' +
                ", GanderKey='" + GanderKey + '\'' +
                ", AreaId='" + AreaId + '\'' +
                ", Address='" + Address + '\'' +
                ", Address1='" + Address1 + '\'' +
                ", Total_Note='" + Total_Note + '\'' +
                ", Total_Order1='" + Total_Order1 + '\'' +
                ", Total_Order2='" + Total_Order2 + '\'' +
                ", Total_Order3='" + Total_Order3 + '\'' +
                ", Total_Order4='" + Total_Order4 + '\'' +
                ", AttentionStatus='" + AttentionStatus + '\'' +
                ", Inside='" + Inside + '\'' +
                ", InvitationCode='" + InvitationCode + '\'' +
                ", RegisterCode='" + RegisterCode + '\'' +
                ", IsPartner='" + IsPartner + '\'' +
                ", FirstFriend='" + FirstFriend + '\'' +
                ", SecondFriends='" + SecondFriends + '\'' +
                ", PartnerCommission='" + PartnerCommission + '\'' +
                ", AreaFriend='" + AreaFriend + '\'' +
                ", MemberTypeKey='" + MemberTypeKey + '\'' +
                ", Balance='" + Balance + '\'' +
                ", Commission='" + Commission + '\'' +
                ", BuyerCommission='" + BuyerCommission + '\'' +
                ", ShopPersonCount='" + ShopPersonCount + '\'' +
                ", ShopName='" + ShopName + '\'' +
                ", SetPayCode='" + SetPayCode + '\'' +
                ", Credit='" + Credit + '\'' +
                ", FirstId='" + FirstId + '\'' +
                ", IsShopPerson='" + IsShopPerson + '\'' +
                ", LevelKey='" + LevelKey + '\'' +
                ", IsThirdBalance='" + IsThirdBalance + '\'' +
                ", IDCard='" + IDCard + '\'' +
                ", ThirdBalance='" + ThirdBalance + '\'' +
                ", Remark='" + Remark + '\'' +
                ", RemarkShow='" + RemarkShow + '\'' +
                ", Attention=" + Attention +
                ", index='" + index + '\'' +
                '}';
    }
}
