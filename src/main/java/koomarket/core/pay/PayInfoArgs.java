/*
 * A plain pay-point record; PayBase keys its map by pointid, and money stays text.
 */
package koomarket.core.pay;

/**
 * One pay point: its id and its price.
 */
public class PayInfoArgs {
	public String pointid;
	public String money;

	public PayInfoArgs(String pointid, String money) {
		this.pointid = pointid;
		this.money = money;
	}
}
