package com.facebook.ads;

/** Stand-in for the Audience Network SDK's Ad (stubs/, not the real SDK). */
public interface Ad {
}
