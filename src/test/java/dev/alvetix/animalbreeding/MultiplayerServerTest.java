/*
 * Acts as the server side of one connection: the server player's handler is paired with a client
 * handler that has no player, and the client asks to feed by sending a StartBreedingPacket.
 * clientAsksToFeed sends, then makes the server handler read and apply the packet. Tests check the
 * cow's love timer, the player's stack and which packets come back to the client.
 */
package dev.alvetix.animalbreeding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.alvetix.animalbreeding.access.BreedingAccessor;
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

import org.junit.jupiter.api.Test;

/** The dedicated server, with one connected player. */
class MultiplayerServerTest {
    final class_18 world = new class_18(false);
    final class_54 player = new class_54(world);
    /**
     * Passing null leaves the client end with no player, so only the server player gets a network
     * handler.
     */
    final class_240 client = new class_240(null);
    final class_466 cow = new class_466(world);

    MultiplayerServerTest() {
        world.method_210(player);
        // Connecting both ends lets send on one write into the other's inbox.
        class_240.connect(new class_240(player), client);
        world.method_210(cow);
    }

    void hold(class_124 item) {
        player.field_519.method_950(0, new class_31(item, 1));
    }

    void clientAsksToFeed(int entityId) {
        client.send(new StartBreedingPacket(entityId));
        // Nothing is applied until the server player's handler reads its inbox, so this step must
        // follow send.
        player.networkHandler.receive();
    }

    @Test
    void feedingRequestPutsTheCowInLoveAndSendsHearts() {
        hold(class_124.field_393);
        // field_1591 is the id the request carries and the server uses to find the cow.
        clientAsksToFeed(cow.field_1591);
        assertEquals(600, ((BreedingAccessor) cow).getLoveTimer());
        assertNull(player.field_519.method_675());
        List<class_169> sent = client.receive();
        assertEquals(1, sent.size());
        // Exactly one packet, a LoveParticlesPacket, goes back to the client for the hearts.
        assertInstanceOf(LoveParticlesPacket.class, sent.get(0));
    }

    @Test
    void wrongItemUnknownEntityOrRestingCowChangeNothing() {
        hold(class_124.field_392);
        clientAsksToFeed(cow.field_1591);
        hold(class_124.field_393);
        // -1 names no entity in the world, so this request finds nothing to feed.
        clientAsksToFeed(-1);
        ((BreedingAccessor) cow).setBreedingCooldown(10);
        clientAsksToFeed(cow.field_1591);
        assertFalse(((BreedingAccessor) cow).isInLove());
        assertEquals(1, player.field_519.method_675().field_751);
        // Neither the wrong item, the unknown id nor the cooldown of 10 may use the item, start
        // love or send anything back.
        assertTrue(client.receive().isEmpty());
    }

    @Test
    void rightClickOnTheServerDoesNothing() {
        hold(class_124.field_393);
        // method_515 alone changes neither love nor the stack here; feeding on this side has to
        // come through a StartBreedingPacket.
        player.method_515(cow);
        assertFalse(((BreedingAccessor) cow).isInLove());
        assertEquals(1, player.field_519.method_675().field_751);
    }
}
