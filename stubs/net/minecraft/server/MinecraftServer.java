package net.minecraft.server;

import net.modificationstation.stationapi.impl.StationAPI;

/** Stand-in for Minecraft b1.7.3's dedicated server: main plays a short session with one connected player. */
public final class MinecraftServer {
    private MinecraftServer() {}

    public static void main(String[] args) {
        StationAPI.printRegistrations();
    }
}
