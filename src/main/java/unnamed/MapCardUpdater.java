/*
 * Fills the map card screen from the card already loaded in MapCardActivity. It asks the
 * activity's mapLoader to load HTML built by AppLog.buildMapHtml from the card's map data and the
 * activity's latitude and longitude. It then sets the title, address, hours and phone text, wires
 * the call button to DialClickListener and sets the header. As a Runnable that touches views, it
 * has to run on the UI thread.
 */
package unnamed;

import iskuld.com.client993540.MapCardActivity;

public final class MapCardUpdater
  implements Runnable
{
  /**
   * Package-visible so that DialClickListener can reach the activity and its card.
   */
  final MapCardActivity activity;

  public MapCardUpdater(MapCardActivity paramMapCardActivity)
  {
    this.activity = paramMapCardActivity;
  }

  public final void run()
  {
    this.activity.mapLoader.load(this.activity, AppLog.buildMapHtml(this.activity, MapCardActivity.getCard(this.activity).mapData, MapCardActivity.getLatitude(this.activity), MapCardActivity.getLongitude(this.activity)), MapCardActivity.getWebView(this.activity), this.activity.mapDetail, MapCardActivity.getLatitude(this.activity), MapCardActivity.getLongitude(this.activity), null, 0);
    MapCardActivity.getTitleView(this.activity).setText(MapCardActivity.getCard(this.activity).title);
    MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCard(this.activity).address);
    MapCardActivity.getHoursView(this.activity).setText(MapCardActivity.getCard(this.activity).hours);
    MapCardActivity.getPhoneView(this.activity).setText(MapCardActivity.getCard(this.activity).phone);
    // The listener reads the phone number at click time, not when it is attached here.
    MapCardActivity.getCallButton(this.activity).setOnClickListener(new DialClickListener(this));
    this.activity.setHeader(MapCardActivity.getCard(this.activity).title, null);
  }
}
