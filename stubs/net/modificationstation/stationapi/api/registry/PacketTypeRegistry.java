package net.modificationstation.stationapi.api.registry;

import net.modificationstation.stationapi.api.network.packet.PacketType;

/** Stand-in for StationAPI's PacketTypeRegistry. */
public final class PacketTypeRegistry {
    public static final Registry<PacketType<?>> INSTANCE = new Registry<>();

    private PacketTypeRegistry() {}
}
