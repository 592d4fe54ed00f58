package com.melrirel.spacejump01;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
