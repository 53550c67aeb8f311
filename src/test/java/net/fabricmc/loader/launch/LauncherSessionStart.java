package net.fabricmc.loader.launch;

import java.util.Locale;

import net.fabricmc.api.EnvType;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Boots the launcher on the side that the system property "side" names, so that test classes load through it. */
public class LauncherSessionStart implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            // The side defaults to client; Locale.ROOT keeps upper-casing independent of the
            // default locale, and an unknown name makes valueOf throw, failing the session.
            Thread.currentThread().setContextClassLoader(Launcher.boot(EnvType.valueOf(System.getProperty("side", "client").toUpperCase(Locale.ROOT))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
