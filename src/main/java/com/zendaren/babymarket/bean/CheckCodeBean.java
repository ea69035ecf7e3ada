/*
 * Holds the Mobile, Random, Code and TypeKey values of one check-code record, plus its Id, as a
 * Serializable set of Strings with plain getters and setters.
 */
package com.zendaren.babymarket.bean;

import java.io.Serializable;

public class CheckCodeBean implements Serializable {
	private String Id;
	private String Mobile;
	private String Random;
	private String Code;
	private String TypeKey;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getRandom() {
		return Random;
	}

	public void setRandom(String random) {
		Random = random;
	}

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

	public String getTypeKey() {
		return TypeKey;
	}

	public void setTypeKey(String typeKey) {
		TypeKey = typeKey;
	}

	/**
	 * Includes all five fields, each quoted, with null printed as null.
	 */
	@Override
	public String toString() {
		return "CheckCodeBean{" +
				"Id='" + Id + '\'' +
				", Mobile='" + Mobile + '\'' +
				", Random='" + Random + '\'' +
				", Code='" + Code + '\'' +
				", TypeKey='" + TypeKey + '\'' +
				'}';
	}
}
