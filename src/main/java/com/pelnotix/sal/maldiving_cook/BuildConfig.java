package com.pelnotix.sal.maldiving_cook;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
