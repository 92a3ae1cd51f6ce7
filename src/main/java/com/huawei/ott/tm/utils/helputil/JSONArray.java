/*
 * Wraps an org.json array and rethrows each org.json.JSONException as this package's
 * JSONException, carrying over only the message. Elements read with getJSONObject come back
 * wrapped as this package's JSONObject, so callers stay on the wrapper types.
 */
package com.huawei.ott.tm.utils.helputil;

/**
 * The org.json array as JSONParser reads it, its failures thrown as this package's JSONException.
 */
public class JSONArray {

    private final org.json.JSONArray json;

    /**
     * Package-private: JSONObject.getJSONArray uses it to wrap an array it already holds, without
     * parsing again.
     */
    JSONArray(org.json.JSONArray json) {
        this.json = json;
    }

    public JSONArray(String source) throws JSONException {
        try {
            json = new org.json.JSONArray(source);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public String getString(int index) throws JSONException {
        try {
            // Throws for an index out of range, rethrown as this package's exception.
            return json.getString(index);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public int length() {
        return json.length();
    }

    public JSONObject getJSONObject(int index) throws JSONException {
        try {
            // A new wrapper on each call; the org.json object inside is shared, not copied.
            return new JSONObject(json.getJSONObject(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }
}
