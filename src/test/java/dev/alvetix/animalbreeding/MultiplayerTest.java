/*
 * Pairs a local server world and a remote client world over two connected handlers. The client
 * player doubles as Minecraft.player, so right-clicks there send a feeding request instead of
 * feeding. Packets sent from one side are applied only when the other side calls receive. Tests
 * check the request's entity id, that hearts arrive as 7 particles, and that a baby spawned on the
 * server appears on the client with its adult type and colour.
 */
package dev.alvetix.animalbreeding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.alvetix.animalbreeding.access.BreedingAccessor;
import dev.alvetix.animalbreeding.entity.GenericBabyEntity;
import dev.alvetix.animalbreeding.packet.LoveParticlesPacket;
import dev.alvetix.animalbreeding.packet.StartBreedingPacket;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_169;
import net.minecraft.class_18;
import net.minecraft.class_240;
import net.minecraft.class_31;
import net.minecraft.class_466;
import net.minecraft.class_54;
import net.minecraft.class_613;
import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

/** A client on a remote world, connected to a server world's player. */
class MultiplayerTest {
    final class_18 serverWorld = new class_18(false), clientWorld = new class_18(true);
    final class_54 serverPlayer = new class_54(serverWorld);
    /**
     * Minecraft.player is assigned in a field initializer, so it points at the client player
     * before the constructor or any test runs.
     */
    final class_240 client = new class_240(Minecraft.player = new class_54(clientWorld));

    MultiplayerTest() {
        serverWorld.method_210(serverPlayer);
        class_240.connect(new class_240(serverPlayer), client);
    }

    @Test
    void rightClickSendsAFeedingRequestAndChangesNothingHere() throws ReflectiveOperationException {
        // The cow is built in the client world but never added to it, so it is not in the client
        // world's entity list.
        class_466 cow = new class_466(clientWorld);
        Minecraft.player.field_519.method_950(0, new class_31(class_124.field_393, 1));
        Minecraft.player.method_515(cow);
        assertFalse(((BreedingAccessor) cow).isInLove());
        assertEquals(1, Minecraft.player.field_519.method_675().field_751);
        // receive both reads and applies what arrived, so the request also runs on the server
        // world here.
        List<class_169> arrived = serverPlayer.networkHandler.receive();
        // entityId is read through reflection, which suggests it is not otherwise accessible.
        var entityId = StartBreedingPacket.class.getDeclaredField("entityId");
        entityId.setAccessible(true);
        assertEquals(cow.field_1591, entityId.get(arrived.get(0)));
    }

    @Test
    void loveParticlesFromTheServerShowHearts() {
        // Sent from the server end, the packet waits in the client's inbox until client.receive
        // applies it.
        serverPlayer.networkHandler.send(new LoveParticlesPacket(5, 64, 5, 0.9F, 1.3F));
        client.receive();
        assertEquals(7, clientWorld.particles.size());
        for (class_18.Particle heart : clientWorld.particles) {
            // Each of the 7 hearts must lie within 0.9 of x 5 and at least 0.5 above y 64.
            assertTrue(heart.name().equals("heart") && Math.abs(heart.x() - 5) <= 0.9 && heart.y() >= 64.5);
        }
    }

    @Test
    void babySpawnedOnTheServerReachesTheClientAsItsAdultKindAndColour() {
        GenericBabyEntity baby = new GenericBabyEntity(serverWorld);
        baby.setAdultType(class_613.class);
        baby.geneData.method_1015("Color", 1);
        // Adding the baby to the server world is all it takes for the client to receive it on the
        // next receive.
        serverWorld.method_210(baby);
        client.receive();
        // The client player was never added to clientWorld, so the received baby is entity 0.
        GenericBabyEntity received = (GenericBabyEntity) clientWorld.field_198.get(0);
        assertEquals(class_613.class.getName(), received.adultClassName);
        assertEquals("/mob/sheep.png", received.field_1019);
        assertEquals(0.45F, received.field_1632);
        assertEquals(1, received.geneData.method_1027("Color"));
    }
}
