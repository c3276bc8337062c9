package com.welnoto.dtcollegestu.ui.activitys.double_creation.flea_city;

/**
 * Web page "my orders" of the flea market (zc-wodedingdan.html): the goods page's screen on another page.
 */
public class WebViewMyOrder extends WebViewDetail {
	@Override
	protected String page() {
		return "zc-wodedingdan.html?";
	}
}
