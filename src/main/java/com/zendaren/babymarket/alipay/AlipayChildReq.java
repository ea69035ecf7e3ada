package com.zendaren.babymarket.alipay;

import java.io.Serializable;

/**
 * 支付宝请求参数: the Bill part of an AlipayReq. No code fills any field of it.
 */
public class AlipayChildReq implements Serializable {
}
