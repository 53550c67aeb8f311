/*
 * Holds the one breeding interaction handler for the process and picks it once, when the class
 * loads. On the client it is a ClientSideBreedingHandler; in any other environment it is a lambda
 * that does nothing. handle forwards every call to that instance.
 */
package dev.alvetix.animalbreeding.interaction;

import dev.alvetix.animalbreeding.access.BreedingAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_57;

public final class BreedingDispatcher {

    private static BreedingInteractionHandler INSTANCE;

    static {
        // Checked once, so the choice holds for the life of the process.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            INSTANCE = createClientHandler();
        } else {
            // Server/dedicated server → just a no-op
            INSTANCE = (player, entity, heldItem, accessor) -> {};
        }
    }

    @Environment(EnvType.CLIENT)
    private static BreedingInteractionHandler createClientHandler() {
        return new ClientSideBreedingHandler();
    }

    private BreedingDispatcher() {}

    public static void handle(class_54 player,
                              class_57 entity,
                              class_31 heldItem,
                              BreedingAccessor accessor) {
        // Called by PlayerInteractionMixin only after all its breeding checks have passed.
        INSTANCE.handle(player, entity, heldItem, accessor);
    }
}
