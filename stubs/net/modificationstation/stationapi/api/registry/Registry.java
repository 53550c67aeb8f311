package net.modificationstation.stationapi.api.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.modificationstation.stationapi.api.util.Identifier;

/** Stand-in for StationAPI's Registry: entries by identifier. */
public class Registry<T> {
    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    public static <T> T register(Registry<? super T> registry, Identifier id, T entry) {
        registry.entries.put(id, entry);
        return entry;
    }

    public T get(Identifier id) {
        return entries.get(id);
    }

    public Identifier getId(T entry) {
        for (Map.Entry<Identifier, T> e : entries.entrySet()) {
            if (e.getValue() == entry) return e.getKey();
        }
        return null;
    }

    @Override
    public String toString() {
        return entries.keySet().toString();
    }
}
