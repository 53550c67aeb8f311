package net.modificationstation.stationapi.api.mod.entrypoint;

import java.lang.invoke.MethodHandles;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for StationAPI's EntrypointManager: keeps the lookup each listener class gives for its private methods. */
public final class EntrypointManager {
    private static final Map<Class<?>, MethodHandles.Lookup> LOOKUPS = new HashMap<>();

    private EntrypointManager() {}

    public static void registerLookup(MethodHandles.Lookup lookup) {
        LOOKUPS.put(lookup.lookupClass(), lookup);
    }

    public static MethodHandles.Lookup getLookup(Class<?> listenerClass) {
        return LOOKUPS.getOrDefault(listenerClass, MethodHandles.publicLookup());
    }
}
