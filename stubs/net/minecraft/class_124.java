package net.minecraft;

/** Stand-in for Minecraft b1.7.3's Item: the items the mod names, each with its id. */
public class class_124 {
    public static final class_124 field_392 = new class_124(295);
    public static final class_124 field_393 = new class_124(296);
    public static final class_124 field_444 = new class_124(319);

    public final int field_461;

    public class_124(int id) {
        // Keeps the given id as is, unlike the game's Item, which adds 256 to its constructor
        // argument.
        this.field_461 = id;
    }
}
