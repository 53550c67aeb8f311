package net.modificationstation.stationapi.api.util;

import net.fabricmc.loader.launch.Launcher;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Stand-in for StationAPI's Namespace: the mod's id from fabric.mod.json, its logger and its identifiers. */
public final class Namespace {
    private final String id;

    private Namespace(String id) {
        this.id = id;
    }

    public static Namespace resolve() {
        // Always Launcher.modId here, unlike StationAPI, which resolves the namespace of the
        // calling mod.
        return new Namespace(Launcher.modId);
    }

    public Logger getLogger() {
        return LogManager.getLogger(id);
    }

    public Identifier id(String path) {
        return new Identifier(id, path);
    }

    @Override
    public String toString() {
        return id;
    }
}
