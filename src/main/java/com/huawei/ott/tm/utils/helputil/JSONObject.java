/*
 * Wraps an org.json object the same way JSONArray wraps an array: each org.json.JSONException
 * becomes this package's JSONException with the same message, and a nested array comes back
 * wrapped as this package's JSONArray.
 */
package com.huawei.ott.tm.utils.helputil;

/**
 * The org.json object as JSONParser reads it, its failures thrown as this package's JSONException.
 */
public class JSONObject {

    /**
     * The same sentinel object org.json uses for JSON null, so a value can be compared with it by
     * identity.
     */
    public static final Object NULL = org.json.JSONObject.NULL;

    private final org.json.JSONObject json;

    public JSONObject(String source) throws JSONException {
        try {
            json = new org.json.JSONObject(source);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * Package-private: JSONArray.getJSONObject uses it to wrap an element without parsing again.
     */
    JSONObject(org.json.JSONObject json) {
        this.json = json;
    }

    public JSONArray getJSONArray(String name) throws JSONException {
        try {
            return new JSONArray(json.getJSONArray(name));
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }

    public String getString(String name) throws JSONException {
        try {
            // Throws when the name is absent, rethrown as this package's exception.
            return json.getString(name);
        } catch (org.json.JSONException e) {
            throw new JSONException(e.getMessage());
        }
    }
}
