package net.modificationstation.stationapi.api.event.network.packet;

/** Stand-in for StationAPI's PacketRegisterEvent. */
public class PacketRegisterEvent {
}
