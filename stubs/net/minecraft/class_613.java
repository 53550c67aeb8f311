package net.minecraft;

/** Stand-in for Minecraft b1.7.3's SheepEntity: its wool colour and the fleece colour table. */
public class class_613 extends class_258 {
    public static final float[][] field_2698 = {
            {1.0F, 1.0F, 1.0F}, {0.95F, 0.7F, 0.2F}, {0.9F, 0.5F, 0.85F}, {0.6F, 0.7F, 0.95F},
            {0.9F, 0.9F, 0.2F}, {0.5F, 0.8F, 0.1F}, {0.95F, 0.7F, 0.8F}, {0.3F, 0.3F, 0.3F},
            {0.6F, 0.6F, 0.6F}, {0.3F, 0.6F, 0.7F}, {0.7F, 0.4F, 0.9F}, {0.2F, 0.4F, 0.8F},
            {0.5F, 0.4F, 0.3F}, {0.4F, 0.5F, 0.2F}, {0.8F, 0.3F, 0.3F}, {0.1F, 0.1F, 0.1F}
    };

    private int color;

    public class_613(class_18 world) {
        super(world);
    }

    public int method_2047() {
        return color;
    }

    /**
     * Stores the value whole; the game keeps only its low four bits.
     */
    public void method_2046(int color) {
        this.color = color;
    }
}
