/*
 * Holds the outcome of reading a card. An exception slot is stored in this object's own property
 * values under CardField.EXCEPTION, alongside a set of PropertyMap results keyed by each result's
 * CardField.ID value and kept in insertion order.
 */
package com.alronor.csewallet.nfc.model;

import com.alronor.csewallet.nfc.CardType.CardField;
import com.alronor.csewallet.nfc.CardType.Kind;

import java.util.Collection;
import java.util.LinkedHashMap;

public class CardResult extends PropertyMap {

    // 默认值
    public static final CardResult DEFAULT = new CardResult();

    // 结果集
    private final LinkedHashMap<Object, PropertyMap> resultMap;

    public CardResult() {
        resultMap = new LinkedHashMap<>(2);
    }


    public Exception getException() {
        return (Exception) getValue(CardField.EXCEPTION);
    }

    public boolean hasException() {
        return hasValue(CardField.EXCEPTION);
    }


    /**
     * Emptiness and size count stored results, not properties set on this object.
     */
    public final boolean isEmpty() {
        return size() == 0;
    }

    public final int size() {
        return resultMap.size();
    }

    public final Collection<PropertyMap> getResults() {
        return resultMap.values();
    }

    public final void addResult(PropertyMap result) {
        if (null != result) {
            Object id = result.getValue(CardField.ID);
            // Results without an ID are dropped, and for a repeated ID the first one added is
            // kept.
            if (null != id && !resultMap.containsKey(id)) {
                resultMap.put(id, result);
            }
        }
    }


    public PropertyMap getResult(Kind id) {
        // Lookup matches only if the stored ID value equals the given Kind.
        return resultMap.get(id);
    }


}
