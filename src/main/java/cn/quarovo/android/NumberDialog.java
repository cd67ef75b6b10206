package cn.quarovo.android;

/**
 * The type of MarketLogic.mNumberDialog; nothing in the market layer calls a member of it.
 */
public class NumberDialog {
}
