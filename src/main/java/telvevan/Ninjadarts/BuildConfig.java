package telvevan.Ninjadarts;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
