package net.modificationstation.stationapi.api.network.packet;

import net.minecraft.class_169;

/** Stand-in for StationAPI's ManagedPacket: a packet that knows its registered type. */
public interface ManagedPacket<T extends class_169> {
    PacketType<T> getType();
}
