/*
 * Stores card properties as a map from CardField to arbitrary objects. Its typed readers turn a
 * missing key into an empty string or NaN instead of null.
 */
package com.alronor.csewallet.nfc.model;

import com.alronor.csewallet.nfc.CardType.CardField;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Values are keyed by the ordinal of CardField, so reordering that enum changes which stored
 * value a key reads back.
 */
public class PropertyMap implements Serializable {
    private final Map<Integer, Object> values;

    public PropertyMap() {
        values = new HashMap<>();
    }

    public final void setValue(CardField key, Object value) {
        values.put(key.ordinal(), value);
    }

    public final Object getValue(CardField key) {
        return values.get(key.ordinal());
    }

    public final boolean hasValue(CardField key) {
        // A key set to null reads as absent, the same as a key that was never set.
        return (getValue(key) != null);
    }

    public final String getString(CardField key) {
        Object value = getValue(key);
        return null == value ? "" : value.toString();
    }

    public final float getFloat(CardField key) {
        Object value = getValue(key);
        if (null == value) {
            return Float.NaN;
        }
        if (value instanceof Float) {
            return ((Float) value).floatValue();
        }
        // Non-Float values are parsed from their string form, so an Integer 5 gives 5.0 and a
        // non-numeric string throws NumberFormatException.
        return Float.parseFloat(value.toString());
    }
}
