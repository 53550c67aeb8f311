package net.minecraft.server;

import dev.alvetix.animalbreeding.entity.GenericBabyEntity;
import dev.alvetix.animalbreeding.packet.StartBreedingPacket;

import java.util.Arrays;

import net.minecraft.class_124;
import net.minecraft.class_169;
import net.minecraft.class_18;
import net.minecraft.class_240;
import net.minecraft.class_31;
import net.minecraft.class_466;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.network.packet.MessagePacket;
import net.modificationstation.stationapi.impl.StationAPI;

/**
 * Stand-in for Minecraft b1.7.3's dedicated server. main plays a short session: one connected player's client asks
 * to feed two cows, the world ticks until their baby, and it prints what the player was sent.
 */
public final class MinecraftServer {
    private MinecraftServer() {}

    public static void main(String[] args) {
        StationAPI.printRegistrations();
        class_18 world = new class_18(false);
        class_54 player = new class_54(world);
        player.field_519.method_950(0, new class_31(class_124.field_393, 2));
        world.method_210(player);
        class_240 client = new class_240(null);
        class_240.connect(new class_240(player), client);
        for (int x : new int[]{2, 5}) {
            class_466 cow = new class_466(world);
            cow.method_1338(x, 0, 0, 0, 0);
            world.method_210(cow);
            client.send(new StartBreedingPacket(cow.field_1591));
        }
        player.networkHandler.receive();
        while (world.field_198.stream().noneMatch(GenericBabyEntity.class::isInstance)) world.tick();
        for (class_169 packet : client.receive()) {
            System.out.println("sent to the player: " + packet.getClass().getSimpleName()
                    + (packet instanceof MessagePacket message ? " " + Arrays.toString(message.strings) : ""));
        }
    }
}
