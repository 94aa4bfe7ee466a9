/*
 * An ActionItem extended with an image, a subtitle and a place that has a name, address, contact
 * details and a position, all read from JSON after the base fields.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class MapResult extends ActionItem {
	public String imageUrl = "";
	public String subtitle = "";
	public Place place = new Place();

	public static class Place implements Serializable {
		public String name = "", address = "", info = "", detail = "", phone = "", logoUrl = "";
		public Position position = new Position();
	}

	public static class Position implements Serializable {
		public String latitude = "", longitude = "";
	}

	/**
	 * Returns this, so callers can write new MapResult().read(o) in one expression, as ListInfo
	 * does.
	 */
	@Override
	MapResult read(JSONObject o) {
		super.read(o);
		imageUrl = o.optString("imageUrl");
		subtitle = o.optString("subtitle");
		JSONObject p = o.optJSONObject("place");
		// Without a place object, every place string stays empty; optString gives "" for any
		// missing key.
		if (p != null) {
			place.name = p.optString("name");
			place.address = p.optString("address");
			place.info = p.optString("info");
			place.detail = p.optString("detail");
			place.phone = p.optString("phone");
			place.logoUrl = p.optString("logoUrl");
			JSONObject q = p.optJSONObject("position");
			if (q != null) {
				// The coordinates are kept as strings, and optString turns a numeric JSON value
				// into its text.
				place.position.latitude = q.optString("latitude");
				place.position.longitude = q.optString("longitude");
			}
		}
		return this;
	}
}
