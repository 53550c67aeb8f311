/*
 * Holds one species' texture, optional overlay texture, hitbox size and hurt and death sounds,
 * read by the baby entity and its renderer.
 */
package dev.alvetix.animalbreeding.api;

/**
 * Static metadata for an entity type.
 */
public class EntityMetadata {
    public final String texture;
    public String overlayTexture;
    public final float width;
    public final float height;
    public final String hurtSound;
    public final String deathSound;

    public EntityMetadata(String texture, String overlayTexture, float width, float height, String hurtSound, String deathSound) {
        this.texture = texture;
        this.overlayTexture = overlayTexture;
        this.width = width;
        this.height = height;
        this.hurtSound = hurtSound;
        this.deathSound = deathSound;
    }
}
