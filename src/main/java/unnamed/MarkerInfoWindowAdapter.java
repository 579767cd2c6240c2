/*
 * Supplies Google Maps with a custom marker info window. One layout is inflated once and reused,
 * and each request only rewrites its title text, shown in white, from the marker's title.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.CListGMapView;

public final class MarkerInfoWindowAdapter implements
		GoogleMap.InfoWindowAdapter {

	public MarkerInfoWindowAdapter(CListGMapView c) {
        infoView= c.getLayoutInflater().inflate(
                        R.layout.activity_cmap_infobox, null);
	}

    @Override
    public final View getInfoWindow(Marker marker) {
        return render(infoView,marker.getTitle());
    }
	 
	@Override
	public final View getInfoContents(Marker marker) {
		// Maps asks for contents only when getInfoWindow returns null, which never happens here.
		return null;
	}
	
	private static View render(View view,String title) {
		TextView titleUi = (TextView) view.findViewById(R.id.Title);
		if (title != null) {
			SpannableString titleText = new SpannableString(title);
			titleText.setSpan(new ForegroundColorSpan(Color.WHITE), 0,
					titleText.length(), 0);
			titleUi.setText(titleText);
		} else {
			// A marker with no title gets empty text, which clears the previous marker's title
			// from the shared view.
			titleUi.setText("");
		}
		return view;
	}

	private final View infoView;

}
