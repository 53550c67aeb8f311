package net.modificationstation.stationapi.api.event.registry;

/** Stand-in for StationAPI's MobHandlerRegistryEvent. */
public class MobHandlerRegistryEvent {
}
