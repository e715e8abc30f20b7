package com.google.android.ump;

/** Stand-in for the User Messaging Platform's request parameters (stubs/, not the real SDK). */
public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
