/*
 * Pairs two Endpoints and renders them as a JSON object under from and to keys.
 */
package com.synevik.library;

import org.json.JSONException;

public class RoutePair {
	public Endpoint from;
	public Endpoint to;

	public RoutePair(Endpoint from, Endpoint to) {
		this.from = from;
		this.to = to;
	}

	public JsonObject toJson() {
		JsonObject jsonObject = new JsonObject();

		try {
			jsonObject.put("from", from.toJson());
			jsonObject.put("to", to.toJson());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObject;
	}

	@Override
	public String toString() {
		return toJson().toString();
	}
}
