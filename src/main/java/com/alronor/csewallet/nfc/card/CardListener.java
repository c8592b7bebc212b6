/*
 * Callback contract for the card top-up steps, with a stage enum and the result keys the steps
 * share.
 */
package com.alronor.csewallet.nfc.card;

/**
 * Receives the progress of a CardWriter step: WRITING, then FINISHED with the step's result map.
 */
public interface CardListener {

    /**
     * args is empty for WRITING; for FINISHED it holds the step's Map<String, Object> as its only
     * element, which is how CardWriter sends it.
     */
    void onStateChanged(Event.Stage stage, Object... args);

    final class Event {
        private Event() {
        }

        public enum Stage {
            WRITING, FINISHED
        }

        public static final class Keys {
            /** Result key of the card's physical id (UID hex). */
            public static final String ID = "id";

            private Keys() {
            }
        }
    }
}
