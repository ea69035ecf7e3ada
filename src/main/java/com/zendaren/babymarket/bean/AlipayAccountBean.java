/*
 * Carries the payment account settings laid out in the sample in the class comment: id, name,
 * seller, service type, signature type, partner and an RSA key pair, all as strings. It is
 * Serializable so the whole object can be passed or stored in one piece. It holds only accessors
 * and a toString that prints every field.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

public class AlipayAccountBean implements Serializable {
	/**
	 * *************支付账号信息结构示例
{
   'Id':'1',	
   'Name':'测试',
   'SellerId':'seller@mail.example'
   'ServiceType':'alipay.wap.create.direct.pay.by.user',
   'SignType':'RSA',
   'Partner':'YOUR_PARTNER_ID',
   'PublicKey':'YOUR_PUBLIC_KEY',
   'PrivateKey':'YOUR_PRIVATE_KEY',

}	
	 */
	
	private String Id;
    private String Name;
    private String SellerId;
    private String ServiceType;
    /**
     * Names the signature algorithm as text, for example RSA as in the sample above; no check is
     * made on the value here.
     */
    private String SignType;
    private String Partner;
    private String PublicKey; //RSA公钥
    private String PrivateKey;//RSA私钥
    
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
	public String getSellerId() {
		return SellerId;
	}
	public void setSellerId(String sellerId) {
		SellerId = sellerId;
	}
	public String getServiceType() {
		return ServiceType;
	}
	public void setServiceType(String serviceType) {
		ServiceType = serviceType;
	}
	public String getSignType() {
		return SignType;
	}
	public void setSignType(String signType) {
		SignType = signType;
	}
	public String getPartner() {
		return Partner;
	}
	public void setPartner(String partner) {
		Partner = partner;
	}
	public String getPublicKey() {
		return PublicKey;
	}
	public void setPublicKey(String publicKey) {
		PublicKey = publicKey;
	}
	public String getPrivateKey() {
		return PrivateKey;
	}
	public void setPrivateKey(String privateKey) {
		PrivateKey = privateKey;
	}
	@Override
	public String toString() {
		// Prints all eight fields in declaration order, including both key fields.
		return "AlipayAccountBean{Id='" + Id + "', Name='" + Name + "', SellerId='" + SellerId + "', ServiceType='"
				+ ServiceType + "', SignType='" + SignType + "', Partner='" + Partner + "', PublicKey='" + PublicKey
				+ "', PrivateKey='" + PrivateKey + "'}";
	}
    
    
}
