package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.modificationstation.stationapi.api.network.packet.MessagePacket;
import net.modificationstation.stationapi.api.server.entity.MobSpawnDataProvider;

/**
 * Stand-in for Minecraft b1.7.3's World: a list of entities and no blocks, one light level, particles recorded as
 * added. A world that is not remote sends each mob it spawns to the connected players in it, as the server does.
 */
public class class_18 {
    public record Particle(String name, double x, double y, double z) {
    }

    public boolean field_180;
    public Random field_214 = new Random();
    public List<class_57> field_198 = new ArrayList<>();
    public float light = 1.0F;
    public final List<Particle> particles = new ArrayList<>();

    public class_18(boolean remote) {
        this.field_180 = remote;
    }

    /** Ticks every entity in the world. */
    public void tick() {
        for (class_57 entity : List.copyOf(field_198)) {
            if (!entity.field_1630) entity.method_1370();
        }
    }

    /** The connections of the players who track this world's entities. */
    public List<class_240> trackers() {
        List<class_240> handlers = new ArrayList<>();
        for (class_57 entity : field_198) {
            if (entity instanceof class_54 player && player.networkHandler != null) handlers.add(player.networkHandler);
        }
        return handlers;
    }

    /**
     * Always answers true, and sends spawn data itself. The game answers false for a non-player
     * entity outside loaded chunks.
     */
    public boolean method_210(class_57 entity) {
        field_198.add(entity);
        if (!field_180 && entity instanceof MobSpawnDataProvider provider) {
            MessagePacket message = new MessagePacket();
            message.strings = new String[]{provider.getHandlerIdentifier().toString()};
            provider.writeToMessage(message);
            for (class_240 handler : trackers()) handler.send(message);
        }
        return true;
    }

    public void method_231(class_57 entity) {
        entity.field_1630 = true;
        field_198.remove(entity);
    }

    public List<class_57> method_211(class_57 except, class_25 box) {
        List<class_57> found = new ArrayList<>();
        for (class_57 entity : field_198) {
            if (entity != except && box.intersects(entity.field_1610)) found.add(entity);
        }
        return found;
    }

    public class_54 method_186(class_57 from, double range) {
        class_54 closest = null;
        for (class_57 entity : field_198) {
            if (entity instanceof class_54 player && player != from && from.method_1351(player) <= range
                    && (closest == null || from.method_1351(player) < from.method_1351(closest))) {
                closest = player;
            }
        }
        return closest;
    }

    public class_61 method_192(class_57 from, class_57 to, float range) {
        return from.method_1351(to) > range ? null : new class_61(to.field_1600, to.field_1601, to.field_1602);
    }

    /**
     * Keeps only the name and position and drops the velocity. The game's world passes all seven
     * values to its listeners.
     */
    public void method_178(String name, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(name, x, y, z));
    }
}
