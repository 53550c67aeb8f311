package net.modificationstation.stationapi.api.event.mod;

/** Stand-in for StationAPI's InitEvent. */
public class InitEvent {
}
