package net.ixtania.harddriveactualcapacity;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
