package com.calneren.android.prettygreeting;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
