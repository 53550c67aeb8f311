package net.modificationstation.stationapi.api.server.entity;

import net.modificationstation.stationapi.api.network.packet.MessagePacket;
import net.modificationstation.stationapi.api.util.Identifier;

/** Stand-in for StationAPI's MobSpawnDataProvider: a mob that the server sends to clients through its mob handler. */
public interface MobSpawnDataProvider {
    Identifier getHandlerIdentifier();

    void writeToMessage(MessagePacket message);

    void readFromMessage(MessagePacket message);
}
