package net.modificationstation.stationapi.api.client.registry;

import java.util.function.Function;

import net.minecraft.class_127;
import net.minecraft.class_18;
import net.modificationstation.stationapi.api.registry.Registry;

/** Stand-in for StationAPI's MobHandlerRegistry: how the client makes a mob that the server sent. */
public final class MobHandlerRegistry {
    public static final Registry<Function<class_18, class_127>> INSTANCE = new Registry<>();

    private MobHandlerRegistry() {}
}
