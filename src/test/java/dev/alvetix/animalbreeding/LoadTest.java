/*
 * Checks what starting the mod registers: breeding strategies and metadata for the five built-in
 * kinds, genetics for class_613, the GenericBaby entity and both packet types. On a client boot it
 * also checks the mob handler and renderer for GenericBabyEntity; LoadServerTest reuses the common
 * part for the server side.
 */
package dev.alvetix.animalbreeding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import dev.alvetix.animalbreeding.api.BreedingRegistry;
import dev.alvetix.animalbreeding.client.BabyEntityRenderer;
import dev.alvetix.animalbreeding.entity.GenericBabyEntity;
import dev.alvetix.animalbreeding.packet.LoveParticlesPacket;
import dev.alvetix.animalbreeding.packet.StartBreedingPacket;

import java.util.List;

import net.minecraft.class_121;
import net.minecraft.class_18;
import net.minecraft.class_258;
import net.minecraft.class_313;
import net.minecraft.class_443;
import net.minecraft.class_466;
import net.minecraft.class_613;
import net.modificationstation.stationapi.api.client.registry.MobHandlerRegistry;
import net.modificationstation.stationapi.api.registry.PacketTypeRegistry;
import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.impl.StationAPI;

import org.junit.jupiter.api.Test;

class LoadTest {
    /** What InitListener registers on both sides. */
    static void assertCommonRegistrations() {
        class_18 world = new class_18(false);
        // Each of the five kinds needs both a strategy found from the instance and metadata found
        // by its class name.
        for (class_258 animal : List.of(new class_466(world), new class_613(world), new class_443(world), new class_313(world), new class_121(world))) {
            assertNotNull(BreedingRegistry.get(animal));
            assertNotNull(BreedingRegistry.getMetadata(animal.getClass().getName()));
        }
        // Only class_613 is checked for genetics.
        assertNotNull(BreedingRegistry.getGenetics(class_613.class));
        // The entity id is the bare GenericBaby, while the packet ids carry the animalbreeding
        // namespace.
        assertEquals(GenericBabyEntity.class, StationAPI.ENTITIES.get(Identifier.of("GenericBaby")));
        assertEquals(StartBreedingPacket.TYPE, PacketTypeRegistry.INSTANCE.get(Identifier.of("animalbreeding:start_breeding")));
        assertEquals(LoveParticlesPacket.TYPE, PacketTypeRegistry.INSTANCE.get(Identifier.of("animalbreeding:love_particles")));
    }

    @Test
    void clientBootRegistersEverything() {
        assertCommonRegistrations();
        // The mob handler is applied to a remote world, as a client would use it, and must build a
        // GenericBabyEntity.
        assertInstanceOf(GenericBabyEntity.class, MobHandlerRegistry.INSTANCE.get(Identifier.of("animalbreeding:generic_baby")).apply(new class_18(true)));
        assertInstanceOf(BabyEntityRenderer.class, StationAPI.RENDERERS.get(GenericBabyEntity.class));
    }
}
