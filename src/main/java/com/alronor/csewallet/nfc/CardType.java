/*
 * Groups three enums with no logic of their own.
 */
package com.alronor.csewallet.nfc;

/**
 * Names used by a card read: the fields it fills (keys of PropertyMap, stored by ordinal), the
 * states it reports, and the card applications a result is filed under.
 */
public final class CardType {

    public enum CardField {
        /**
         * Fields are stored by ordinal, so new constants must go at the end; inserting or
         * reordering shifts the stored key of every later field.
         */
        ID, EXCEPTION, SERIAL, BALANCE, DATE, CITY, ISSUSE, ISACTIVE, VERSION, ISCPU_ACTIVE,
        MAIN_CARD_TYPE, SUB_CARD_TYPE, FORMAT_LOG
    }

    public enum Status {
        READING, IDLE, ERROR, FINISHED
    }

    public enum Kind {
        UNKNOWN, CITYUNION
    }
}
