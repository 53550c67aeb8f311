package dev.alvetix.animalbreeding.api;

import net.minecraft.class_18;
import net.minecraft.class_31;
import net.minecraft.class_57;

/**
 * One instance per adult class, set through BreedingRegistry.register. isBreedingItem decides
 * which items can start breeding for that class.
 */
public interface BreedingStrategy {
    /**
     * Checks if the given item stack can be used to initiate breeding.
     * @param stack The item to check.
     * @return true if the item is a valid breeding item, false otherwise.
     */
    boolean isBreedingItem(class_31 stack);

    /**
     * Creates a child entity from two parents.
     * @param world The world to create the entity in.
     * @param mother The first parent.
     * @param father The second parent.
     * @return The resulting child entity.
     */
    class_57 createChild(class_18 world, class_57 mother, class_57 father);
}
