/*
 * Holds the fixed table of MMPayAdapter.MMPayInfoArgs entries that MarketLogic.init passes to the
 * payment adapter's Start call, together with the result callback. Within this code, that handoff
 * is the only place the table is read, so a change to it takes effect only when init runs again.
 */
package cn.quarovo.market;

import com.quarovo.pay.MMPayAdapter;

public class InfoArgs {

	/**
	 * Each row is built from three strings. The first values rise from 4001 in blocks, and 4008,
	 * 4018, 4019, 4028 and 4029 are absent. Many rows in the later blocks share the same third
	 * value. The field is static and package-private, so it is built once when the class loads,
	 * and any class in cn.quarovo.market can read or replace its elements.
	 */
	static MMPayAdapter.MMPayInfoArgs[] mmInfoArgs = {

			new MMPayAdapter.MMPayInfoArgs("4001", "2", "30000680722802"),
			new MMPayAdapter.MMPayInfoArgs("4002", "2", "30000680722804"),
			new MMPayAdapter.MMPayInfoArgs("4003", "2", "30000680722811"),
			new MMPayAdapter.MMPayInfoArgs("4004", "4", "30000680722806"),
			new MMPayAdapter.MMPayInfoArgs("4005", "2", "30000680722810"),
			new MMPayAdapter.MMPayInfoArgs("4006", "2", "30000680722812"),
			new MMPayAdapter.MMPayInfoArgs("4007", "2", "30000680722809"),
			new MMPayAdapter.MMPayInfoArgs("4009", "6", "30000680722813"),

			new MMPayAdapter.MMPayInfoArgs("4010", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4011", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4012", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4013", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4014", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4015", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4016", "4", "30000680722807"),
			new MMPayAdapter.MMPayInfoArgs("4017", "4", "30000680722807"),

			new MMPayAdapter.MMPayInfoArgs("4020", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4021", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4022", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4023", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4024", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4025", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4026", "4", "30000680722807"),
			new MMPayAdapter.MMPayInfoArgs("4027", "4", "30000680722807"),

			new MMPayAdapter.MMPayInfoArgs("4030", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4031", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4032", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4033", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4034", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4035", "2", "30000680722808"),
			new MMPayAdapter.MMPayInfoArgs("4036", "4", "30000680722807"),
			new MMPayAdapter.MMPayInfoArgs("4037", "4", "30000680722807"),

	};

}
