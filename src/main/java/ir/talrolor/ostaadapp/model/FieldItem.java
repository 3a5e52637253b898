/*
 * Holds one form field definition on top of the id, type and value fields inherited from
 * FieldHeaderItem, adding a title, a required flag and a JSON params string. getOptions parses
 * that params string into name-to-value pairs, and getColor picks a text color based on whether a
 * value has been entered.
 */
package ir.talrolor.ostaadapp.model;

import android.graphics.Color;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class FieldItem extends FieldHeaderItem {
    private String title;
    private String params;
    private boolean required;

    public FieldItem(String id, String title, String type, String value, String required, String params) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.value = value;
        this.params = params;
        // Only the string "1" marks the field as required; "0", "" or "yes" all give false, and a
        // null argument throws.
        this.required = required.equalsIgnoreCase("1");
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getValue() {
        return value;
    }

    public int getColor() {
        // value must be non-null here; an empty value gets the first color and anything else gets
        // the second.
        if (value.isEmpty()) {
            return Color.parseColor("#c1c1c1");
        } else {
            return Color.parseColor("#7f8c8d");
        }
    }

    @Override
    public FieldItem setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getParams() {
        return params;
    }

    /**
     * Expects params shaped like {"options":{"a":{"name":"N","value":"V"}}}, and for that input
     * returns {N=V}; the keys of the inner object are ignored and only each entry's name and value
     * are used.
     */
    public HashMap<String, String> getOptions() {
        HashMap<String, String> options = new HashMap<>();
        try {
            JSONObject object = new JSONObject(params);
            object = object.getJSONObject("options");
            JSONArray names = object.names();
            JSONArray options_object = new JSONArray();
            // names() returns null for an empty options object, so length() throws and the catch
            // returns an empty map.
            for (int i = 0; i < names.length(); i++) {
                options_object.put(object.getJSONObject(names.getString(i)));
            }
            for (int i = 0; i < options_object.length(); i++) {
                JSONObject option = options_object.getJSONObject(i);
                // A duplicate name keeps its last value, and HashMap does not keep the JSON order;
                // a failure partway through returns the pairs already added.
                options.put(option.getString("name"), option.getString("value"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return options;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
