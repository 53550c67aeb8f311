/*
 * Run with the launcher booted as the server side (the "side" property that LauncherSessionStart
 * reads), it checks LoadTest's common registrations, and that neither the generic_baby mob handler
 * nor any renderer is registered.
 */
package dev.alvetix.animalbreeding;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.modificationstation.stationapi.api.client.registry.MobHandlerRegistry;
import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.impl.StationAPI;

import org.junit.jupiter.api.Test;

class LoadServerTest {
    @Test
    void serverBootRegistersCommonPartsOnly() {
        LoadTest.assertCommonRegistrations();
        assertNull(MobHandlerRegistry.INSTANCE.get(Identifier.of("animalbreeding:generic_baby")));
        assertTrue(StationAPI.RENDERERS.isEmpty());
    }
}
