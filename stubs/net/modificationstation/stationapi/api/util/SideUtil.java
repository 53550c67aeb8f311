package net.modificationstation.stationapi.api.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for StationAPI's SideUtil: runs the code of the side the game runs as. */
public final class SideUtil {
    private SideUtil() {}

    public static void run(Runnable client, Runnable server) {
        Runnable code = FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT ? client : server;
        if (code != null) code.run();
    }
}
