// Stand-in for Google UMP's ConsentRequestParameters: built by its Builder; the stand-in consent
// service accepts it without looking at it.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public Builder() {
        }

        /**
         * Ignores the flag, which UMP applies to the consent request.
         */
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
