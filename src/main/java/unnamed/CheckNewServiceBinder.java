/*
 * Binder returned for the service; the constructor ignores its parent argument.
 */
package unnamed;

import android.os.Binder;

import iskuld.com.client993540.CheckNewService;

public final class CheckNewServiceBinder extends Binder {
	public CheckNewServiceBinder(CheckNewService parent)
	{
		
	}
}
