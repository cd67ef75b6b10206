/*
 * Callback through which a pay adapter reports the outcome of one payment.
 */
package koomarket.core.pay;

/**
 * Told the result of a payment: Result 1 paid, 0 failed.
 */
public interface PayCallBackListener {
	Boolean HandlePayResult(String PaySDK, String money, int Result, String Exts);
}
