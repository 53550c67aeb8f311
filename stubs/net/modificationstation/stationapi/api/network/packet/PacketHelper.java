package net.modificationstation.stationapi.api.network.packet;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_169;
import net.minecraft.class_240;
import net.minecraft.class_57;
import net.minecraft.client.Minecraft;

/** Stand-in for StationAPI's PacketHelper: sends a packet across the connection, or applies it where it is. */
public final class PacketHelper {
    private PacketHelper() {}

    private static boolean isClient() {
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
    }

    /** From a client on a remote world, to the server; on a local world or the server, applied at once. */
    public static void send(class_169 packet) {
        if (isClient() && Minecraft.player.field_1596.field_180) Minecraft.player.networkHandler.send(packet);
        else packet.method_808(null);
    }

    /** On the server, to each player tracking the entity; on a local client world, applied at once. */
    public static void sendToAllTracking(class_57 entity, class_169 packet) {
        if (isClient()) {
            packet.method_808(null);
            return;
        }
        for (class_240 handler : entity.field_1596.trackers()) handler.send(packet);
    }
}
