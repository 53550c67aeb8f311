package net.modificationstation.stationapi.api.util;

/** Stand-in for StationAPI's Identifier: namespace and path, written {@code namespace:path}. */
public record Identifier(String namespace, String path) {
    public static Identifier of(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new Identifier("minecraft", id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
