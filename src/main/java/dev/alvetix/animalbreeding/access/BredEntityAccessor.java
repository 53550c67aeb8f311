package dev.alvetix.animalbreeding.access;

/**
 * Interface for entities (via mixin) to track their parentage.
 */
public interface BredEntityAccessor {
    /**
     * GenericBabyEntity.createAdult calls this on every adult it builds.
     */
    void markAsBred();
    boolean isBred();
}
