package net.modificationstation.stationapi.api.entity.player;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_240;
import net.minecraft.class_54;
import net.minecraft.client.Minecraft;

/** Stand-in for StationAPI's PlayerHelper: the player a packet concerns. */
public final class PlayerHelper {
    private PlayerHelper() {}

    /** On the client the local player; on the server the player at that end of the connection. */
    public static class_54 getPlayerFromPacketHandler(class_240 networkHandler) {
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT ? Minecraft.player : networkHandler.player;
    }
}
