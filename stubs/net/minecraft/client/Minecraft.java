package net.minecraft.client;

import net.minecraft.class_54;
import net.modificationstation.stationapi.impl.StationAPI;

/** Stand-in for Minecraft b1.7.3's client: holds the local player, and main plays a short game session. */
public final class Minecraft {
    public static class_54 player;

    private Minecraft() {}

    public static void main(String[] args) {
        StationAPI.printRegistrations();
    }
}
