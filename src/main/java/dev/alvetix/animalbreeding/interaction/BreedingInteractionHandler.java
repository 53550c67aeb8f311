/*
 * One callback for a player using a held item on a breedable entity. It is implemented by the
 * client handlers and by BreedingDispatcher's no-op lambda.
 */
package dev.alvetix.animalbreeding.interaction;

import dev.alvetix.animalbreeding.access.BreedingAccessor;

import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_57;

@FunctionalInterface
public interface BreedingInteractionHandler {
    void handle(
            class_54 player,
            class_57 entity,
            class_31 heldItem,
            BreedingAccessor accessor
    );
}
