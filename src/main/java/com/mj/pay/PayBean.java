/*
 * Holds one purchasable item with a separate billing code per carrier channel. The item has no
 * channel of its own: the code it reports and its plugin id follow the global PayConfig, so the
 * same bean answers differently once PayConfig.PayType changes.
 */
package com.mj.pay;

import java.io.Serializable;

public class PayBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String payID;
	private String name;
	private String price;
	private String description;
	private String payIDForMM;// 移动计费索引
	private String payIDForReserved1;// 电信道具别名
	private String payIDForSKY;// 电信计费点位
	private String payIDForReserved2;// 联通计费代码

	public PayBean(String payID, String name, String price, String description,
			String payIDForMM, String payIDForReserved1, String payIDForSKY,
			String payIDForReserved2) {
		this.payID = payID;
		this.name = name;
		this.price = price;
		this.description = description;
		this.payIDForMM = payIDForMM;
		this.payIDForReserved1 = payIDForReserved1;
		this.payIDForSKY = payIDForSKY;
		this.payIDForReserved2 = payIDForReserved2;
	}

	public String getPayID() {
		return payID;
	}

	public String getPayIDForMM() {
		return payIDForMM;
	}

	public String getPayIDForReserved1() {
		return payIDForReserved1;
	}

	public String getPayIDForSKY() {
		return payIDForSKY;
	}

	public String getPayIDForReserved2() {
		return payIDForReserved2;
	}

	// 当前付费类型
	public int getPayType() {
		// Reads the global setting, so every bean reports the same type.
		return PayConfig.PayType;
	}

	// 当前付费类型的计费代码
	public String getPayPricePointId() {
		// Example: with PayType WO, an item built with payIDForReserved2 "A" returns "A"; any type
		// other than WO or DX falls to default and uses payIDForMM.
		switch (PayConfig.PayType) {
		case PayConfig.WO:
			return payIDForReserved2;
		case PayConfig.DX:
			return payIDForSKY;
		default:
			return payIDForMM;
		}
	}

	public String getPayPluginId() {
		// Comes from PayConfig alone, not from this item's fields.
		return PayConfig.getChargeType();
	}
}
