// Stand-in for Firebase Cloud Messaging (needs a FirebaseApp and Google Play services, which can't
// run here): a push message carrying only its data pairs.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;

    private RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    @NonNull
    public Map<String, String> getData() {
        return data;
    }

    /**
     * An empty addressee is accepted here; the SDK's Builder throws IllegalArgumentException for
     * one.
     */
    public static final class Builder {

        private final Map<String, String> data = new HashMap<>();

        /** The addressee only matters to a real upstream send, so nothing keeps it. */
        public Builder(@NonNull String to) {
        }

        @NonNull
        public Builder addData(@NonNull String key, String value) {
            data.put(key, value);
            return this;
        }

        @NonNull
        public Builder setData(@NonNull Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        @NonNull
        public RemoteMessage build() {
            return new RemoteMessage(data);
        }
    }
}
