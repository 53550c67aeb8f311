package dev.alvetix.animalbreeding.access;

import net.minecraft.class_57;

/**
 * Interface for entities (via mixin) to access and control breeding state and timers.
 * This abstracts the core breeding mechanic away from the generic entity.
 */
public interface BreedingAccessor {
    /**
     * @return true if the mob is ready to breed (not a minor, not on cooldown).
     */
    boolean isReadyToBreed();

    /**
     * @return true if the mob is currently in "love mode".
     */
    boolean isInLove();

    /**
     * @return The remaining ticks for the love mode timer.
     */
    int getLoveTimer();

    /**
     * Sets the mob into love mode for a specified duration.
     */
    void setInLove(int loveDuration);

    /**
     * Resets the love timer and clears the targeted mate.
     */
    void resetLove();

    /**
     * @return The remaining ticks for the adult breeding cooldown.
     */
    int getBreedingCooldown();

    /**
     * Sets the breeding cooldown timer.
     */
    void setBreedingCooldown(int cooldown);

    /**
     * @return The entity that this mob is currently trying to breed with.
     */
    class_57 getTargetedMate();

    /**
     * Sets the entity that this mob is targeting for breeding.
     */
    void setTargetedMate(class_57 mate);
}
