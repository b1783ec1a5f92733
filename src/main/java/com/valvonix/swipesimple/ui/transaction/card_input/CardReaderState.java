/*
 * Models the card-reader situation that the card-input screen reacts to as a closed set of four
 * states: no readers, readers found, connecting to one reader, and connected with its supported
 * input methods. The three data-carrying states define value equality, hashing and text forms over
 * their fields, so two states built from equal data compare equal. The no-readers state is a
 * single shared object.
 */
package com.valvonix.swipesimple.ui.transaction.card_input;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.CardInputMethod;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class CardReaderState {

    /**
     * Overrides no equals, so comparisons rely on identity. The shared instance below is the one
     * object that should be used.
     */
    public static final class NoReadersAvailable extends CardReaderState {

        public static final NoReadersAvailable instance = new NoReadersAvailable();

    }

    public static final class ReadersAvailable extends CardReaderState {

        public final List<CardReaderInfo> availableReaders;

        @SuppressWarnings("unchecked")
        public ReadersAvailable(List<? extends CardReaderInfo> availableReaders) {
            Intrinsics.checkNotNullParameter(availableReaders, "availableReaders");
            // The unchecked cast only narrows the wildcard type. The list reference given by the
            // caller is stored as it is, not copied.
            this.availableReaders = (List<CardReaderInfo>) availableReaders;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ReadersAvailable)) {
                return false;
            }
            ReadersAvailable other = (ReadersAvailable) o;
            // Intrinsics.areEqual is null-safe and defers to List.equals, so the readers must
            // match element by element in the same order.
            if (!Intrinsics.areEqual(availableReaders, other.availableReaders)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return availableReaders.hashCode();
        }

        @Override
        public final String toString() {
            return "ReadersAvailable(availableReaders=" + availableReaders + ")";
        }

    }

    public static final class Connecting extends CardReaderState {

        public final CardReaderInfo connectingReader;

        /**
         * Unlike the list-holding states, no null check is made on the reader.
         */
        public Connecting(CardReaderInfo connectingReader) {
            this.connectingReader = connectingReader;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Connecting)) {
                return false;
            }
            Connecting other = (Connecting) o;
            if (!Intrinsics.areEqual(connectingReader, other.connectingReader)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return connectingReader.hashCode();
        }

        @Override
        public final String toString() {
            return "Connecting(connectingReader=" + connectingReader + ")";
        }

    }

    public static final class Connected extends CardReaderState {

        public final CardReaderInfo connectedReader;
        public final List<CardInputMethod> cardInputMethodList;

        @SuppressWarnings("unchecked")
        public Connected(
                CardReaderInfo connectedReader,
                List<? extends CardInputMethod> cardInputMethodList) {
            // Only the method list is checked for null. The reader is stored without a check.
            Intrinsics.checkNotNullParameter(cardInputMethodList, "cardInputMethodList");
            this.connectedReader = connectedReader;
            this.cardInputMethodList = (List<CardInputMethod>) cardInputMethodList;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Connected)) {
                return false;
            }
            Connected other = (Connected) o;
            if (!Intrinsics.areEqual(connectedReader, other.connectedReader)) {
                return false;
            }
            if (!Intrinsics.areEqual(cardInputMethodList, other.cardInputMethodList)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the two field hashes as 31 * readerHash + listHash. For example, a reader
            // hash of 2 and a list hash of 5 give 67.
            int result = connectedReader.hashCode() * 31;
            return cardInputMethodList.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "Connected(connectedReader=" + connectedReader + ", cardInputMethodList="
                    + cardInputMethodList + ")";
        }
    }
}
