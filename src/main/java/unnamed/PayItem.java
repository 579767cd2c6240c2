/*
 * Holds one payment option: the label shown and the pay type that selects its icon and request
 * handling.
 */
package unnamed;

import iskuld.com.client993540.PaylistActivity;

public final class PayItem {
	public PayItem(PaylistActivity activity, String name, int payType) {
		this.name = name;
		this.payType = payType;
	}
	
	String name;  
	int payType; 
}
